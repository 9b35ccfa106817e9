/*
 * Binds favourite goods (CollectionBean) into list rows and keeps one selection flag per row for
 * the collection screen's edit mode. selectedList is kept parallel to data: each add appends a
 * false flag per item, and each removal drops data and flag at the same index. display holds one
 * visibility shared by all row checkboxes, switched by setVisibility. Rows are bound in
 * onBindViewHolder, with convert left empty, so the adapter position can index both lists; the
 * price shown depends on the user's member level and the item's area.
 */
package com.company.muyanmall.ui.my.collection;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.CollectionBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    /**
     * Visibility applied to every row's checkbox; it starts as GONE, so rows open without
     * checkboxes until edit mode turns them on.
     */
    private int display;

    private List<CollectionBean> data;
    private List<Boolean> selectedList = new ArrayList<>();

    public CollectionAdapter(int layoutResId, List<CollectionBean> data) {
        super(layoutResId, data);
        this.data = data;
        // Adds one unselected flag per initial item, so selectedList.get(i) matches data.get(i).
        for (int i = 0; i < data.size(); i++) {
            selectedList.add(false);
            display = View.GONE;
        }
    }

    public List<Boolean> getSelectedList() {
        return selectedList;
    }

    /**
     * Appends the items, adds one false flag for each new one, and redraws all rows.
     */
    public void addData(List<CollectionBean> data) {
        this.data.addAll(data);
        for (int i = 0; i < data.size(); i++) {
            selectedList.add(false);
            display = View.GONE;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置所有项的选中状态
     */
    public void initCheck(boolean flag) {
        // Loops over data.size() and indexes selectedList, which relies on both lists having the
        // same length.
        for (int i = 0; i < data.size(); i++) {
            selectedList.set(i, flag);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        ImageView photo = (ImageView) helper.getView(R.id.draw_goods);
        ImageLoaderUtils.display(mContext, photo, data.get(position).getGoodsImg());
        helper.setText(R.id.tv_collection, "" + data.get(position).getCollectCount());
        int areaId = data.get(position).getAreaId();
        // Level "1" shows the ordinary badge with the market price, and level "2" the vip badge
        // with the member price. Any other value leaves the badge and price views unchanged.
        String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();
        if ("1".equals(memberLevelId)) {//普通会员
            ((ImageView) helper.getView(R.id.image)).setImageResource(R.mipmap.icon_ordinary);
            if (areaId == 1) {//￥区
                // Area 1 formats money to two decimals, e.g. 12.5 shows as "￥12.50". Area 2 casts
                // to int, which truncates, e.g. 99.9 shows as "积分99".
                helper.setText(R.id.tv_price, "￥" + String.format("%.2f", data.get(position).getMarketPrice()));
            } else if (areaId == 2) {//积分区
                helper.setText(R.id.tv_price, "积分" + (int) data.get(position).getMarketPrice());
            }
        } else if ("2".equals(memberLevelId)) {//vip会员
            ((ImageView) helper.getView(R.id.image)).setImageResource(R.mipmap.icon_vip);
            if (areaId == 1) {//￥区
                helper.setText(R.id.tv_price, "￥" + String.format("%.2f", data.get(position).getMemberPrice()));
            } else if (areaId == 2) {//积分区
                helper.setText(R.id.tv_price, "积分" + (int) data.get(position).getMemberPrice());
            }
        }

        // setChecked fires the current listener. Installing this row's listener first means that
        // call rewrites selectedList[position] with the value it already holds, and does not
        // overwrite the flag of the row this recycled holder showed before.
        CheckBox checkBox = helper.getView(R.id.checkbox);
        //此处一定要接着setOnCheckedChangeListener前面的这句话，否则会导致position错乱
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> selectedList.set(position, isChecked));
        checkBox.setChecked(selectedList.get(position));
        checkBox.setVisibility(display);

        Drawable drawable = null;
        // Each known label picks a tag icon. An unknown or null label leaves drawable null and
        // shows only the goods name.
        if ("新品发布".equals(data.get(position).getGoodsLabel()))
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_tag_new);
        if ("热卖".equals(data.get(position).getGoodsLabel()))
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_tag_hot);
        if ("即将售罄".equals(data.get(position).getGoodsLabel()))
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_tag_sale);

        if (drawable != null) {
            // The text is the label, a space, then the name. The ImageSpan covers exactly the
            // label's characters, so the icon is drawn in their place, e.g. "热卖 Tea" shows the hot
            // icon, then " Tea".
            SpannableString spannableString = new SpannableString(data.get(position).getGoodsLabel() + " " + data.get(position).getGoodsName());
            // ImageSpan draws with the drawable's bounds, so they are set to its minimum size;
            // without bounds the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            spannableString.setSpan(new ImageSpan(drawable), 0, data.get(position).getGoodsLabel().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_goods_name, spannableString);
        } else {
            helper.setText(R.id.tv_goods_name, data.get(position).getGoodsName());
        }

        // Only status 0 gets a click listener. Status 2 shows the sold-out mark; other statuses hide it.
        helper.setVisible(R.id.iv_sale, false);
        // Resetting both views first clears anything a recycled holder kept from its previous row
        // before the status branches apply.
        helper.getView(R.id.llItem).setOnClickListener(null);
        if (data.get(position).getGoodsStatus() == 2) {//售罄
            helper.setVisible(R.id.iv_sale, true);
        } else if (data.get(position).getGoodsStatus() == 1) {//预购
        } else if (data.get(position).getGoodsStatus() == 0) {//在售
            // The click handler reads data.get(position) when clicked and opens that goods'
            // details.
            helper.getView(R.id.llItem).setOnClickListener(v -> PagerEnter.gotoGoodsDetailsActivity(mContext, data.get(position).getGoodsId()));
        }
    }

    /**
     * 删除所有
     */
    public void deleteAllData() {
        // Clears both lists together so they stay aligned.
        data.clear();
        selectedList.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除选中项
     */
    public void deletingData() {
        // After a removal, i-- rechecks the index that the next item has shifted into. E.g. flags
        // [T,T,F]: index 0 is removed, i returns to 0, the new index 0 is removed, and [F]
        // remains. A null flag counts as unselected.
        for (int i = 0; i < data.size(); i++) {
            if (selectedList.get(i) != null && selectedList.get(i)) {
                data.remove(i);
                selectedList.remove(i);
                i--;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // The flags alone don't move the checkboxes; the redraw makes each row call setChecked
        // with its new flag.
        initCheck(true);
        notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    public void unSelectAll() {
        initCheck(false);
        notifyDataSetChanged();
    }

    /**
     * One value for all rows; the redraw shows or hides every row's checkbox at once.
     */
    public void setVisibility(int visibility) {
        this.display = visibility;
        notifyDataSetChanged();
    }
}
