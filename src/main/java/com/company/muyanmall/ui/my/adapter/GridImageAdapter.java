/*
 * Backs a RecyclerView grid of picked media: each entry of the shared list shows its best
 * available image with a delete badge, and one extra add cell follows while fewer than selectMax
 * entries are held. Item count and view type both come from the list size, so the add cell, when
 * present, sits at position list.size(). setList and setSelectMax only store their values and do
 * not notify the adapter, so the caller must refresh it after them.
 */
package com.company.muyanmall.ui.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.company.muyanmall.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：已选图片（右上角可删除）加末尾一个“添加图片”格，选满 selectMax 张后不再显示添加格。
 * 删除直接作用在 setList 传入的列表上。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View type of the trailing add cell; binding checks it first and returns before any list
     * access.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Starts empty, so before setList the grid shows only the add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap for the add cell: with the default 9, eight picked images give nine cells with the add
     * cell at position 8, while nine images give nine image cells and no add cell.
     */
    private int selectMax = 9;
    private final int addIconRes;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点击添加图片格
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 点击已选图片
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, @DrawableRes int addIconRes) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.addIconRes = addIconRes;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three items give 4 cells (add cell at position 3); nine or more items
        // give exactly list.size() cells.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        // True only for the slot after the last item, which exists only while getItemCount adds
        // the extra cell.
        return position == list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types share one layout; onBindViewHolder decides what the cell shows.
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(addIconRes);
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            viewHolder.mDel.setVisibility(View.INVISIBLE);
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        // A recycled holder may have been the add cell, so the badge is made visible again here.
        viewHolder.mDel.setVisibility(View.VISIBLE);
        viewHolder.mDel.setOnClickListener(view -> {
            // The position is read at click time because the bound position goes stale after
            // earlier removals; NO_POSITION or an index at or past the list end is ignored.
            int index = viewHolder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Every later cell shifted left, so the range from index onward is rebound, the
                // add cell included; removing index 2 of 9 leaves 8 items and rebinds 9 positions
                // from 2.
                notifyItemRangeChanged(index, list.size() + 1);
            }
        });
        // position is below list.size() here because the add cell returned above.
        LocalMedia media = list.get(position);
        Glide.with(mContext)
                .load(getShowPath(media))
                .centerCrop()
                .placeholder(R.color.mF6F6F6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.mImg);
        viewHolder.mImg.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Read at click time, so the index matches the list after any deletions.
                mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
            }
        });
    }

    /**
     * 优先显示压缩图，其次裁剪图，再次 Android Q 沙盒副本，最后原图
     */
    private static String getShowPath(LocalMedia media) {
        // The first match wins: an image that was both cropped and compressed shows the compressed
        // file.
        if (media.isCompressed()) {
            return media.getCompressPath();
        } else if (media.isCut()) {
            return media.getCutPath();
        } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }

    /**
     * Holds the image and delete badge of item_grid_image for both view types.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_grid_image);
            mDel = view.findViewById(R.id.iv_grid_del);
        }
    }
}
