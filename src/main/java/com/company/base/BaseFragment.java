package com.company.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.baserx.RxManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments, as BaseActivity: inflates getLayoutResource(), binds the ButterKnife
 * views, creates P and M from the type arguments, then calls initPresenter(), initView() and
 * initData(). Listeners and requests end with the view.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {
    private static final int FAST_CLICK_DELAY_TIME = 500;
    /** shared by all fragments; static so a subclass may declare its own static isFastClick() */
    private static long lastClickTime;

    public P mPresenter;
    public M mModel;
    public RxManager mRxManager = new RxManager();
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = BaseActivity.newTypeArgument(this, BaseFragment.class, 0);
        mModel = BaseActivity.newTypeArgument(this, BaseFragment.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        initData();
        return rootView;
    }

    protected abstract int getLayoutResource();

    /** hands the view and the model to the presenter (mPresenter.setVM) */
    public abstract void initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * True when the previous call was less than 500 ms ago; every call counts as a click.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.mRxManage.clear();
        }
    }
}
