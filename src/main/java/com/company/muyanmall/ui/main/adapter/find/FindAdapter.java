/*
 * Binds each discover post: merchant, title, formatted creation time, view and like counts, the
 * like icon, and a nested image grid. Image URLs are wrapped in FindImageBean entries that carry
 * the total count and a grid index, which FindItemAdapter uses to choose rounded corners. Grid
 * width and any blank placeholder are decided here.
 */
package com.company.muyanmall.ui.main.adapter.find;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.bean.FindImageBean;
import com.company.muyanmall.utils.RecycleItemSpance;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FindAdapter extends BaseQuickAdapter<DiscoverInfoBean, BaseViewHolder> {
    private Context context;

    public FindAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, DiscoverInfoBean item) {
        helper.setText(R.id.tv_merchant, item.getBusinessName())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, getFormatTimeString(item.getCreateTime()))
                .setText(R.id.tv_page_view, String.valueOf(item.getViews()))
                .setText(R.id.tv_praise_num, String.valueOf(item.getLikes()));

        CheckBox checkBox = helper.getView(R.id.cb_praise);
        TextView textView = helper.getView(R.id.tv_praise_num);

        // A userLikes value of 0 shows the plain icon and 1 the selected one; any other value
        // leaves the icon from the holder's earlier bind.
        if (item.getUserLikes() == 0) {
            checkBox.setButtonDrawable(context.getResources().getDrawable(R.mipmap.icon_find_praise_normal));
        } else if (1 == item.getUserLikes()) {
            checkBox.setButtonDrawable(context.getResources().getDrawable(R.mipmap.icon_find_praise_selected));
        }
        helper.addOnClickListener(R.id.cb_praise);

        RecyclerView rv_image = helper.getView(R.id.rv_find_image);
        FindItemAdapter adapterItem = new FindItemAdapter(R.layout.item_find_image);
        adapterItem.setOnItemClickListener((adapter, view, position) -> {
        });

        List<FindImageBean> imageList = new ArrayList<>();
        // getImages() must be non-null. A single image gets a two-column grid and total 1, so it
        // fills one of two columns and is rounded on all four corners.
        if (item.getImages().size() == 1) {
            //1张图片
            rv_image.setLayoutManager(new GridLayoutManager(mContext, 2));
            imageList.add(new FindImageBean(item.getImages().get(0), 1, 0));
        } else if (item.getImages().size() == 2 || item.getImages().size() == 3) {
            //2.3张动态图片数目布局
            rv_image.setLayoutManager(new GridLayoutManager(mContext, 3));
            for (int i = 0; i < item.getImages().size(); i++) {
                imageList.add(new FindImageBean(item.getImages().get(i), item.getImages().size(), i));
            }
        } else if (item.getImages().size() == 4) {
            //4张图片特殊显示
            for (int i = 0; i < 4; i++) {
                // For four images, an empty-URL placeholder takes grid index 2 and the last two
                // images move to indexes 3 and 4. In three columns this gives two images and a
                // blank, then two images below, a 2x2 look.
                if (i == 2) {
                    imageList.add(new FindImageBean("", 4, 2));
                    imageList.add(new FindImageBean(item.getImages().get(i), 4, 3));
                } else if (i == 3) {
                    imageList.add(new FindImageBean(item.getImages().get(i), 4, 4));
                } else {
                    imageList.add(new FindImageBean(item.getImages().get(i), item.getImages().size(), i));
                }
            }
            rv_image.setLayoutManager(new GridLayoutManager(mContext, 3));
        } else {
            //其余数目图片
            rv_image.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Covers zero images, which leaves an empty list, as well as five or more; each image
            // keeps its own index and the real total.
            for (int i = 0; i < item.getImages().size(); i++) {
                imageList.add(new FindImageBean(item.getImages().get(i), item.getImages().size(), i));
            }
        }

        //给rv_image添加间隔
        if (rv_image.getItemDecorationCount() == 0) {
            rv_image.addItemDecoration(new RecycleItemSpance(4, 3));
        }

        rv_image.setAdapter(adapterItem);
        adapterItem.setNewData(imageList);
    }


    /***
     * 根据创建时间与系统时间转换成 特定格式的 时间
     * */
    private String getFormatTimeString(long createtime) {
        SimpleDateFormat system = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());

        String time = system.format(date);
        SimpleDateFormat create = new SimpleDateFormat("yyyyMMdd");
        String time_c = create.format(createtime);
        int time_s = Integer.parseInt(time);
        int time_c_s = Integer.parseInt(time_c);
        SimpleDateFormat format = null;
        if (time_s - time_c_s > 0) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            format = new SimpleDateFormat("HH:mm");
        }
        return format.format(createtime);
    }
}
