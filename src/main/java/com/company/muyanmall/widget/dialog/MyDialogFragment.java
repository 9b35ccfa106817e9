/*
 * Holds an app-level builder subclass that passes the activity to BaseDialogFragment.Builder. It
 * gives the dialog builders a common self-typed parent so that chained setters return the concrete
 * builder.
 */
package com.company.muyanmall.widget.dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * 本应用对话框的公共构建器，各业务对话框的 Builder 继承它
 */
public final class MyDialogFragment {

    public static class Builder<B extends Builder> extends BaseDialogFragment.Builder<B> {

        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
