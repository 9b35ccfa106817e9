/*
 * Keeps one cached EaseUser, and both methods only set it back to null. DemoHelper calls reset
 * during logout.
 */
package com.company.muyanmall.im;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 当前聊天用户的资料（用户名、昵称、头像）。资料来自应用自己的用户服务：
 * 登录后由调用方把昵称、头像写进 PreferenceManager。
 */
public class UserProfileManager {

    private EaseUser currentUser;

    /**
     * 丢掉缓存的当前用户资料
     */
    public synchronized void asyncGetCurrentUserInfo() {
        // Only sets currentUser to null, like reset, and returns at once without fetching
        // anything.
        currentUser = null;
    }

    synchronized void reset() {
        currentUser = null;
    }
}
