package com.company.muyanmall.bean;

/**
 * Home pop-up: pop says whether to show it, userLevel (1 to 3) which one.
 */
public class ShareHomeLevelBean {

    private boolean pop;
    private int userLevel;

    public boolean getPop() {
        return pop;
    }

    public void setPop(boolean pop) {
        this.pop = pop;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
