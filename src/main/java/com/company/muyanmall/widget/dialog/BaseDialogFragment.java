package com.company.muyanmall.widget.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 依附于 FragmentActivity 生命周期的对话框：Activity 销毁时对话框随之关闭，不会泄漏窗口。
 */
public class BaseDialogFragment {

    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        private final FragmentActivity mActivity;

        public Builder(FragmentActivity activity) {
            super(activity);
            mActivity = activity;
        }

        @Override
        public BaseDialog create() {
            boolean firstTime = !isCreated();
            BaseDialog dialog = super.create();
            if (firstTime) {
                DestroyObserver observer = new DestroyObserver(dialog);
                mActivity.getLifecycle().addObserver(observer);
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
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        }
    }
}
