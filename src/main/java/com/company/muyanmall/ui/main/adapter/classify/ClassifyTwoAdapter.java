/*
 * Shows each second-level category as a titled block holding a three-column grid of its
 * third-level categories. Tapping a grid cell opens the goods search result screen for that
 * third-level id.
 */
package com.company.muyanmall.ui.main.adapter.classify;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.ClassifyBean;
import com.company.muyanmall.utils.PagerEnter;

import java.util.List;

public class ClassifyTwoAdapter extends BaseQuickAdapter<ClassifyBean.TwoClassifiCationBean, BaseViewHolder> {

    public ClassifyTwoAdapter(int layoutResId, List<ClassifyBean.TwoClassifiCationBean> data) {
        super(layoutResId, data);
    }

    public ClassifyTwoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.TwoClassifiCationBean item) {
        helper.setText(R.id.tv_name, item.getTwoName());

        RecyclerView rv_three = helper.getView(R.id.rv_three);

        // A new ClassifyThreeAdapter and grid layout manager are built on every bind, so a
        // recycled row never keeps the previous block's items or click listener.
        ClassifyThreeAdapter adapter = new ClassifyThreeAdapter(R.layout.item_classify_right_content);
        // The position indexes item.getThreeClassifiCation(), the same list handed to setNewData
        // below. The id is passed as a string, with an empty first argument.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //点击三级类目   跳转商品列表
            PagerEnter.gotoGoodsSearchResultActivity(mContext, "", item.getThreeClassifiCation().get(position).getThreeId() + "");
        });
        rv_three.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_three.setAdapter(adapter);
        adapter.setNewData(item.getThreeClassifiCation());
    }
}
