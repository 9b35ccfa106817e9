/*
 * Hosts the chat screen. On creation it wires the presenter to this view and model, then logs the
 * current app user into the Hyphenate chat SDK. A successful login loads local groups and
 * conversations and stores the user's own nickname and avatar. It then pulls the contact ids from
 * the server and asks the presenter for their profiles. The presenter hands them back through
 * returnUserInfoData, which saves them as contacts and refreshes the conversation list. The back
 * key sends the task to the background instead of finishing the activity.
 */
package com.company.muyanmall.im;

import android.os.Bundle;
import android.view.KeyEvent;

import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.EMUserInfoBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.im.db.DemoDBManager;
import com.company.muyanmall.im.ui.ConversationListFragment;
import com.company.muyanmall.im.ui.MVPBaseActivity;
import com.company.muyanmall.im.utils.PreferenceManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMActivity extends MVPBaseActivity<IMPresenter, IMModel> implements IMContract.View {
    protected static final String TAG = "IMActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im);
        // The presenter must be wired before loginIM, because a successful login ends in
        // getFriends, which calls mPresenter.
        mPresenter.setVM(this, mModel);
        loginIM(MainApplication.getApplication().getUser_2());
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void stopLoading() {

    }

    private void loginIM(final UserBean bean) {
        final String currentUsername = bean.getUserInfoCommonVo().getUserId();
        String currentPassword = bean.getEasemobPassWord();
        DemoDBManager.getInstance().closeDB();

        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(currentUsername);
        // call login method
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {

                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // fetch current user's profile
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                // 保存当前用户的昵称
                PreferenceManager.getInstance().setCurrentUserNick(bean.getUserInfoCommonVo().getUserName());
                // 保存当前头像
                PreferenceManager.getInstance().setCurrentUserAvatar(bean.getUserInfoCommonVo().getPhotoUrl());
                // The logged-in user is also saved as a contact, so their own id resolves to the
                // same nickname and avatar that were just stored in preferences.
                final EaseUser easeUser = new EaseUser(bean.getUserInfoCommonVo().getUserId());
                easeUser.setAvatar(bean.getUserInfoCommonVo().getPhotoUrl());
                easeUser.setNickname(bean.getUserInfoCommonVo().getUserName());
                DemoHelper.getInstance().saveContact(easeUser);
                L.logd("登录聊天服务器成功！");
                // The contact lookup runs only after a successful login. On error the callback
                // only logs, so no profiles are requested.
                getFriends();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                L.logd("登录聊天服务器失败！");

            }
        });
    }

    private void getFriends() {
        List<String> usernames =  null;
        try {
            // This server call can throw HyphenateException. In that case the catch only prints
            // the trace and the presenter is never called.
            usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
            // join contact ids with '#'
            StringBuilder stringBuilder = new StringBuilder();
            // Ids are joined with '#' and no trailing separator, for example [a, b, c] becomes
            // "a#b#c". A null or empty list still sends an empty string to the presenter.
            if (usernames != null && usernames.size() > 0) {
                for (int i = 0; i < usernames.size() ; i++ ) {
                    if (i < usernames.size() - 1) {
                        stringBuilder.append(usernames.get(i) + "#");
                    } else {
                        stringBuilder.append(usernames.get(i));
                    }
                }
            }
            mPresenter.getUserInfoList(stringBuilder.toString());
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void returnUserInfoData(List<EMUserInfoBean> emUserInfoBeans) {
        saveContacts(emUserInfoBeans);
        // the conversation rows show the names that have just arrived
        ((ConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_conversation)).refresh();
    }

    /**
     * 按服务器上的用户资料保存联系人（昵称、头像），通讯录也用它
     */
    public static void saveContacts(List<EMUserInfoBean> emUserInfoBeans) {
        // Entries are keyed by user id, so duplicate ids collapse into one contact. For two beans
        // with id 7, the later bean's nickname and avatar win.
        Map<String, EaseUser> userlist = new HashMap<String, EaseUser>();
        for (EMUserInfoBean bean :
                emUserInfoBeans) {
            EaseUser user = new EaseUser(bean.getUserId());
            user.setNickname(bean.getUserInfoUsermgrVo().getNickName());
            user.setAvatar(bean.getUserInfoUsermgrVo().getPhotoUrl());
            userlist.put(bean.getUserId(), user);
        }
        List<EaseUser> users = new ArrayList<EaseUser>(userlist.values());
        DemoHelper.getInstance().getModel().saveContactList(users);
        // The list set in memory is read back from the model after saving, so it holds whatever
        // the model stores, not only the users passed in.
        Map<String, EaseUser> mAppContactList = DemoHelper.getInstance().getModel().getContactList();
        DemoHelper.getInstance().setContactList(mAppContactList);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With false, the task moves back only when this activity is the root of its task.
                // Returning true consumes the key, so the activity is not finished.
                moveTaskToBack(false);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
