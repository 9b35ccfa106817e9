package com.company.basemvp;

import android.content.Context;

import com.company.baserx.RxManager;

/**
 * Presenter of a screen. BaseActivity/BaseFragment create it and set mContext; the screen's
 * initPresenter hands it the view and the model through setVM. Requests are added to mRxManage,
 * which the screen clears when it is destroyed.
 */
public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }
}
