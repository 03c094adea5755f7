package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;

/**
 * Tab listener that recolours a tab's custom view. a() and b() each set the tab_text view to a
 * different colour, and c() does nothing.
 */
public final class MainTabSelectionColorizer implements android.support.design.widget.cm {
    final MainActivity activity;

    MainTabSelectionColorizer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(android.support.design.widget.cr tab) {
        // A null tab, a tab without a custom view, or a view without a tab_text child is skipped
        // silently.
        if (tab != null) {
            View it = tab.a();
            if (it != null) {
                TextView tabText = (TextView) it.findViewById(R.id.tab_text);
                if (tabText != null) {
                    tabText.setTextColor(this.activity.getResources().getColor(2131099703));
                }
            }
        }
    }

    @Override
    public void b(android.support.design.widget.cr tab) {
        if (tab != null) {
            View it = tab.a();
            if (it != null) {
                TextView tabText = (TextView) it.findViewById(R.id.tab_text);
                if (tabText != null) {
                    tabText.setTextColor(this.activity.getResources().getColor(2131099708));
                }
            }
        }
    }

    @Override
    public void c(android.support.design.widget.cr tab) {
    }
}
