package com.company.basemvp;

/**
 * What every screen's View offers its presenter.
 */
public interface BaseView {

    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
