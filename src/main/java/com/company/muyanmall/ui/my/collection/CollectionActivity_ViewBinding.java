/*
 * Connects CollectionActivity's annotated fields and handler methods to views in its layout. The
 * constructor looks up each view by id, assigns the field, and installs listeners that call back
 * into the activity; unbind undoes all of it. The one-argument constructor uses the window's decor
 * view as the lookup root. A missing view makes the Utils lookup fail with the given field or
 * method description.
 */
package com.company.muyanmall.ui.my.collection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.google.android.material.tabs.TabLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * These view references exist only so unbind can detach the listeners installed in the
   * constructor.
   */
  private View view7f0900e4;

  private View view7f0900f4;

  private View view7f090098;

  private View view7f09052b;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // cb_affair is both a bound field and a listener source, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.cb_affair, "field 'cbAffair' and method 'onClickEdit'");
    target.cbAffair = Utils.castView(view, R.id.cb_affair, "field 'cbAffair'", CheckBox.class);
    view7f0900e4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onClickEdit(buttonView, isChecked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all, "method 'onClickSelectAll'");
    view7f0900f4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onClickSelectAll(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap on back or delete
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClickDelete'");
    view7f09052b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners leaves no references between the activity and
    // its views.
    target.tabLayout = null;
    target.viewPager = null;
    target.cbAffair = null;
    target.rlBottom = null;

    ((CompoundButton) view7f0900e4).setOnCheckedChangeListener(null);
    view7f0900e4 = null;
    ((CompoundButton) view7f0900f4).setOnCheckedChangeListener(null);
    view7f0900f4 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f09052b.setOnClickListener(null);
    view7f09052b = null;
  }
}
