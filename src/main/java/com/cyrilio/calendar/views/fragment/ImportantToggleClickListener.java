/*
 * Flips CreateUpcomingFragment's important flag on each click and restyles the importance text and
 * icon to match the new value.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.calendar.R;

/**
 * 紧要程度选择按钮
 */
final class ImportantToggleClickListener implements View.OnClickListener {
    final CreateUpcomingFragment fragment;

    ImportantToggleClickListener(CreateUpcomingFragment createUpcomingFragment) {
        this.fragment = createUpcomingFragment;
    }

    @Override
    public final void onClick(View view) {
        // The flag is toggled first and then read back, so the styling below reflects the state
        // after the click.
        CreateUpcomingFragment.setImportantState(this.fragment, !CreateUpcomingFragment.getImportantState(this.fragment));
        // True gives the accent color and ic_important, while false gives the secondary text color
        // and ic_common. The early return keeps the false-branch styling from overwriting the true
        // one.
        if (CreateUpcomingFragment.getImportantState(this.fragment)) {
            ((TextView) this.fragment.findCachedView(R.id.important_state_text)).setTextColor(this.fragment.getResources().getColor(R.color.colorAccent));
            ((ImageView) this.fragment.findCachedView(R.id.important_state_img)).setImageResource(R.drawable.ic_important);
            return;
        }
        ((TextView) this.fragment.findCachedView(R.id.important_state_text)).setTextColor(this.fragment.getResources().getColor(R.color.textColorSecondary));
        ((ImageView) this.fragment.findCachedView(R.id.important_state_img)).setImageResource(R.drawable.ic_common);
    }
}
