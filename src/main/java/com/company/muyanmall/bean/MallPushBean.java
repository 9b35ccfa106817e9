/*
 * Wraps one list of PushBean entries, each holding an id, title, image path and creation time.
 * Every getter and setter stores or returns its value unchanged, with no checks.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * One page of official notices. createTime is epoch millis; msgImg is a path under the
 * image host.
 */
public class MallPushBean {

    /**
     * Null until set; getList returns the stored list itself, so any change made through it shows
     * in this bean.
     */
    private List<PushBean> list;

    public List<PushBean> getList() {
        return list;
    }

    public void setList(List<PushBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be created without an enclosing MallPushBean.
     */
    public static class PushBean {

        private int msgId;
        private String msgTitle;
        private String msgImg;
        /**
         * A long, because epoch milliseconds pass 2^31 - 1 (about 2.1e9) roughly 24.8 days after
         * the epoch, and an int would overflow.
         */
        private long createTime;

        public int getMsgId() {
            return msgId;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgImg() {
            return msgImg;
        }

        public void setMsgImg(String msgImg) {
            this.msgImg = msgImg;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
