/*
 * Shows the almanac data for one date, fetched from LunarJNI, as one vertical list in which each
 * Almanac is a header row followed by its Cell rows. Beside it sits a non-scrolling indicator list
 * whose entries come from a string-array resource and whose selected position is treated as an
 * almanac index. initActivity flattens the almanacs into items and records in sizeMap the list row
 * where each almanac's header starts. That map links the two lists: it colours child rows, turns
 * an indicator index into a scroll target, and turns a scroll position back into an indicator
 * index. One Disposable field holds the pending timer, which is cancelled before each new timer
 * and in onDestroy.
 */
package com.cyrilio.calendar.views.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.ViewExtensionsKt;
import com.cyrilio.calendar.views.widgets.SmoothScrollerLinearLayoutManager;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Almanac;
import com.cyrilio.lunar.model.Cell;
import com.cyrilio.lunar.model.ModernTextModel;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

@SuppressLint("SetTextI18n")
public final class ModernChineseLunarActivity extends BaseActivity {

    public static final ModernChineseLunarLauncher Companion = new ModernChineseLunarLauncher(null);
    /**
     * Created on first use by findCachedView; maps a view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * Almanac index to the list row of that almanac's header, filled once in initActivity. Every
     * lookup below treats a missing key as an error and throws.
     */
    private final HashMap<Integer, Integer> sizeMap;
    /**
     * Flat list given to the text adapter: each Almanac followed by its cells, or by one
     * placeholder Cell when it has none.
     */
    private final ArrayList<ModernTextModel> items;
    /**
     * Indicator labels, copied from the string-array resource in initActivity.
     */
    private final ArrayList<String> indicators;
    /**
     * The pending timer started when scrolling stops; null when none is pending.
     */
    private Disposable disposable;

    /**
     * Both adapters are built lazily on the first getValue, so the getters below always return the
     * same instance.
     */
    private final Lazy textAdapterLazy =
            LazyKt.lazy(new ModernModelAdapterGetter(this));
    private final Lazy indicatorAdapterLazy =
            LazyKt.lazy(new ModernTextAdapterGetter(this));

    /**
     * Assigned in initActivity; any read before that throws UninitializedPropertyAccessException,
     * as the checks below show.
     */
    private LinearLayoutManager modernManager;
    private int year;
    private int month;
    private int day;
    /**
     * Almanac index to show first, read from the intent.
     */
    private int position;

    public ModernChineseLunarActivity() {
        sizeMap = new HashMap<>();
        items = new ArrayList<>();
        indicators = new ArrayList<>();
    }

    /**
     * Static forwarders that expose private members and fields of an instance to code outside it.
     * They add no logic of their own.
     */
    public static final int access$findIndexForOffset(ModernChineseLunarActivity activity, int offset) {
        return activity.findIndexForOffset(offset);
    }

    public static final BaseRecyclerAdapter access$getIndicatorAdapter(ModernChineseLunarActivity activity) {
        return activity.getIndicatorAdapter();
    }

    public static final void access$scrollToIndex(ModernChineseLunarActivity activity, int position, boolean smooth) {
        activity.scrollToIndex(position, smooth);
    }

    public static final void access$setDisposable(ModernChineseLunarActivity activity, Disposable disposable) {
        activity.disposable = disposable;
    }

