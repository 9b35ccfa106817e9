/*
 * Holds an id, a parent id, a name and an image value as mutable fields behind plain accessors.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;

public class SearchLatelyBean implements Serializable {

    /**
     * A fixed value lets serialized instances keep loading after compatible class changes, where a
     * JVM-derived value would change with the class shape.
     */
    private static final long serialVersionUID = 1659504920641805297L;

    private int threeId;
    private int parentId;
    private String threeName;
    /**
     * Typed as Object, so any value can be stored and readers must check its type before casting.
     */
    private Object catImg;

    public int getThreeId() {
        return threeId;
    }

    public void setThreeId(int threeId) {
        this.threeId = threeId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getThreeName() {
        return threeName;
    }

    public void setThreeName(String threeName) {
        this.threeName = threeName;
    }

    public Object getCatImg() {
        return catImg;
    }

    public void setCatImg(Object catImg) {
        this.catImg = catImg;
    }
}
