/*
 * Shows a wheel of repeat intervals for a custom alert frequency, picked by the frequency_type
 * argument. Type 0 lists every 1 to 11 months, type 1 every 1 to 52 weeks and type 2 every 1 to
 * 364 days, each with a zero-padded count. The wheel starts on its first entry. Cancel uses a
 * shared click listener, and confirm uses one built with this fragment, which can read the type
 * through the static accessor. Views are found through a cache that is emptied when the fragment's
 * view is destroyed.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AlertFrequencyPickerFragment extends BaseFragment {
    /**
     * Maps layout ids to views already found in the current fragment view.
     */
    private HashMap viewCache;
    //静态实例对象
    public static final AlertFrequencyPickerFactory Companion = new AlertFrequencyPickerFactory(null);

    private int frequencyType;

    public static final int access$getFrequencyType$p(AlertFrequencyPickerFragment fragment) {
        return fragment.frequencyType;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Before the fragment has a view, this returns null and caches nothing, so a later call once
     * the view exists still finds it.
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
        // If the arguments or the key are missing, the type falls back to 0 (months); a type other
        // than 0, 1 or 2 leaves the list empty.
        this.frequencyType = arguments != null ? arguments.getInt("com.calendar.frequency_type", 0) : 0;
        ArrayList freqRange = new ArrayList();
        switch (this.frequencyType) {
            case 0:
                // Counts below 10 get a leading zero, so 7 becomes 每07个月.
                for (int i = 1; i <= 11; i++) {
                    //每 + i + 个月
                    freqRange.add(new StringBuilder().append('每').append(String.valueOf(i).length() == 1 ? "0" + i : String.valueOf(i)).append("个月").toString());
                }
                break;
            case 1:
                for (int i = 1; i <= 52; i++) {
                    //每 + i + 周

                    freqRange.add(new StringBuilder().append('每').append(String.valueOf(i).length() == 1 ? "0" + i : String.valueOf(i)).append('周').toString());
                }
                break;
            case 2:
                // Day counts are padded to three digits: 5 becomes 005 and 42 becomes 042.
                for (int i = 1; i <= 364; i++) {
                    freqRange.add(
                            //每
                            new StringBuilder().append('每')
                            .append(
                                    //00i/0i
                                    String.valueOf(i).length() == 1 ? "00" + i : String.valueOf(i).length() == 2 ? "0" + i : String.valueOf(i)
                            )
                            //天
                            .append('天').toString()
                    );
                }
        }

        //滚动选择器
        WheelView select = (WheelView)this.getCachedView(R.id.cus_select);
        select.setAdapter(new ArrayWheelAdapter((List) freqRange));
        ((WheelView)this.getCachedView(R.id.cus_select)).setLineSpacingMultiplier(1.4F);
        select = (WheelView)this.getCachedView(R.id.cus_select);
        select.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed hierarchy, so a recreated view never gets stale
        // lookups.
        this.clearViewCache();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_frequency_picker;
    }

    @Override
    protected void afterInit() {
        ((TextView)this.getCachedView(R.id.cus_cancel_pick)).setOnClickListener(CancelClickListener.INSTANCE);
        ((TextView)this.getCachedView(R.id.cus_ensure_pick)).setOnClickListener(new CustomFrequencyConfirmClickListener(this));
    }

}
