package com.company.muyanmall.bean;

/**
 * One cell of a Discover post's picture grid: the url, how many pictures the post has and
 * the cell's position (the adapter rounds corners from these two).
 */
public class FindImageBean {

    private String url;
    private int total;
    private int position;

    public FindImageBean(String url, int total, int position) {
        this.url = url;
        this.total = total;
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
