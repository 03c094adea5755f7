/*
 * RxJava consumer that, on each FreqCustomSelect event, switches the AlertFrequencySelector to its
 * custom fragment. It then makes the recurrence_rule text view visible and sets a fixed label on
 * it.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.FreqCustomSelect;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

final class CustomRepeatConsumer<T> implements io.reactivex.functions.Consumer<FreqCustomSelect> {
    final AlertFrequencySelector selector;

    CustomRepeatConsumer(AlertFrequencySelector selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(FreqCustomSelect select) {
        AlertFrequencySelector.switchFragment(this.selector, (BaseFragment) AlertFrequencySelector.getCustomFragment(this.selector), 2130771980, 2130771983);
        // The view comes from the selector's view cache. If the lookup returns null, the check
        // below throws an exception before anything is shown.
        TextView ruleView = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
        Intrinsics.checkExpressionValueIsNotNull(ruleView, "recurrence_rule");
        // The label is shown before its text is set.
        ruleView.setVisibility(View.VISIBLE);
        ruleView = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
        Intrinsics.checkExpressionValueIsNotNull(ruleView, "recurrence_rule");
        // This fixed literal differs from the one DailyRepeatConsumer sets, so the label shows
        // which repeat mode was chosen last.
        ruleView.setText((CharSequence)"自定义");
    }
}
