/*
 * Holds a layout of five ordered rows, named first through five, each a list of SortEventBean
 * entries. The block comment's samples describe each row as data read left to right. Each row is
 * stored and returned as set, and a row never set stays null rather than becoming an empty list.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;
import java.util.List;

public class IndexLayoutBean implements Serializable {
    /**
     * first : [{"eventId":0,"eventImg":"string","eventTypeId":0,"eventTypeName":"string","h5Url":"string","jumpType":1,"locationId":0,"locationName":"string","eventName":"第一排 从左到右数据"}]
     * second : [{"eventId":0,"eventImg":"string","eventTypeId":0,"eventTypeName":"string","h5Url":"string","jumpType":1,"locationId":0,"locationName":"string","eventName":"第二排 从左到右数据"}]
     * third : [{"eventId":0,"eventImg":"string","eventTypeId":0,"eventTypeName":"string","h5Url":"string","jumpType":1,"locationId":0,"locationName":"string","eventName":"第三排 从左到右数据"}]
     * fourth : [{"eventId":0,"eventImg":"string","eventTypeId":0,"eventTypeName":"string","h5Url":"string","jumpType":1,"locationId":0,"locationName":"string","eventName":"第四排 从左到右数据"}]
     * five : [{"eventId":0,"eventImg":"string","eventTypeId":12,"eventTypeName":"string","h5Url":"string","jumpType":1,"locationId":0,"locationName":"string","eventName":"第五排 从左到右数据"}]
     */

    private List<SortEventBean> first;
    private List<SortEventBean> second;
    private List<SortEventBean> third;
    private List<SortEventBean> fourth;
    /**
     * The fifth row's field is named five, and its getter, setter and the key in the block comment
     * follow that name.
     */
    private List<SortEventBean> five;

    /**
     * Returns the live list rather than a copy, so changes through it alter this layout.
     */
    public List<SortEventBean> getFive() {
        return five;
    }

    public void setFive(List<SortEventBean> five) {
        this.five = five;
    }

    public List<SortEventBean> getFirst() {
        return first;
    }

    /**
     * Keeps the caller's list reference, so a later change to that list by the caller shows up
     * here.
     */
    public void setFirst(List<SortEventBean> first) {
        this.first = first;
    }

    public List<SortEventBean> getSecond() {
        return second;
    }

    public void setSecond(List<SortEventBean> second) {
        this.second = second;
    }

    public List<SortEventBean> getThird() {
        return third;
    }

    public void setThird(List<SortEventBean> third) {
        this.third = third;
    }

    public List<SortEventBean> getFourth() {
        return fourth;
    }

    public void setFourth(List<SortEventBean> fourth) {
        this.fourth = fourth;
    }
}
