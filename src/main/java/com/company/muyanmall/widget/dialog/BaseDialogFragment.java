/*
 * Ties the dialog builder to a FragmentActivity's lifecycle so that a dialog still showing is
 * dismissed when the activity reaches ON_DESTROY. The builder redeclares each setter only to
 * forward to its parent, and it extends create() to attach a DestroyObserver the first time the
 * dialog is built. The observer stays registered while the dialog may be on screen: it is added at
 * creation and on each show, and removed on each dismiss.
 */
package com.company.muyanmall.widget.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 依附于 FragmentActivity 生命周期的对话框：Activity 销毁时对话框随之关闭，不会泄漏窗口。
 */
public class BaseDialogFragment {

    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        /**
         * Lifecycle owner for the observer; getActivity also returns it.
         */
        private final FragmentActivity mActivity;

        public Builder(FragmentActivity activity) {
            super(activity);
            mActivity = activity;
        }

        // 以下设置方法只是转给父类：在这里重新声明，原始类型（new Builder<>(...) 推断出的）
        // 链式调用得到的仍是 BaseDialogFragment.Builder

        @Override
        public B setContentView(@LayoutRes int id) {
            return super.setContentView(id);
        }

        @Override
        public B setContentView(View view) {
            return super.setContentView(view);
        }

        @Override
        public B setGravity(int gravity) {
            return super.setGravity(gravity);
        }

        @Override
        public B setCancelable(boolean cancelable) {
            return super.setCancelable(cancelable);
        }

        @Override
        public B setCanceledOnTouchOutside(boolean cancel) {
            return super.setCanceledOnTouchOutside(cancel);
        }

        @Override
        public B setAnimStyle(@StyleRes int id) {
            return super.setAnimStyle(id);
        }

        @Override
        public B addOnShowListener(BaseDialog.OnShowListener listener) {
            return super.addOnShowListener(listener);
        }

        @Override
        public B addOnCancelListener(BaseDialog.OnCancelListener listener) {
            return super.addOnCancelListener(listener);
        }

        @Override
        public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
            return super.addOnDismissListener(listener);
        }

        @Override
        public B setOnKeyListener(BaseDialog.OnKeyListener listener) {
            return super.setOnKeyListener(listener);
        }

        @Override
        public B setText(@IdRes int id, CharSequence text) {
            return super.setText(id, text);
        }

        @Override
        public B setVisibility(@IdRes int id, int visibility) {
            return super.setVisibility(id, visibility);
        }

        @Override
        public B setBackground(@IdRes int viewId, int drawableId) {
            return super.setBackground(viewId, drawableId);
        }

        @Override
        public B setBackground(@IdRes int id, Drawable drawable) {
            return super.setBackground(id, drawable);
        }

        @Override
        public B setImageDrawable(@IdRes int id, Drawable drawable) {
            return super.setImageDrawable(id, drawable);
        }

        @Override
        public B setOnClickListener(@IdRes int id, BaseDialog.OnClickListener listener) {
            return super.setOnClickListener(id, listener);
        }

        @Override
        public BaseDialog create() {
            // Read before super.create() sets the dialog; repeated create() calls return the same
            // dialog and must not add more observers or listeners.
            boolean firstTime = !isCreated();
            BaseDialog dialog = super.create();
            if (firstTime) {
                // One observer per dialog, shared by the three registrations below.
                DestroyObserver observer = new DestroyObserver(dialog);
                mActivity.getLifecycle().addObserver(observer);
                // Adding again on show covers a dialog shown after a dismiss removed the observer;
                // the lifecycle registry ignores an observer that is already registered.
                dialog.addOnShowListener(d -> mActivity.getLifecycle().addObserver(observer));
                // Removed while the dialog is closed, so the activity's lifecycle doesn't hold the
                // observer between showings.
                dialog.addOnDismissListener(d -> mActivity.getLifecycle().removeObserver(observer));
            }
            return dialog;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }
    }

    /**
     * Activity 销毁时关闭对话框
     */
    private static final class DestroyObserver implements LifecycleEventObserver {
        private final BaseDialog mDialog;

        DestroyObserver(BaseDialog dialog) {
            mDialog = dialog;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // When added, the registry replays events up to the current state; those are ignored,
            // and only ON_DESTROY acts.
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removes itself directly; the dismiss listener then removes it again, which has
                // no effect on an observer already gone.
                source.getLifecycle().removeObserver(this);
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        }
    }
}
