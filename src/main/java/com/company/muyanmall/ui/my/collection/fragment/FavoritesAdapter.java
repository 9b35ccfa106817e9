/*
 * Binds favorited shops into rows and keeps a parallel list of check states, one Boolean per item
 * in mData, plus a single checkbox visibility shared by every row. initSelectedList and addData
 * grow the state list with unchecked entries, and selectAll, unSelectAll and deletingData change
 * states and redraw. The state list must be at least as long as the data before rows are bound,
 * because convert reads the entry at each row's position.
 */
package com.company.muyanmall.ui.my.collection.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.FavoritesBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FavoritesAdapter extends BaseQuickAdapter<FavoritesBean, BaseViewHolder> {

    /**
     * Entry i tells whether row i is checked; the methods that add or remove rows change both
     * lists at the same indexes.
     */
    private List<Boolean> selectedList = new ArrayList<>();
    /**
     * Visibility constant applied to every row's checkbox in convert.
     */
    private int display;

    public FavoritesAdapter(int layoutResId) {
        super(layoutResId);
    }

    public List<Boolean> getSelectedList() {
        return selectedList;
    }

    /**
     * Appends count unchecked entries to whatever the list already holds and hides the checkboxes;
     * with count 0 nothing is added and display is left as it was.
     */
    public void initSelectedList(int count) {
        for (int i = 0; i < count; i++) {
            this.selectedList.add(false);
            this.display = View.GONE;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, FavoritesBean item) {

        helper.setText(R.id.tv_shop_name, item.getShopName());
        ImageLoaderUtils.display(mContext, helper.getView(R.id.draw_shop), item.getShopLogo());
        helper.setText(R.id.tv_shop_intro, item.getShopIntro());

        ImageView imgLevel = helper.getView(R.id.img_level);
        ImageView imgType = helper.getView(R.id.img_type);

        int level = item.getLevel();
        imgLevel.setVisibility(View.VISIBLE);
        // Level 0 hides the badge and 1 or 2 picks a crown; any other level keeps the view visible
        // and sets no image.
        switch (level) {
            case 0:
                imgLevel.setVisibility(View.GONE);
                break;

            case 1:
                imgLevel.setImageResource(R.mipmap.icon_crown_a);
                break;

            case 2:
                imgLevel.setImageResource(R.mipmap.icon_crown_b);
                break;
        }

        //店铺管理类型：个人 手艺人店铺，个体工商户或企业 企业店铺
        if ("个人".equals(item.getManagementType())) {
            helper.setText(R.id.tv_management_type, "手艺人店铺");
            imgType.setImageResource(R.mipmap.icon_qi_a);
        } else if ("个体工商户".equals(item.getManagementType())) {
            helper.setText(R.id.tv_management_type, "企业店铺");
            imgType.setImageResource(R.mipmap.icon_qi_b);
        } else if ("企业".equals(item.getManagementType())) {
            helper.setText(R.id.tv_management_type, "企业店铺");
            imgType.setImageResource(R.mipmap.icon_qi_b);
        }


        CheckBox checkBox = helper.getView(R.id.checkbox);
        int position = helper.getLayoutPosition();    //  行id
        // The listener is replaced before setChecked so the restored state goes back to this row's
        // index, not to the position a recycled view's old listener captured.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> selectedList.set(position, isChecked));
        checkBox.setChecked(selectedList.get(position));
        checkBox.setVisibility(display);
    }


    /**
     * After the base class appends the items, one unchecked entry per new item keeps the indexes
     * matched with mData.
     */
    @Override
    public void addData(Collection<? extends FavoritesBean> newData) {
        super.addData(newData);

        for (int i = 0; i < newData.size(); i++) {
            this.selectedList.add(false);
            this.display = View.GONE;
        }
        notifyDataSetChanged();

    }

    /**
     * Sets only the first mData.size() entries and does not redraw; callers notify afterwards.
     */
    public void initCheck(boolean isCheck) {
        for (int i = 0; i < mData.size(); i++) {
            this.selectedList.set(i, isCheck);
        }
    }

    public void deleteAllData() {
        mData.clear();
        selectedList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes each checked row from both lists at the same index, and i-- re-checks the index the
     * next item shifted into. Example: states [true, true, false] remove index 0 twice, leaving
     * one unchecked item.
     */
    public void deletingData() {
        for (int i = 0; i < mData.size(); i++) {
            if (selectedList.get(i) != null && selectedList.get(i)) {
                mData.remove(i);
                selectedList.remove(i);
                i--;
            }
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        initCheck(true);
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        initCheck(false);
        notifyDataSetChanged();
    }

    public void setVisibility(int visibility) {
        this.display = visibility;
        notifyDataSetChanged();
    }
}
