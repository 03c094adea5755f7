/*
 * RxJava consumer that, on each FreqDaySelect event, moves the AlertFrequencySelector to its third
 * picker fragment. It then makes the recurrence_rule label visible with a fixed text.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.FreqDaySelect;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

final class DailyRepeatConsumer<T> implements io.reactivex.functions.Consumer<FreqDaySelect> {
    final AlertFrequencySelector selector;

    DailyRepeatConsumer(AlertFrequencySelector selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(FreqDaySelect select) {
        // Uses the same integer pair as the switch in CustomRepeatConsumer; only the target
        // fragment differs.
        AlertFrequencySelector.switchFragment(this.selector, (BaseFragment) AlertFrequencySelector.getThirdPicker(this.selector), 2130771980, 2130771983);
        TextView ruleView = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
        Intrinsics.checkExpressionValueIsNotNull(ruleView, "recurrence_rule");
        // The label is shown before its text is set.
        ruleView.setVisibility(View.VISIBLE);
        // This second lookup is served from the selector's cache, so it yields the same TextView
        // as above.
        ruleView = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
        Intrinsics.checkExpressionValueIsNotNull(ruleView, "recurrence_rule");
        ruleView.setText((CharSequence)"按天重复");
    }
}
