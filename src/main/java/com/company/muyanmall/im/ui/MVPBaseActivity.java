/*
 * Builds a presenter and a model for each screen from the type arguments its class gives
 * MVPBaseActivity, by reflection in onCreate, and points the presenter's mContext back at the
 * screen. On destroy it clears the presenter's mRxManage. Subclasses that leave the type arguments
 * raw or generic get null fields and no presenter link.
 */
package com.company.muyanmall.im.ui;

import android.os.Bundle;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 聊天模块的 MVP 页面基类：按子类给的类型参数创建 mPresenter 和 mModel，并把页面设为 presenter 的 mContext。
 * 布局和 mPresenter.setVM(...) 由子类在 onCreate 里完成。
 */
public abstract class MVPBaseActivity<P extends BasePresenter, M extends BaseModel> extends IMBaseActivity {

    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so IMBaseActivity has already registered the screen.
        mPresenter = newTypeArgument(0);
        mModel = newTypeArgument(1);
        // Null when the first type argument is raw or not a plain class.
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Runs after super.onDestroy, so the screen is already out of AppManager.
            mPresenter.mRxManage.clear();
        }
    }

    /**
     * 创建 MVPBaseActivity 的第 index 个类型参数所指的类；子类用原始类型时为 null
     */
    @SuppressWarnings("unchecked")
    private <T> T newTypeArgument(int index) {
        Class<?> c = getClass();
        // Walks up from the runtime class to the class whose direct superclass is MVPBaseActivity;
        // for A extends B and B extends MVPBaseActivity<P, M>, it stops at B.
        while (c != null && c.getSuperclass() != MVPBaseActivity.class) {
            c = c.getSuperclass();
        }
        // c becomes null only if the walk runs past Object without meeting MVPBaseActivity.
        if (c == null) {
            return null;
        }
        Type superType = c.getGenericSuperclass();
        // A raw extends clause gives a plain Class here, not a ParameterizedType.
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        // index 0 reads P, index 1 reads M.
        Type argument = ((ParameterizedType) superType).getActualTypeArguments()[index];
        // A type variable or a generic type such as Foo<Bar> is not a Class, so nothing is
        // created.
        if (!(argument instanceof Class)) {
            return null;
        }
        try {
            // Needs a declared no-argument constructor that is accessible; any reflective failure
            // is rethrown as IllegalStateException naming the type.
            return (T) ((Class<?>) argument).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + argument, e);
        }
    }
}
