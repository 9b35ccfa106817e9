/*
 * Wraps AppCompatDialog so any number of show, cancel and dismiss listeners can be registered,
 * each called with the dialog itself. The dialog registers itself as the framework's single
 * listener for those events and fans every event out to its lists. The nested Builder collects
 * settings, listeners and click handlers before the dialog exists; create() requires a content
 * view, builds the dialog once through createDialog, copies everything across and sizes the
 * window. Once created, the builder's configuring setters apply straight to the live dialog
 * instead of storing.
 */
package com.company.muyanmall.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类：可登记多个显示/取消/关闭监听，点击监听带上对话框本身。通过 Builder 创建。
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Listeners are kept in registration order with duplicates, so a listener added twice runs
     * twice per event.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();
    /**
     * Set only by the two View overloads below; the inherited layout-id overload leaves it
     * unchanged.
     */
    private View mContentView;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The dialog is its own framework listener; calling the inherited setOnShowListener,
        // setOnCancelListener or setOnDismissListener later would replace this fan-out, so extra
        // listeners go through the add methods.
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    @Override
    public void setContentView(View view) {
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    /**
     * 对话框的布局根 View
     */
    public View getContentView() {
        return mContentView;
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnCancelListener(OnCancelListener listener) {
        mCancelListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    public void setOnKeyListener(final OnKeyListener listener) {
        // An overload, not an override: it wraps the listener so it receives this dialog and the
        // KeyEvent, whose getKeyCode still carries the dropped keyCode; null clears the key
        // listener.
        super.setOnKeyListener(listener == null ? null : (DialogInterface.OnKeyListener) (dialog, keyCode, event) ->
                listener.onKey(BaseDialog.this, event));
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterates over a copy so a listener that registers another one during dispatch doesn't
        // break the loop; the new listener first runs on the next event.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener listener : new ArrayList<>(mCancelListeners)) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    /**
     * 对话框里控件的点击监听
     */
    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public interface OnKeyListener {
        boolean onKey(BaseDialog dialog, KeyEvent event);
    }

    /**
     * 对话框构建器。设置项在 create() 时应用到对话框；create() 之后再设置控件内容也直接生效。
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        /**
         * Settings stay here until create() applies them. The defaults are a wrap-content window
         * with no gravity, no custom animation, and cancel allowed by back and by touching
         * outside.
         */
        private int mAnimStyle = 0;
        private int mGravity = Gravity.NO_GRAVITY;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        /**
         * Pending listeners added before create(); after that, registrations go straight to the
         * dialog, so these lists are read only once.
         */
        private final List<OnShowListener> mOnShowListeners = new ArrayList<>();
        private final List<OnCancelListener> mOnCancelListeners = new ArrayList<>();
        private final List<OnDismissListener> mOnDismissListeners = new ArrayList<>();
        private OnKeyListener mOnKeyListener;
        /**
         * Click handlers keyed by view id until create(); a second registration for the same id
         * replaces the first.
         */
        private final SparseArray<OnClickListener> mClickArray = new SparseArray<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // 借一个 FrameLayout 作父布局解析，根布局的 layout_width/height/gravity 才会保留
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            // A view inflated with a parent carries its root layout params. They seed the window
            // size and gravity only while those are still at their defaults, so a value already
            // set, e.g. by setGravity or by an earlier view, wins.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mWidth = params.width;
                }
                if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mHeight = params.height;
                }
                // Only FrameLayout params carry gravity. E.g. a root with layout_width
                // match_parent and layout_gravity bottom gives width MATCH_PARENT and gravity
                // BOTTOM.
                if (mGravity == Gravity.NO_GRAVITY && params instanceof FrameLayout.LayoutParams) {
                    int gravity = ((FrameLayout.LayoutParams) params).gravity;
                    if (gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                        mGravity = gravity;
                    }
                }
            }
            // After creation only the content is swapped: size and gravity taken from the new
            // params are not applied, because applyWindowSize runs only in create().
            if (isCreated()) {
                mDialog.setContentView(view);
            }
            // Unchecked cast: subclasses pass themselves as B, so chained calls keep the subclass
            // type.
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            if (isCreated()) {
                mDialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (isCreated()) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (isCreated()) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        /**
         * 窗口进出动画样式
         */
        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            if (isCreated()) {
                mDialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            // Before creation the listener waits in the builder's list; afterwards it goes
            // straight onto the dialog.
            if (isCreated()) {
                mDialog.addOnShowListener(listener);
            } else {
                mOnShowListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            if (isCreated()) {
                mDialog.addOnCancelListener(listener);
            } else {
                mOnCancelListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            if (isCreated()) {
                mDialog.addOnDismissListener(listener);
            } else {
                mOnDismissListeners.add(listener);
            }
            return (B) this;
        }

        public B setOnKeyListener(OnKeyListener listener) {
            mOnKeyListener = listener;
            if (isCreated()) {
                mDialog.setOnKeyListener(listener);
            }
            return (B) this;
        }

        /**
         * The id must exist in the content view and be a TextView; this works before and after
         * create() because it edits the view directly.
         */
        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return (B) this;
        }

        public B setVisibility(@IdRes int id, int visibility) {
            findViewById(id).setVisibility(visibility);
            return (B) this;
        }

        public B setBackground(@IdRes int viewId, int drawableId) {
            return setBackground(viewId, ContextCompat.getDrawable(mContext, drawableId));
        }

        public B setBackground(@IdRes int id, Drawable drawable) {
            findViewById(id).setBackground(drawable);
            return (B) this;
        }

        public B setImageDrawable(@IdRes int id, Drawable drawable) {
            ((ImageView) findViewById(id)).setImageDrawable(drawable);
            return (B) this;
        }

        /**
         * 点击 id 对应的控件时回调，回调里带上对话框
         */
        public B setOnClickListener(@IdRes int id, OnClickListener listener) {
            // Before creation the handler is stored and bound in create(); afterwards it is bound
            // at once to the current content view. An id with no matching view is skipped without
            // error.
            if (isCreated()) {
                bindClick(id, listener);
            } else {
                mClickArray.put(id, listener);
            }
            return (B) this;
        }

        /**
         * 创建对话框（只创建一次）
         */
        public BaseDialog create() {
            // A content view is required even on a repeated call; later calls return the first
            // dialog without applying any setting again.
            if (mContentView == null) {
                throw new IllegalArgumentException("setContentView() must be called before create()");
            }
            if (isCreated()) {
                return mDialog;
            }
            // createDialog lets subclasses supply another BaseDialog type; every step below
            // configures whatever it returns.
            mDialog = createDialog(mContext);
            mDialog.setContentView(mContentView);
            // 顺序要紧：setCanceledOnTouchOutside(true) 会把 cancelable 一并打开
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            mDialog.setCancelable(mCancelable);
            for (OnShowListener listener : mOnShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            for (OnCancelListener listener : mOnCancelListeners) {
                mDialog.addOnCancelListener(listener);
            }
            for (OnDismissListener listener : mOnDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            if (mOnKeyListener != null) {
                mDialog.setOnKeyListener(mOnKeyListener);
            }
            // Handlers bind to the content view set last, so their ids must exist in that view.
            for (int i = 0; i < mClickArray.size(); i++) {
                bindClick(mClickArray.keyAt(i), mClickArray.valueAt(i));
            }

            Window window = mDialog.getWindow();
            if (window != null) {
                // The defaults mean the window keeps its own value: NO_GRAVITY and animation 0 are
                // not applied.
                if (mGravity != Gravity.NO_GRAVITY) {
                    window.setGravity(mGravity);
                }
                if (mAnimStyle != 0) {
                    window.setWindowAnimations(mAnimStyle);
                }
            }
            // Runs after setContentView so the chosen width and height replace the window's own;
            // e.g. MATCH_PARENT from the layout root gives a full-width window.
            applyWindowSize();
            return mDialog;
        }

        /**
         * 子类可换成别的对话框实现
         */
        protected BaseDialog createDialog(Context context) {
            return new BaseDialog(context);
        }

        private void applyWindowSize() {
            // Writes both dimensions from the builder, so with the defaults the window wraps its
            // content.
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            window.setAttributes(params);
        }

        private void bindClick(int id, final OnClickListener listener) {
            View view = mContentView.findViewById(id);
            if (view != null) {
                // The handler receives the dialog, read from the field when the click happens,
                // together with the clicked view.
                view.setOnClickListener(v -> listener.onClick(mDialog, v));
            }
        }

        public boolean isCreated() {
            return mDialog != null;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        /**
         * 创建（如还未创建）并显示
         */
        public BaseDialog show() {
            // create() runs at most once here; later show() calls show the same dialog again.
            if (!isCreated()) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            // Does nothing before the dialog exists.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public Context getContext() {
            return mContext;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public View getContentView() {
            return mContentView;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Lookups work before create() because they search the builder's content view, not the
            // dialog window.
            if (mContentView == null) {
                throw new IllegalStateException("setContentView() must be called first");
            }
            return mContentView.findViewById(id);
        }
    }
}