    /**
     * Same uninitialised check as the other reads of modernManager: this fails if called before
     * initActivity has set the manager.
     */
    public static final LinearLayoutManager access$getModernManager(ModernChineseLunarActivity activity) {
        LinearLayoutManager manager = activity.modernManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mModernManager");
        }
        return manager;
    }

    public static final void access$disposeTimer(ModernChineseLunarActivity activity) {
        activity.disposeTimer();
    }

    public static final void access$hideIndicator(ModernChineseLunarActivity activity) {
        activity.hideIndicator();
    }

    public static final void access$showIndicator(ModernChineseLunarActivity activity) {
        activity.showIndicator();
    }

    public static final HashMap access$getSizeMap(ModernChineseLunarActivity activity) {
        return activity.sizeMap;
    }

    public static final BaseRecyclerAdapter access$createTextAdapter(ModernChineseLunarActivity activity) {
        return activity.createTextAdapter();
    }

    public static final BaseRecyclerAdapter access$createIndicatorAdapter(ModernChineseLunarActivity activity) {
        return activity.createIndicatorAdapter();
    }

    private BaseRecyclerAdapter<String> getIndicatorAdapter() {
        return (BaseRecyclerAdapter) indicatorAdapterLazy.getValue();
    }

    private BaseRecyclerAdapter<ModernTextModel> getTextAdapter() {
        return (BaseRecyclerAdapter) textAdapterLazy.getValue();
    }

    // Almanacs are shown as group rows, their cells as child rows below them.
    private BaseRecyclerAdapter<ModernTextModel> createTextAdapter() {

        // Row types are 10000 for an Almanac header and 10001 for a Cell, chosen by getItemType
        // from the runtime class of each item.
        return (BaseRecyclerAdapter) new BaseRecyclerAdapter<ModernTextModel>((Context) ModernChineseLunarActivity.this, null, 2, null) {

            @Override
            @SuppressLint("SetTextI18n")
            public void bindItemView(View view, ModernTextModel model, int position) {
                Intrinsics.checkParameterIsNotNull(view, "itemView");
                Intrinsics.checkParameterIsNotNull(model, "t");
                TextView featureView;
                String feature;
                // Both branches only choose featureView and feature. The shared setText after the
                // if/else fills in the feature text for either row type.
                if (this.getItemViewType(position) == 10000) {
                    Almanac almanac = (Almanac) model;
                    TextView groupNameView = (TextView) view.findViewById(R.id.modern_group_name);
                    Intrinsics.checkExpressionValueIsNotNull(groupNameView, "itemView.modern_group_name");
                    groupNameView.setText((CharSequence) almanac.getName());
                    TextView groupFeatureView = (TextView) view.findViewById(R.id.modern_group_feature);
                    Intrinsics.checkExpressionValueIsNotNull(groupFeatureView, "itemView.modern_group_feature");
                    String almanacFeature = almanac.getFeature();
                    Intrinsics.checkExpressionValueIsNotNull((Object) almanacFeature, "almanac.feature");
                    // The header's feature line is hidden when the almanac's feature is blank.
                    ViewExtensionsKt.setVisible((View) groupFeatureView, !StringsKt.isBlank((CharSequence) almanacFeature));
                    featureView = (TextView) view.findViewById(R.id.modern_group_feature);
                    Intrinsics.checkExpressionValueIsNotNull(featureView, "itemView.modern_group_feature");
                    feature = almanac.getFeature();
                } else {
                    // Any other view type binds nothing and returns early, leaving the recycled
                    // view as it was.
                    if (this.getItemViewType(position) != 10001) {
                        return;
                    }
                    Cell cell = (Cell) model;
                    TextView childNameView = (TextView) view.findViewById(R.id.modern_child_name);
                    Intrinsics.checkExpressionValueIsNotNull(childNameView, "itemView.modern_child_name");
                    StringBuilder nameBuilder = new StringBuilder().append(cell.getName());
                    String cellFeature = cell.getFeature();
                    Intrinsics.checkExpressionValueIsNotNull((Object) cellFeature, "cell.feature");
                    // A separator is appended to the name only when the cell has a non-blank
                    // feature, so a cell without one shows just its name.
                    childNameView.setText((CharSequence) nameBuilder.append(StringsKt.isBlank((CharSequence) cellFeature) ? "" : "\uff1a").toString());

                    TextView visibleNameView = (TextView) view.findViewById(R.id.modern_child_name);
                    Intrinsics.checkExpressionValueIsNotNull(visibleNameView, "itemView.modern_child_name");
                    String cellName = cell.getName();
                    Intrinsics.checkExpressionValueIsNotNull((Object) cellName, "cell.name");
                    // A child row whose name is blank hides its name view altogether.
                    ViewExtensionsKt.setVisible((View) visibleNameView, !StringsKt.isBlank((CharSequence) cellName));

                    // The name colour depends on which section (first, second or later) the row is in.
                    TextView coloredNameView = (TextView) view.findViewById(R.id.modern_child_name);
                    // Needs sizeMap to hold key 1, so at least two almanacs, or this throws. Rows
                    // before the second header get the first colour.
                    Object sectionStart = sizeMap.get(1);
                    if (sectionStart == null) {
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(sectionStart, "mSizeMap[1]!!");
                    Resources colorResources;
                    int colorRes;
                    // With sizeMap {0:0, 1:4, 2:9}, rows 1 to 3 take the first colour, rows 5 to 8
                    // the second, and row 10 onward the third. Header rows never reach this
                    // branch.
                    if (Intrinsics.compare(position, ((Number) sectionStart).intValue()) < 0) {
                        colorResources = ModernChineseLunarActivity.this.getResources();
                        colorRes = 2131099711;
                    } else {
                        sectionStart = sizeMap.get(1);
                        if (sectionStart == null) {
                            Intrinsics.throwNpe();
                        }

                        Intrinsics.checkExpressionValueIsNotNull(sectionStart, "mSizeMap[1]!!");
                        int secondStart = ((Number) sectionStart).intValue();
                        // Reached only for rows at or past the second header, and then key 2 must
                        // exist, so a third almanac is required here.
                        Object sectionEnd = sizeMap.get(2);
                        if (sectionEnd == null) {
                            Intrinsics.throwNpe();
                        }

                        Intrinsics.checkExpressionValueIsNotNull(sectionEnd, "mSizeMap[2]!!");
                        int thirdStart = ((Number) sectionEnd).intValue();
                        if (!(secondStart > position) && thirdStart > position) {
                            colorResources = ModernChineseLunarActivity.this.getResources();
                            colorRes = 2131099703;
                        } else {
                            colorResources = ModernChineseLunarActivity.this.getResources();
                            colorRes = 2131099708;
                        }
                    }
                    coloredNameView.setTextColor(colorResources.getColor(colorRes));
                    TextView childFeatureView = (TextView) view.findViewById(R.id.modern_child_feature);
                    Intrinsics.checkExpressionValueIsNotNull(childFeatureView, "itemView.modern_child_feature");
                    String childFeature = cell.getFeature();
                    Intrinsics.checkExpressionValueIsNotNull((Object) childFeature, "cell.feature");
                    ViewExtensionsKt.setVisible((View) childFeatureView, !StringsKt.isBlank((CharSequence) childFeature));
                    featureView = (TextView) view.findViewById(R.id.modern_child_feature);
                    Intrinsics.checkExpressionValueIsNotNull(featureView, "itemView.modern_child_feature");
                    feature = cell.getFeature();
                }

                featureView.setText((CharSequence) feature);
            }

            @Override
            public int getLayoutRes(int viewType) {
                // Any type other than 10000 uses the child layout.
                return viewType == 10000 ? 2131492988 : 2131492987;
            }

            @Override
            protected int getItemType(int position) {
                // Type follows the item's class: an Almanac is a header and anything else,
                // including the placeholder Cell, is a child.
                ArrayList<ModernTextModel> dataList = this.getDataList();
                if (dataList == null) {
                    Intrinsics.throwNpe();
                }

                return dataList.get(position) instanceof Almanac ? 10000 : 10001;
            }

        };
    }

    private BaseRecyclerAdapter<String> createIndicatorAdapter() {
        return (BaseRecyclerAdapter) (new BaseRecyclerAdapter<String>((Context) ModernChineseLunarActivity.this, null, 2, null) {

            @Override
            public void bindItemView(View view, String model, int position) {
                Intrinsics.checkParameterIsNotNull(view, "itemView");
                Intrinsics.checkParameterIsNotNull(model, "t");
                TextView contentView = (TextView) view.findViewById(R.id.indicator_content);
                Intrinsics.checkExpressionValueIsNotNull(contentView, "itemView.indicator_content");
                contentView.setText((CharSequence) model);
                // Dims every row except the adapter's selected position, which is the almanac
                // index set by scrollToIndex or the scroll listener.
                view.setAlpha(this.getSelectedPosition() == position ? 1.0F : 0.35F);
            }

            @Override
            public int getLayoutRes(int viewType) {
                return 2131492989;
            }
        });
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Each extra falls back to 0 when absent, so a missing position opens at the first
        // almanac.
        this.year = this.getIntent().getIntExtra("com.calendar.modern_year", 0);
        this.month = this.getIntent().getIntExtra("com.calendar.modern_month", 0);
        this.day = this.getIntent().getIntExtra("com.calendar.modern_day", 0);
        this.position = this.getIntent().getIntExtra("com.calendar.modern_position", 0);
        // The flattening loop below depends on the order this list has. sizeMap indices are
        // positions in it.
        ArrayList<Almanac> almanacs = LunarJNI.getAlmanacData(this.year, this.month, this.day);
        Intrinsics.checkExpressionValueIsNotNull(almanacs, "LunarJNI.getAlmanacData(mYear, mMonth, mDay)");
        Iterable almanacIterable = (Iterable) almanacs;
        int index = 0;
        int lastRow = -1;

        // sizeMap maps each almanac index to the list row of its group header
        Iterator iterator;
        for (iterator = almanacIterable.iterator(); iterator.hasNext(); ++index) {
            Object next = iterator.next();
            // Guard against the int index wrapping past Integer.MAX_VALUE. It raises an overflow
            // error rather than storing a negative key.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Almanac almanac = (Almanac) next;
            // A header plus one placeholder row, the count used when the almanac has no cells.
            int rowCount = 2;
            // lastRow is the row of the previous almanac's last line, so the header goes one row
            // after it. The first almanac starts at row 0.
            sizeMap.put(index, lastRow + 1);
            this.items.add(almanac);
            Intrinsics.checkExpressionValueIsNotNull(almanac, "almanac");
            ArrayList<Cell> data = almanac.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "almanac.data");

            Collection cells;
            if (!((Collection) data).isEmpty()) {
                cells = almanac.getData();
            } else {
                // An almanac with no cells still gets one child row, which keeps rowCount at 2 and
                // the following offsets correct.
                cells = CollectionsKt.arrayListOf(new Cell[]{new Cell("无", "")});
            }

            this.items.addAll(cells);
            ArrayList<Cell> currentData = almanac.getData();
            Intrinsics.checkExpressionValueIsNotNull(currentData, "almanac.data");
            if (!((Collection) currentData).isEmpty()) {
                // Header plus one row per cell. For example, 3 cells give 4 rows, so after almanac
                // 0 lastRow is 3 and almanac 1 starts at row 4.
                rowCount = almanac.getData().size() + 1;
            }

            lastRow += rowCount;
        }

        // Must be set before scrollToIndex and any scroll callback, since both read modernManager.
        this.modernManager = (LinearLayoutManager) (new SmoothScrollerLinearLayoutManager((Context) this, 1, false));
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.modern_text_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "modern_text_list");
        LinearLayoutManager manager = this.modernManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mModernManager");
        }

        recyclerView.setLayoutManager((RecyclerView.LayoutManager) manager);
        recyclerView = (RecyclerView) this.findCachedView(R.id.modern_text_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "modern_text_list");
        recyclerView.setAdapter((RecyclerView.Adapter) this.getTextAdapter());
        // The text adapter gets its data only after it is attached and sizeMap is complete,
        // because binding child rows reads sizeMap.
        this.getTextAdapter().setData(this.items);
        recyclerView = (RecyclerView) this.findCachedView(R.id.modern_text_indicator);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "modern_text_indicator");
        // The indicator list refuses to scroll in either direction, so all its rows stay where the
        // layout puts them.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this, 1, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        }));
        recyclerView = (RecyclerView) this.findCachedView(R.id.modern_text_indicator);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "modern_text_indicator");
        recyclerView.setAdapter((RecyclerView.Adapter) this.getIndicatorAdapter());
        String[] indicatorNames = this.getResources().getStringArray(2130903043);
        Intrinsics.checkExpressionValueIsNotNull(indicatorNames, "resources.getStringArray(R.array.modern_indicator)");

        for (String indicatorName : indicatorNames) {
            this.indicators.add(indicatorName);
        }

        this.getIndicatorAdapter().setData(this.indicators);
        // Jumps without animation so the header of the requested almanac is at the top on first
        // display. The intent position must be a key in sizeMap.
        this.scrollToIndex(this.position, false);
        this.getIndicatorAdapter().setSelectedPosition(this.position);
    }

    @Override
    protected int getLayoutId() {
        return 2131492899;
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A view that findViewById cannot find is stored as null and looked up again on the next
        // call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void setListener() {
        ((ImageView) this.findCachedView(R.id.home)).setOnClickListener((View.OnClickListener) (new ModernFinishListener(this)));
        // Indicator clicks are handled by ModernItemClickListener, which gets the click callback
        // as a two-argument function.
        this.getIndicatorAdapter().setOnItemClick((Function2) (new ModernItemClickListener(this)));
        ((RecyclerView) this.findCachedView(R.id.modern_text_list)).addOnScrollListener((RecyclerView.OnScrollListener) (new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                // Once the list settles, the indicator selects the section for the first visible
                // row, and any earlier timer is replaced so only the latest one runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ModernChineseLunarActivity.this.getIndicatorAdapter().setSelectedPosition(ModernChineseLunarActivity.this.findIndexForOffset(access$getModernManager(ModernChineseLunarActivity.this).findFirstVisibleItemPosition()));
                    ModernChineseLunarActivity.this.disposeTimer();
                    // Hide the indicator again two seconds after scrolling stops.
                    ModernChineseLunarActivity.this.disposable = Observable.timer(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) (new ModernListenerTickConsumer(ModernChineseLunarActivity.this)));
                } else {
                    // While the list is dragged or settling, the pending timer is cancelled. The
                    // show animation starts only if the indicator is not already visible, so it
                    // does not replay on every state change.
                    ModernChineseLunarActivity.this.disposeTimer();
                    RecyclerView indicatorView = (RecyclerView) ModernChineseLunarActivity.this.findCachedView(R.id.modern_text_indicator);
                    Intrinsics.checkExpressionValueIsNotNull(indicatorView, "modern_text_indicator");
                    if (indicatorView.getVisibility() != View.VISIBLE) {
                        ModernChineseLunarActivity.this.showIndicator();
                    }
                }

            }
        }));
    }

    /**
     * Disposes the current timer, if any, and clears the field. Calling it again with nothing
     * pending does nothing.
     */
    private final void disposeTimer() {
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }

        this.disposable = (Disposable) null;
    }

    private final void showIndicator() {
        // The animation is started first and its listener attached afterwards. What happens when
        // it ends is left to ShowAnimationListener.
        Animation animation = AnimationUtils.loadAnimation((Context) this, 2130771982);
        ((RecyclerView) this.findCachedView(R.id.modern_text_indicator)).startAnimation(animation);
        animation.setAnimationListener((Animation.AnimationListener) (new ShowAnimationListener(this)));
    }

    private final void hideIndicator() {
        // Mirror of showIndicator with the other animation resource, ending in
        // ModernLunarAnimationListener.
        Animation animation = AnimationUtils.loadAnimation((Context) this, 2130771983);
        ((RecyclerView) this.findCachedView(R.id.modern_text_indicator)).startAnimation(animation);
        animation.setAnimationListener((Animation.AnimationListener) (new ModernLunarAnimationListener(this)));
    }

    // Finds the indicator section that the given list position belongs to.
    private final int findIndexForOffset(int offset) {
        // offset is a list row, normally the first visible one. The result is an almanac index in
        // the range 0 to sectionCount - 1.
        int sectionCount = this.sizeMap.size();
        LinearLayoutManager manager = this.modernManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mModernManager");
        }

        // When row 0 is fully visible the first section always wins, and when the last row is
        // fully visible the last one does, whatever offset is.
        if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
            return 0;
        } else {
            manager = this.modernManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mModernManager");
            }

            if (manager.findLastCompletelyVisibleItemPosition() == this.getTextAdapter().getItemCount() - 1) {
                return sectionCount - 1;
            } else {
                int index = 0;

                while (true) {
                    // Finds the first section whose header row lies below offset. Section 0 starts
                    // at row 0, so it never matches for a non-negative offset.
                    if (index < sectionCount) {
                        Object sectionStart = this.sizeMap.get(index);
                        if (sectionStart == null) {
                            Intrinsics.throwNpe();
                        }

                        Intrinsics.checkExpressionValueIsNotNull(sectionStart, "mSizeMap[i]!!");
                        if (Intrinsics.compare(offset, ((Number) sectionStart).intValue()) < 0) {
                            manager = this.modernManager;
                            if (manager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mModernManager");
                            }

                            int lastVisible = manager.findLastCompletelyVisibleItemPosition();
                            sectionStart = this.sizeMap.get(index);
                            if (sectionStart == null) {
                                Intrinsics.throwNpe();
                            }

                            Intrinsics.checkExpressionValueIsNotNull(sectionStart, "mSizeMap[i]!!");
                            // Picks the next section when more of its rows are fully visible than
                            // rows of the current section remain above its header. For example,
                            // with sizeMap {0:0, 1:4, 2:9}, offset 2 and last visible row 8, the
                            // check 8 - 4 = 4 > 4 - 2 = 2 returns 1; with last visible row 5, 1 >
                            // 2 fails and 0 is returned.
                            if (Intrinsics.compare(lastVisible, ((Number) sectionStart).intValue()) > 0) {
                                sectionStart = this.sizeMap.get(index);
                                if (sectionStart == null) {
                                    Intrinsics.throwNpe();
                                }

                                Intrinsics.checkExpressionValueIsNotNull(sectionStart, "mSizeMap[i]!!");
                                int visibleInSection = lastVisible - ((Number) sectionStart).intValue();
                                sectionStart = this.sizeMap.get(index);
                                if (sectionStart == null) {
                                    Intrinsics.throwNpe();
                                }

                                if (visibleInSection > ((Number) sectionStart).intValue() - offset) {
                                    return index;
                                }
                            }

                            return index - 1;
                        }

                        ++index;
                        continue;
                    }

                    // No header lies below offset, so offset is in the last section.
                    index = sectionCount - 1;
                    break;
                }

                return index;
            }
        }
    }

    /**
     * position is an almanac index, mapped to its header row through sizeMap; an index with no
     * entry throws.
     */
    private final void scrollToIndex(int position, boolean smooth) {
        if (smooth) {
            RecyclerView textList = (RecyclerView) this.findCachedView(R.id.modern_text_list);
            Object row = this.sizeMap.get(position);
            if (row == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(row, "mSizeMap[position]!!");
            // The smooth path lets RecyclerView choose where the header lands. The else branch
            // pins the header to the top with offset 0.
            textList.smoothScrollToPosition(((Number) row).intValue());
        } else {
            LinearLayoutManager manager = this.modernManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mModernManager");
            }

            Object row = this.sizeMap.get(position);
            if (row == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(row, "mSizeMap[position]!!");
            manager.scrollToPositionWithOffset(((Number) row).intValue(), 0);
        }

        // Selecting here makes the indicator match the target at once, even before a smooth scroll
        // has finished.
        this.getIndicatorAdapter().setSelectedPosition(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending timer so its callback does not run after the activity is destroyed.
        this.disposeTimer();
    }

}
