/*
 * Bundles one event's header with three lists of goods, named first, second and third, all stored
 * and returned as set with no checks. EventProductDisplayBean and EventThemeBean in this package
 * extend it without adding members. Both therefore carry exactly this shape, and code written
 * against BaseEventBean accepts either. The nested EventInfoBean is Serializable as well, which
 * Java serialization of the outer object needs because it holds one in a field.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;
import java.util.List;

public class BaseEventBean implements Serializable {

    private EventInfoBean eventInfo;
    /**
     * Each of the three lists is null until its setter runs and may hold any number of entries, so
     * readers must check for null before iterating.
     */
    private List<GoodsBean> first;
    private List<GoodsBean> second;
    private List<GoodsBean> third;

    public EventInfoBean getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(EventInfoBean eventInfo) {
        this.eventInfo = eventInfo;
    }

    /**
     * Returns the live list rather than a copy, so edits through it change this event's goods.
     */
    public List<GoodsBean> getFirst() {
        return first;
    }

    public void setFirst(List<GoodsBean> first) {
        this.first = first;
    }

    public List<GoodsBean> getSecond() {
        return second;
    }

    public void setSecond(List<GoodsBean> second) {
        this.second = second;
    }

    public List<GoodsBean> getThird() {
        return third;
    }

    public void setThird(List<GoodsBean> third) {
        this.third = third;
    }

    public static class EventInfoBean implements Serializable {
        /**
         * eventNo : 2
         * eventName : 测试
         * eventContent : null
         * eventTypeId : 1
         * beginTime : 1580747346000
         * endTime : 1580747348000
         * teamNumber : null
         * teamTime : null
         * statu : 0
         */

        private String eventNo;
        private String eventName;
        /**
         * Declared as Object, so it holds whatever value is assigned. Callers must check its
         * runtime type before casting; the sample shows null.
         */
        private Object eventContent;
        private int eventTypeId;
        /**
         * Begin and end are raw long values that no method here compares, so neither their order
         * nor an end before the begin is checked.
         */
        private long beginTime;
        private long endTime;
        /**
         * As ints, these two read 0 when never set, and an int field cannot hold null.
         */
        private int teamNumber;
        private int teamTime;
        private int statu;

        public String getEventNo() {
            return eventNo;
        }

        public void setEventNo(String eventNo) {
            this.eventNo = eventNo;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public Object getEventContent() {
            return eventContent;
        }

        public void setEventContent(Object eventContent) {
            this.eventContent = eventContent;
        }

        public int getEventTypeId() {
            return eventTypeId;
        }

        public void setEventTypeId(int eventTypeId) {
            this.eventTypeId = eventTypeId;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getTeamNumber() {
            return teamNumber;
        }

        public void setTeamNumber(int teamNumber) {
            this.teamNumber = teamNumber;
        }

        public int getTeamTime() {
            return teamTime;
        }

        public void setTeamTime(int teamTime) {
            this.teamTime = teamTime;
        }

        public int getStatu() {
            return statu;
        }

        public void setStatu(int statu) {
            this.statu = statu;
        }
    }
}
