/*
 * Recolours tab labels in MainActivity's TabLayout as the selection changes, taking each colour
 * from the activity's resources.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;

/**
 * Tab listener that recolours a tab's custom view. onTabSelected() and onTabUnselected() each set the tab_text view to a
 * different colour, and onTabReselected() does nothing.
 */
public final class MainTabSelectionColorizer implements android.support.design.widget.TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    MainTabSelectionColorizer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(android.support.design.widget.TabLayout.Tab tab) {
        // A null tab, custom view or tab_text view skips the recolour without throwing, so tabs
        // without that layout keep their colour.
        if (tab != null) {
            View it = tab.getCustomView();
            if (it != null) {
                TextView tabText = (TextView) it.findViewById(R.id.tab_text);
                if (tabText != null) {
                    // The selected colour uses the same resource value that the auspicious screen
                    // gives its active tab text.
                    tabText.setTextColor(this.activity.getResources().getColor(2131099703));
                }
            }
        }
    }

    @Override
    public void onTabUnselected(android.support.design.widget.TabLayout.Tab tab) {
        if (tab != null) {
            View it = tab.getCustomView();
            if (it != null) {
                TextView tabText = (TextView) it.findViewById(R.id.tab_text);
                if (tabText != null) {
                    tabText.setTextColor(this.activity.getResources().getColor(2131099708));
                }
            }
        }
    }

    /**
     * Tapping the tab that is already selected leaves its colour unchanged.
     */
    @Override
    public void onTabReselected(android.support.design.widget.TabLayout.Tab tab) {
    }
}
