/*
 * Lets the user choose how often an alert repeats from six options: no repeat, yearly, monthly,
 * weekly, daily and custom. The options sit in a three-column grid that highlights the selected
 * index. The starting index comes from arguments written by setFrequencyArguments, and initViews
 * reads it only when the need-get flag is set. The selection index, its text, a Calendar made with
 * the fragment and an optional three-argument callback are exposed through static accessors.
 * FreqSelectContent and FreqWeeksContent subscriptions are made in setupListeners and unregistered
 * in onDestroy.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.FrequencyEntity;
import com.cyrilio.calendar.event.FreqSelectContent;
import com.cyrilio.calendar.event.FreqWeeksContent;
import com.dallaza.base.android.kotlin.ContactPicker;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AlertFrequencySelectFragment extends BaseFragment {

    private HashMap viewCache;

    /**
     * Index into the six options, where 0 is no repeat; initViews applies it to the adapter as the
     * highlighted position.
     */
    int selectedFrequency;
    String selectedText = "";
    BaseRecyclerAdapter<FrequencyEntity> frequencyAdapter;
    /**
     * Captured when the fragment is created and exposed only through its accessor.
     */
    private final Calendar calendar = Calendar.getInstance();
    Function3<? super Boolean, ? super String, ? super String,
            Unit> resultCallback;

    //静态实例对象
    public static final ConstructorOnlyStub Companion =
            new ConstructorOnlyStub(null);

    /* Accessors used by the listener classes of this fragment. */
    public static final String access$getSelectedText$p(AlertFrequencySelectFragment fragment) {
        return fragment.selectedText;
    }

    public static final void access$setSelectedFrequency$p(AlertFrequencySelectFragment fragment, int selectedFrequency) {
        fragment.selectedFrequency = selectedFrequency;
    }

    public static final void access$setSelectedText$p(AlertFrequencySelectFragment fragment, String selectedText) {
        fragment.selectedText = selectedText;
    }

    public static final Calendar access$getCalendar$p(AlertFrequencySelectFragment fragment) {
        return fragment.calendar;
    }

    public static final Function3 access$getResultCallback$p(AlertFrequencySelectFragment fragment) {
        return fragment.resultCallback;
    }

    public static final int access$getSelectedFrequency$p(AlertFrequencySelectFragment fragment) {
        return fragment.selectedFrequency;
    }

    public static final BaseRecyclerAdapter access$getFrequencyAdapter$p(AlertFrequencySelectFragment fragment) {
        return fragment.frequencyAdapter;
    }


    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Writes the index and the flag into the existing arguments when there are any, so other keys
     * survive; otherwise it puts them in a new bundle set as the arguments.
     */
    public final void setFrequencyArguments(int freqIndex, boolean needGet) {
        if (this.getArguments() != null) {
            Bundle selectedArguments = this.getArguments();
            if (selectedArguments == null) {
                Intrinsics.throwNpe();
            }

            selectedArguments.putInt("com.calendar.freq_selected", freqIndex);
            Bundle needGetArguments = this.getArguments();
            if (needGetArguments == null) {
                Intrinsics.throwNpe();
            }

            needGetArguments.putBoolean("com.calendar.freq_need_get", needGet);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("com.calendar.freq_selected", freqIndex);
            bundle.putBoolean("com.calendar.freq_need_get", needGet);
            this.setArguments(bundle);
        }
    }

    public final void setResultCallback(@Nullable Function3<? super Boolean, ? super String,
            ? super String, Unit> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    protected void setupListeners() {
        // Each event type gets its own consumer and error printer, and both consumers are built
        // with this fragment.
        ContactPicker.subscribe$default(
                ContactPicker.Companion.getInstance(),
                this,
                FreqSelectContent.class,

                new FrequencyChoiceConsumer(this),
                ErrorPrinterI.INSTANCE,
                null,
                16, null
        );
        ContactPicker.subscribe$default(
                ContactPicker.Companion.getInstance(),
                this,
                FreqWeeksContent.class,
                new FrequencyResultConsumer
                        (this),
                ErrorPrinterK.INSTANCE,
                null,
                16,
                null
        );
    }

    /**
     * While the fragment has no view, this returns null and caches nothing.
     */
    public View getCachedView(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cacheView = (View) this.viewCache.get(resourceId);
        if (cacheView == null) {
            View fragmentView = this.getView();
            if (fragmentView == null) {
                cacheView = null;
            } else {
                cacheView = fragmentView.findViewById(resourceId);
                this.viewCache.put(resourceId, cacheView);
            }
        }

        return cacheView;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // When the need-get flag is false or absent, selectedFrequency keeps its current value,
        // which is 0 for a fresh fragment.
        if (arguments != null ? arguments.getBoolean("com.calendar.freq_need_get") : false) {
            arguments = this.getArguments();
            this.selectedFrequency = arguments != null ? arguments.getInt("com.calendar.freq_selected") : 0;
        }

        // List order defines the index stored in selectedFrequency and freq_selected; for example,
        // 3 is weekly and 5 is custom.
        final ArrayList<FrequencyEntity> freqList = CollectionsKt.arrayListOf(
                new FrequencyEntity[]{
                new FrequencyEntity("不重复"),
                new FrequencyEntity("每年"),
                new FrequencyEntity("按月"),
                new FrequencyEntity("按周"),
                new FrequencyEntity("按天"),
                new FrequencyEntity("自定义")
        });

        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Context context = (Context) activity;
        // frequencyAdapter only exists after this runs, so afterInit and the adapter accessor
        // depend on initViews having been called first.
        this.frequencyAdapter = new BaseRecyclerAdapter
                <FrequencyEntity>(context, freqList) {
            @Override
            public int getLayoutRes(int position) {
                return R.layout.item_alert_content;
            }

            @Override
            public void bindItemView(@NotNull View itemView, @NotNull FrequencyEntity t, int position) {
                TextView contentView = (TextView)itemView.findViewById(R.id.alert_content);
                contentView.setText((CharSequence) t.getValue());
                // Both branches set the text color and the background, because item views are
                // recycled and a view that was highlighted before must be reset.
                if (this.getSelectedPosition() == position) {
                    FragmentActivity hostActivity = AlertFrequencySelectFragment.this.getActivity();
                    if (hostActivity == null) {
                        Intrinsics.throwNpe();
                    }
                    ((TextView)itemView.findViewById(R.id.alert_content)).setTextColor(
                            hostActivity.getResources().getColor(
                                    R.color.colorText_Alarm_Selected)
                    );
                    ((TextView)itemView.findViewById(R.id.alert_content)).setBackgroundResource(R.drawable.select_item_bg);
                } else {
                    FragmentActivity hostActivity = AlertFrequencySelectFragment.this.getActivity();
                    if (hostActivity == null) {
                        Intrinsics.throwNpe();
                    }
                    ((TextView)itemView.findViewById(R.id.alert_content))
                            .setTextColor(
                                    hostActivity.getResources()
                                            .getColor(R.color.colorText_Content)
                            );
                    ((TextView)itemView.findViewById(R.id.alert_content)).setBackgroundResource(R.drawable.content_bg);
                }

            }
        };

        RecyclerView freqListView = (RecyclerView)this.getCachedView(R.id.freq_select_list);
        BaseRecyclerAdapter<FrequencyEntity> adapter = this.frequencyAdapter;

        freqListView.setAdapter(adapter);
        freqListView = (RecyclerView)this.getCachedView(R.id.freq_select_list);
        activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        context = (Context) activity;
        // Three columns, orientation 1 (vertical) and no reversal, so the six options form two
        // rows of three.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3, 1, false);
        freqListView.setLayoutManager(layoutManager);
        adapter = this.frequencyAdapter;

        adapter.setSelectedPosition(this.selectedFrequency);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the same ContactPicker instance it subscribed to in
        // setupListeners.
        ContactPicker.Companion
                .getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so lookups after the view is recreated find the new views.
        this.clearViewCache();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_freque_picker;
    }

    @Override
    protected void afterInit() {
        BaseRecyclerAdapter<FrequencyEntity> adapter = this.frequencyAdapter;

        // Item clicks go to a handler built with this fragment, while the close button uses one
        // shared listener instance.
        adapter.setOnItemClick(new FrequencyOptionClickHandler(this));
        ((TextView)this.getCachedView(R.id.close_picker))
                .setOnClickListener(DialogOpenClickListener.INSTANCE);
    }

}
