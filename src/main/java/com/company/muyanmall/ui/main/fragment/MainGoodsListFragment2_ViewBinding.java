package com.company.muyanmall.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class MainGoodsListFragment2_ViewBinding implements Unbinder {
  private MainGoodsListFragment2 target;

  public MainGoodsListFragment2_ViewBinding(MainGoodsListFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainGoodsListFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
