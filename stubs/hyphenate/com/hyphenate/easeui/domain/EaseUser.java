// Stand-in for EaseUI's EaseUser (IM kit not used): a chat user's id, nickname and avatar.
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    /** For the app's IM helper (contacts are keyed by it). */
    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
