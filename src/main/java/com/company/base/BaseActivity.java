package com.company.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.company.baseapp.AppManager;
import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.baserx.RxManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: shows getLayoutId(), binds the ButterKnife views, creates the presenter
 * P and model M named by the subclass's type arguments (none for a raw subclass), then calls
 * initPresenter(), initView() and initData() in that order.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {
    /** taps closer together than this count as one (see isFastClick) */
    private static final int FAST_CLICK_DELAY_TIME = 500;

    public P mPresenter;
    public M mModel;
    public Context mContext;
    public RxManager mRxManager;
    private Unbinder unbinder;
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mRxManager = new RxManager();
        mPresenter = newTypeArgument(this, BaseActivity.class, 0);
        mModel = newTypeArgument(this, BaseActivity.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    /** hands the view and the model to the presenter (mPresenter.setVM) */
    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    /**
     * True when the previous call was less than 500 ms ago. Every call counts as a click, so taps
     * at 0, 400 and 800 ms give false, true, true.
     */
    public boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.mRxManage.clear();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * Creates the class given as type argument {@code index} of {@code base}: the nearest class of
     * {@code owner}'s chain that gives classes as arguments (an abstract page between them keeps
     * {@code base}'s type parameters in order); null when {@code owner} extends {@code base} raw.
     */
    @SuppressWarnings("unchecked")
    static <T> T newTypeArgument(Object owner, Class<?> base, int index) {
        Type argument = null;
        for (Class<?> c = owner.getClass(); c != null && c != base && argument == null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getActualTypeArguments()[index] instanceof Class) {
                argument = ((ParameterizedType) superType).getActualTypeArguments()[index];
            }
        }
        if (argument == null) {
            return null;
        }
        try {
            return (T) ((Class<?>) argument).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + argument, e);
        }
    }
}
