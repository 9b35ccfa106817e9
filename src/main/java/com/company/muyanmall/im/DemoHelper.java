/*
 * A singleton that ties chat login state to local contact storage. The current username is cached
 * in memory and saved through PreferenceManager, and DemoDBManager opens its per-user database by
 * that name, so the right name must be in place before the first contact read or write. Contacts
 * live in a map that loads lazily and is backed by DemoModel, and saveContact writes to both.
 * logout asks EMClient to sign out, and on success or on error, reset() drops the map, clears the
 * profile cache and closes the database before the caller's callback runs.
 */
package com.company.muyanmall.im;

import android.text.TextUtils;

import com.company.muyanmall.im.db.DemoDBManager;
import com.company.muyanmall.im.utils.PreferenceManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天模块的入口：当前用户名、联系人（内存里一份，库里一份）、用户资料、退出登录
 */
public class DemoHelper {

    /**
     * Created on the first getInstance call. The synchronized getter keeps two threads from each
     * making one.
     */
    private static DemoHelper instance;

    private final DemoModel demoModel = new DemoModel();
    private UserProfileManager userProManager;
    /**
     * Null means not loaded yet, so the next getContactList call loads it again.
     */
    private Map<String, EaseUser> contactList;
    /**
     * Null until set or read back from PreferenceManager.
     */
    private String username;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public DemoModel getModel() {
        return demoModel;
    }

    /**
     * Created lazily under this instance's lock, so every caller shares one manager.
     */
    public synchronized UserProfileManager getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileManager();
        }
        return userProManager;
    }

    /**
     * 设置当前聊天用户名（登录前调用，联系人库按它打开）
     */
    public void setCurrentUserName(String username) {
        this.username = username;
        // Also saved through PreferenceManager, so getCurrentUsername can recover the name after
        // the in-memory field is lost.
        PreferenceManager.getInstance().setCurrentUserName(username);
    }

    public String getCurrentUsername() {
        // Falls back to the saved name only when the field is null, then keeps it so later calls
        // skip the lookup.
        if (username == null) {
            username = PreferenceManager.getInstance().getCurrentUsername();
        }
        return username;
    }

    /**
     * 保存一个联系人（内存和库）
     */
    public void saveContact(EaseUser user) {
        // getContactList may load the map from the database first, then the user is put under its
        // username, so the same username replaces an older entry.
        getContactList().put(user.getUsername(), user);
        // Writes the same user to the per-user database, whose replace also overwrites by
        // username.
        demoModel.saveContact(user);
    }

    /**
     * 联系人，以用户名为键；登录后第一次读取时从库里加载
     */
    public synchronized Map<String, EaseUser> getContactList() {
        if (contactList == null) {
            // When EMClient reports no earlier login, it starts with an empty map instead of
            // opening the database.
            contactList = EMClient.getInstance().isLoggedInBefore() ? demoModel.getContactList() : new HashMap<>();
        }
        return contactList;
    }

    /**
     * 聊天里显示的名字：联系人的昵称，没有昵称时是用户名
     */
    public String getNickname(String username) {
        EaseUser user = getContactList().get(username);
        // Falls back to the username when the contact is unknown or its nickname is empty; for
        // example, contact "u1" with nickname "" returns "u1".
        return user == null || TextUtils.isEmpty(user.getNickname()) ? username : user.getNickname();
    }

    /**
     * 替换内存里的联系人；null 表示清空
     */
    public synchronized void setContactList(Map<String, EaseUser> aContactList) {
        if (aContactList == null) {
            if (contactList != null) {
                // Clears the existing map in place, so code still holding that map also sees it
                // empty. The field then stays non-null and is not reloaded.
                contactList.clear();
            }
            return;
        }
        // Keeps the given map itself, so later changes the caller makes to it show here.
        contactList = aContactList;
    }

    /**
     * 退出聊天登录，无论成功失败都清掉内存数据并关闭联系人库
     *
     * @param unbindDeviceToken 是否解绑推送
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {

            @Override
            public void onSuccess() {
                // reset runs before the caller is told, so the callback already sees cleared
                // state.
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                // Local state is cleared even when the server logout fails, so the next user
                // starts fresh.
                reset();
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * Nulling contactList forces a reload, and closing the database makes the next access open the
     * file for whichever username is current then.
     */
    private synchronized void reset() {
        contactList = null;
        getUserProfileManager().reset();
        DemoDBManager.getInstance().closeDB();
    }
}
