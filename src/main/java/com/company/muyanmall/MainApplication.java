package com.company.muyanmall;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.company.baseapp.BaseApplication;
import com.company.muyanmall.bean.UserBean;
import com.google.gson.Gson;

/**
 * The app: holds the signed-in user (in memory and as JSON in SPUtils "user") and the tab
 * MainActivity shows (0 home ... 4 my).
 */
public class MainApplication extends BaseApplication {
    private static MainApplication instance;

    private UserBean user;
    private int index;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    public static MainApplication getApplication() {
        return instance;
    }

    /**
     * The signed-in user, read back from SPUtils "user" after a restart; null when nobody is
     * signed in.
     */
    public UserBean getUser_2() {
        if (user == null) {
            String json = SPUtils.getInstance().getString("user");
            if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
                user = new Gson().fromJson(json, UserBean.class);
            }
        }
        return user;
    }

    /**
     * Keeps the user in memory and in SPUtils "user"; null signs out (clears both).
     */
    public void setUser(UserBean user) {
        this.user = user;
        if (user == null) {
            SPUtils.getInstance().remove("user");
        } else {
            SPUtils.getInstance().put("user", new Gson().toJson(user));
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
