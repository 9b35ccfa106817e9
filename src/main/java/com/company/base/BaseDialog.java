/*
 * Builds a new Dialog each time showDialog runs: it inflates the layout, lets convert fill the
 * views, applies the stored gravity and size to the window and shows it. fromBottom and
 * setWidthAndHeight only store values, so they take effect only when called before showDialog.
 * setCanceledOnTouchOutside and dismiss act on the dialog that showDialog created.
 */
package com.company.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

/**
 * A dialog built from a layout: subclasses fill its views in convert(holder). Set up with the
 * fluent calls, e.g. {@code new BaseDialog(ctx, R.layout.x){...}.fromBottom()
 * .setWidthAndHeight(w, h).showDialog().setCanceledOnTouchOutside(true)}.
 */
public abstract class BaseDialog {
    private final Context dialogContext;
    private final int layoutId;
    private Dialog dialog;
    private int gravity = Gravity.CENTER;
    /**
     * Both sizes default to WRAP_CONTENT; pass a LayoutParams constant such as MATCH_PARENT, or
     * pixels.
     */
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;

    public BaseDialog(Context context, @LayoutRes int layoutId) {
        this.dialogContext = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(BaseDialogViewHolder holder);

    /** shows the dialog at the bottom of the screen */
    public BaseDialog fromBottom() {
        gravity = Gravity.BOTTOM;
        return this;
    }

    public BaseDialog setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public BaseDialog showDialog() {
        // With a null root, the layout's own root layout_ attributes are not applied; the window
        // size comes from setLayout below.
        View view = LayoutInflater.from(dialogContext).inflate(layoutId, null);
        dialog = new Dialog(dialogContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // convert runs before show, so texts and listeners are in place when the dialog first
        // appears.
        convert(new BaseDialogViewHolder(view));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, height);
        }
        dialog.show();
        return this;
    }

    public BaseDialog setCanceledOnTouchOutside(boolean cancel) {
        // Call only after showDialog, since dialog stays null until then.
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void dismiss() {
        // Does nothing before showDialog; after repeated showDialog calls, only the latest dialog
        // is dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
