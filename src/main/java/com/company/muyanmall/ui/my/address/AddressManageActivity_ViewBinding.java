/*
 * Connects AddressManageActivity's list field and its back and add-address click handlers to views
 * in the layout. It keeps the two clicked views so that unbind can detach their listeners and
 * clear the field; a second unbind throws.
 */
package com.company.muyanmall.ui.my.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  private View viewBack;

  private View viewAddAddress;

  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    // rv_list is bound only as a field; its row clicks are set up by the activity's adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClickAddressEdit'");
    viewAddAddress = view;
    // Like the back button, it is debounced with the same shared guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddressEdit();
      }
    });
  }

  @Override
  public void unbind() {
    AddressManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
  }
}
