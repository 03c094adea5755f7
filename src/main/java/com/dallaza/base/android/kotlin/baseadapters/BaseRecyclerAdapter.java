/*
 * Lays out registered header views first, then the rows of a data list, then registered footer
 * views, in one position range. getItemViewType maps a position to a header key, footer key or
 * subclass type. createHolder turns that type back into the stored view or a layout inflated from
 * getLayoutRes. bindHolder converts the position into a data index and passes the row to
 * bindItemView with click listeners attached. Every change to headers, footers, data or selection
 * notifies the RecyclerView so positions are recomputed.
 */
package com.dallaza.base.android.kotlin.baseadapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;

/**
 * Description: Base {@link RecyclerView.Adapter} for {@link RecyclerView}
 *
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseRecyclerHolder> {

    /**
     * Shared instance of the companion type, built through its marker constructor with null.
     */
    public static final BaseRecyclerAdapterCompanion companion = new BaseRecyclerAdapterCompanion(null);
    /**
     * Header view types start here and grow by one per added header, so the first header gets
     * 1048576 and the second 1048577.
     */
    private final static int BASE_HEADER_ITEM_TYPE = 1_048_576;
    /**
     * Footer types start here the same way, staying clear of header keys and of the default item
     * type 0.
     */
    private final static int BASE_FOOTER_ITEM_TYPE = 2_097_152;
    private final Context context;
    /**
     * May be null; counts then treat it as empty, but addItem, removeItem and binding a data row
     * need a list.
     */
    private ArrayList<T> dataList;
    /**
     * Starts at -1, which no position takes; the setter rebinds every row.
     */
    private int selectedPosition;
    /**
     * Keyed by view type; SparseArray keeps keys ascending, so keyAt(i) is the type of the ith
     * header added.
     */
    private final SparseArray<View> headerViews = new SparseArray<>();
    private final SparseArray<View> footerViews = new SparseArray<>();
    private final LayoutInflater inflater;
    private Function2<? super Integer, ? super View, Unit> onItemClick;
    private Function2<? super Integer, ? super View, Unit> onItemLongClick;

    public BaseRecyclerAdapter(Context context, ArrayList<T> dataList) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.dataList = dataList;
        this.selectedPosition = -1;
        inflater = LayoutInflater.from(getContext());
    }

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    /**
     * When the mask has bit value 2 set, the list argument is dropped and null is used, as with
     * the one-argument constructor.
     */
    public BaseRecyclerAdapter(Context context, ArrayList dataList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? (ArrayList) null : dataList);
    }

    /**
     * ItemClickListener reads the callback through this at click time, so a callback set after
     * binding still fires.
     */
    public static final Function2 getOnItemClick(BaseRecyclerAdapter adapter) {
        return adapter.onItemClick;
    }

    public static final Function2 getOnItemLongClick(BaseRecyclerAdapter adapter) {
        return adapter.onItemLongClick;
    }

    private final int getHeaderCount() {
        return headerViews.size();
    }

    private final int getDataCount() {
        return dataList != null ? dataList.size() : 0;
    }

    private final int getFooterCount() {
        return footerViews.size();
    }

    private final boolean hasHeaders() {
        return getHeaderCount() > 0;
    }

    private final boolean hasFooters() {
        return getFooterCount() > 0;
    }

    private final boolean isHeaderPosition(int position) {
        return hasHeaders() && position < getHeaderCount();
    }

    private final boolean isFooterPosition(int position) {
        // Footers begin right after the last data row: with 2 headers and 3 rows, positions 5 and
        // up are footers.
        return hasFooters() && position >= getHeaderCount() + getDataCount();
    }

    private final int positionOf(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    public abstract int getLayoutRes(int viewType);

    /**
     * Add Header View
     */
    public final int addHeaderView(View header) {
        Intrinsics.checkParameterIsNotNull(header, "header");
        int type = getHeaderCount() + BASE_HEADER_ITEM_TYPE;

        headerViews.put(type, header);
        header.setTag(type);
        // The count now includes the new header, so count minus one is its position at the end of
        // the header block.
        notifyItemInserted(getHeaderCount() - 1);
        return type;
    }

    /**
     * Add Footer View
     */
    public final int addFooterView(View footer) {
        Intrinsics.checkParameterIsNotNull(footer, "footer");
        int type = getFooterCount() + BASE_FOOTER_ITEM_TYPE;

        footerViews.put(type, footer);
        footer.setTag(type);

        // The new footer's offset past the headers: with 3 rows and this as the first footer, 1 +
        // 3 - 1 gives 3; a null list has no rows, so only the footer count is used.
        int pos = dataList == null ? getFooterCount() - 1 : getFooterCount() + getDataCount() - 1;

        // Adding the header count moves it into the full range: with 1 header the example lands at
        // position 4, the last item.
        notifyItemInserted(hasHeaders() ? pos + getHeaderCount() : pos);
        return type;
    }

    protected final Context getContext() {
        return context;
    }

    protected final ArrayList<T> getDataList() {
        return dataList;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int value) {
        this.selectedPosition = value;
        notifyDataSetChanged();
    }

    public final ArrayList<T> getData() {
        return dataList;
    }

    /**
     * Add data to data list
     */
    public final void addItem(T data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // A null list is rejected, not created; supply one through setData or the constructor
        // first.
        if (dataList == null) {
            throw new IllegalStateException("data list has not been initial");
        } else {
            dataList.add(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Remove one item from data list
     *
     * @see #dataList
     */
    public final void removeItem(int position) {
        if (dataList == null) {
            throw new IllegalStateException("data list has not been initial");
        } else {
            // The position is a data index, not an adapter position, so headers are not counted;
            // an index out of range throws IndexOutOfBoundsException.
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Reset data list, {@code notifyDataSetChanged}.
     *
     * @see #dataList
     */
    public void setData(ArrayList<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public BaseRecyclerHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseRecyclerHolder holder;
        View view;
        // Header and footer types return their single stored view; a type from getItemType equal
        // to one of these keys would get that view too.
        if (hasHeaders() && headerViews.get(viewType) != null) {
            view = headerViews.get(viewType);
            Intrinsics.checkExpressionValueIsNotNull(view, "mHeaderViews.get(viewType)");
            holder = new BaseRecyclerHolder(view);
        } else if (hasFooters() && footerViews.get(viewType) != null) {
            view = footerViews.get(viewType);
            Intrinsics.checkExpressionValueIsNotNull(view, "mFooterViews.get(viewType)");
            holder = new BaseRecyclerHolder(view);
        } else {
            // attachToRoot is false because RecyclerView adds the item view itself, while parent
            // still supplies layout params.
            view = inflater.inflate(getLayoutRes(viewType), parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "mInflater.inflate(getAda\u2026viewType), parent, false)");
            holder = new BaseRecyclerHolder(view);
        }
        return holder;
    }

    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // With 2 headers, a null list and 1 footer this is 3.
        return getHeaderCount() + getDataCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        SparseArray<View> mViews;
        int pos;
        if (isHeaderPosition(position)) {
            pos = position;
            mViews = headerViews;
        } else if (isFooterPosition(position)) {
            // Subtracting rows and headers gives the footer index: 2 headers, 3 rows, position 6
            // gives 1, the second footer's key.
            pos = position - getDataCount() - getHeaderCount();
            mViews = footerViews;
        } else {
            // Data rows pass the raw adapter position, headers included, to getItemType.
            return getItemType(position);
        }
        return mViews.keyAt(pos);
    }

    public final void setOnItemClick(Function2<? super Integer, ? super View, Unit> function) {
        onItemClick = function;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup gridLayoutSpan = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows take every span of the grid, e.g. 3 of 3, while each
                    // data row takes 1.
                    return BaseRecyclerAdapter.this.isHeaderPosition(position) || BaseRecyclerAdapter.this.isFooterPosition(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            };

            gridLayoutManager.setSpanSizeLookup(gridLayoutSpan);
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int pos) {
        bindHolder(holder, pos);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(BaseRecyclerHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        super.onViewAttachedToWindow(holder);
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Staggered grids have no span lookup, so headers and footers are made full width per view
        // as it attaches.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(this.isHeaderPosition(positionOf(holder)) || this.isFooterPosition(positionOf(holder)));
        }
    }

    public void bindHolder(BaseRecyclerHolder holder, int pos) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Header and footer views arrive already built, so only data rows are bound here.
        if (!isHeaderPosition(pos) && !isFooterPosition(pos)) {
            // Shifts past the headers: with 2 headers, adapter position 2 is data index 0.
            final int position = pos - getHeaderCount();

            final View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            ArrayList<T> list = dataList;
            if (list == null) {
                Intrinsics.throwNpe();
            }
            T item = list.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "mDataList!![pos]");
            bindItemView(itemView, item, position);
            // Fresh listeners are set on each bind with this binding's data index; add and remove
            // call notifyDataSetChanged, which rebinds and refreshes them.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
        }
    }

    /**
     * Called for each data row bind with the row's data index, not its adapter position.
     */
    public abstract void bindItemView(View holderView, T itemData, int position);

    /**
     * Description: Custom ViewHolder
     *
     */
    public static final class BaseRecyclerHolder extends RecyclerView.ViewHolder {

        public BaseRecyclerHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
