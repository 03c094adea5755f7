/*
 * Supplies the child views a ViewSwitcher asks for through makeView. Each call builds a new
 * centred TextView coloured with the fragment's lunar font colour.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.cyrilio.calendar.R;

final class FortuneTextViewFactory implements ViewSwitcher.ViewFactory {
    final ChineseLunarFragment fragment;

    FortuneTextViewFactory(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    public final TextView createTextView() {
        FragmentActivity activity = fragment.getActivity();
        // Throws NullPointerException when the fragment has no activity, because the TextView
        // needs it as its Context.
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        TextView textView = new TextView(activity);
        // The float overload of setTextSize uses scaled pixels, so this is 32sp.
        textView.setTextSize(32.0F);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(fragment.getResources().getColor(R.color.lunar_font_color));
        return textView;
    }

    @Override
    public View makeView() {
        return this.createTextView();
    }
}
