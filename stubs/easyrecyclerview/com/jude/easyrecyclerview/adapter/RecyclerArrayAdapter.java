// Stand-in for EasyRecyclerView RecyclerArrayAdapter (library not served): holds the rows, binds them through setData, shows a "more" footer that asks for the next page and a "no more" footer.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_MORE = -2;
    private static final int TYPE_NO_MORE = -3;

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_NO_MORE = 2;

    private final Context context;
    private final List<T> objects = new ArrayList<>();

    private int moreRes;
    private OnMoreListener onMoreListener;
    private int noMoreRes;
    private int status = STATUS_IDLE;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** Adds a page (null adds nothing); the "more" footer may ask for the next one again. */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            objects.addAll(collection);
        }
        if (status == STATUS_LOADING) {
            status = STATUS_IDLE;
        }
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(objects);
    }

    public void setMore(int res, OnMoreListener listener) {
        this.moreRes = res;
        this.onMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setNoMore(int res) {
        this.noMoreRes = res;
        notifyDataSetChanged();
    }

    /** No more pages: the "no more" footer takes the place of the "more" one. */
    public void stopMore() {
        status = STATUS_NO_MORE;
        notifyDataSetChanged();
    }

    /** The page failed: the "more" footer asks for it again the next time it is shown. */
    public void pauseMore() {
        if (status == STATUS_LOADING) {
            status = STATUS_IDLE;
        }
    }

    private int footerType() {
        if (objects.isEmpty()) {
            return 0;
        }
        if (status == STATUS_NO_MORE) {
            return noMoreRes != 0 ? TYPE_NO_MORE : 0;
        }
        return moreRes != 0 ? TYPE_MORE : 0;
    }

    private int getFooterCount() {
        return footerType() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return objects.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= objects.size()) {
            return footerType();
        }
        // Every data row gets view type 0, so OnCreateViewHolder always receives 0 for rows.
        // EasyRecyclerView asks an overridable getViewType(position) instead, which this stub does
        // not offer.
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spanFullWidth(parent);
        if (viewType == TYPE_MORE) {
            BaseViewHolder holder = new BaseViewHolder(parent, moreRes);
            holder.itemView.setOnClickListener(v -> {
                if (onMoreListener != null) {
                    onMoreListener.onMoreClick();
                }
            });
            return holder;
        }
        if (viewType == TYPE_NO_MORE) {
            return new BaseViewHolder(parent, noMoreRes);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_MORE) {
            // shown once per page: ask for the next one
            if (status == STATUS_IDLE && onMoreListener != null) {
                status = STATUS_LOADING;
                final OnMoreListener listener = onMoreListener;
                holder.itemView.post(listener::onMoreShow);
            }
        } else if (type != TYPE_NO_MORE) {
            holder.setData(objects.get(position));
        }
    }

    /** In a grid the footer takes a whole row. */
    private void spanFullWidth(ViewGroup parent) {
        if (!(parent instanceof RecyclerView)) {
            return;
        }
        RecyclerView.LayoutManager manager = ((RecyclerView) parent).getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            if (!(lookup instanceof FooterSpanLookup) || ((FooterSpanLookup) lookup).adapter != this) {
                // This replaces whatever span lookup the grid already had. EasyRecyclerView does
                // not install one itself; the app sets the one from obtainGridSpanSizeLookup.
                grid.setSpanSizeLookup(new FooterSpanLookup(this, grid));
            }
        }
    }

    private static class FooterSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final RecyclerArrayAdapter<?> adapter;
        private final GridLayoutManager grid;

        FooterSpanLookup(RecyclerArrayAdapter<?> adapter, GridLayoutManager grid) {
            this.adapter = adapter;
            this.grid = grid;
        }

        @Override
        public int getSpanSize(int position) {
            return position >= adapter.objects.size() ? grid.getSpanCount() : 1;
        }
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }
}
