/*
 * Nests the message page one level down, so callers reach it through getUserMsgList().getList().
 * The accessors store and return values unchanged.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * Message centre: whether official notices are unread (0 = none) and one page of user messages.
 */
public class MessageBeanTotal {

    /**
     * Any value other than 0 means unread notices exist, and an unset field reads as 0.
     */
    private int officialMsgStatus;
    /**
     * Null until set, so calling getList on it straight away throws when the source left it out.
     */
    private UserMsgListBean userMsgList;

    public int getOfficialMsgStatus() {
        return officialMsgStatus;
    }

    public void setOfficialMsgStatus(int officialMsgStatus) {
        this.officialMsgStatus = officialMsgStatus;
    }

    public UserMsgListBean getUserMsgList() {
        return userMsgList;
    }

    public void setUserMsgList(UserMsgListBean userMsgList) {
        this.userMsgList = userMsgList;
    }

    public static class UserMsgListBean {

        /**
         * Returned as the stored reference, so edits through the getter change this bean.
         */
        private List<MessageBean> list;

        public List<MessageBean> getList() {
            return list;
        }

        public void setList(List<MessageBean> list) {
            this.list = list;
        }
    }
}
