/*
 * Stores the current chat user's name, nickname and avatar as strings in one private
 * SharedPreferences file, reached through a single lazily created instance built on the
 * application context. Setters write with apply, and each getter returns null for a key that was
 * never written.
 */
package com.company.muyanmall.im.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.company.baseapp.BaseApplication;

/**
 * 聊天模块的本地设置：当前聊天用户名、昵称、头像（SharedPreferences "im_preferences"）
 */
public class PreferenceManager {

    private static final String PREFERENCE_NAME = "im_preferences";
    private static final String KEY_CURRENTUSER_USERNAME = "SHARED_KEY_CURRENTUSER_USERNAME";
    private static final String KEY_CURRENTUSER_NICK = "SHARED_KEY_CURRENTUSER_NICK";
    private static final String KEY_CURRENTUSER_AVATAR = "SHARED_KEY_CURRENTUSER_AVATAR";

    /**
     * Created on the first getInstance; the method is synchronized, so two threads cannot build
     * two instances.
     */
    private static PreferenceManager mPreferenceManager;
    private final SharedPreferences mSharedPreferences;

    private PreferenceManager(Context context) {
        // MODE_PRIVATE limits the file to this app.
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceManager getInstance() {
        if (mPreferenceManager == null) {
            mPreferenceManager = new PreferenceManager(BaseApplication.getAppContext());
        }
        return mPreferenceManager;
    }

    public void setCurrentUserName(String username) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter right after a setter already sees the new value.
        mSharedPreferences.edit().putString(KEY_CURRENTUSER_USERNAME, username).apply();
    }

    public String getCurrentUsername() {
        return mSharedPreferences.getString(KEY_CURRENTUSER_USERNAME, null);
    }

    public void setCurrentUserNick(String nick) {
        mSharedPreferences.edit().putString(KEY_CURRENTUSER_NICK, nick).apply();
    }

    public String getCurrentUserNick() {
        return mSharedPreferences.getString(KEY_CURRENTUSER_NICK, null);
    }

    public void setCurrentUserAvatar(String avatar) {
        mSharedPreferences.edit().putString(KEY_CURRENTUSER_AVATAR, avatar).apply();
    }

    public String getCurrentUserAvatar() {
        return mSharedPreferences.getString(KEY_CURRENTUSER_AVATAR, null);
    }
}
