/*
 * Event consumer that writes the name carried by each FortuneInfoChangeEvent into the fragment's
 * daily_fortune_name text view.
 */
package com.cyrilio.calendar.views.fragment;

import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.FortuneInfoChangeEvent;

final class FortuneNameConsumer<T> implements io.reactivex.functions.Consumer<FortuneInfoChangeEvent> {
    final ChineseLunarFragment fragment;

    FortuneNameConsumer(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(FortuneInfoChangeEvent event) {
        TextView textView = (TextView) fragment._$_findCachedViewById(R.id.daily_fortune_name);
        // Throws if the view lookup returns null, for example before the fragment's view exists,
        // instead of failing later on setText.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "daily_fortune_name");
        textView.setText(event.getName());
    }
}
