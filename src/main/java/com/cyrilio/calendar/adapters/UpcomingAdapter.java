package com.cyrilio.calendar.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.calendar.util.ViewExtensionsKt;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

/**
 * description 待办事项适配器
 */
public final class UpcomingAdapter extends BaseRecyclerAdapter<CalendarUpcoming>{
    public UpcomingAdapter(Context context) {
        // mask 2: the second constructor argument takes its default value
        super(context, null, 2, null);
    }

    /**
     * Static accessor that lets FinishedUpdateConsumer, in this package, reach the adapter's
     * context.
     */
    public static final Context contextOf(UpcomingAdapter adapter) {
        return adapter.getContext();
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_upcoming;
    }

    /**
     * Every view is reset and every listener rebuilt on each bind, so recycled rows take the
     * current item's state and id.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public void bindItem(View itemView, final CalendarUpcoming item, int position) {
        TextView textView = (TextView)itemView.findViewById(R.id.upcoming_content);
        textView.setText(item.getUpcomingContent());
        textView = (TextView)itemView.findViewById(R.id.upcoming_time);
        // The time view hides unless the remind time is above 0. Its text is still set below.
        ViewExtensionsKt.setVisible(textView, item.getRemindTime() > 0L);
        textView = (TextView)itemView.findViewById(R.id.upcoming_time);
        textView.setText(CalendarUtils.formatTimestamp(CalendarUtils.INSTANCE, null, item.getRemindTime(), null, 5, null));
        ((ImageView)itemView.findViewById(R.id.upcoming_important)).setImageResource(item.isImportant() ? R.drawable.ic_important : R.drawable.ic_unimportant);
        // Assigned in both branches and reused for the time view, so time and content share one
        // colour.
        int colorRes;
        // 16 is the strike-through paint flag
        if (item.getHasFinished()) {
            ((ImageView)itemView.findViewById(R.id.upcoming_finished)).setImageResource(R.drawable.ic_checked);
            // Both branches set icon, paint flags and colour. Skipping one would leave a recycled
            // row's stale strike-through.
            textView = (TextView)itemView.findViewById(R.id.upcoming_content);
            TextView contentView = (TextView)itemView.findViewById(R.id.upcoming_content);
            textView.setPaintFlags(contentView.getPaintFlags() | 16);
            textView = (TextView)itemView.findViewById(R.id.upcoming_content);
            colorRes = R.color.paint_text_color;
            Resources resources = this.getContext().getResources();
            textView.setTextColor(resources.getColor(colorRes));
        } else {
            ((ImageView)itemView.findViewById(R.id.upcoming_finished)).setImageResource(R.drawable.ic_unchecked);
            textView = (TextView)itemView.findViewById(R.id.upcoming_content);
            TextView contentView = (TextView)itemView.findViewById(R.id.upcoming_content);
            // -17 is ~16 and clears only the strike-through bit: flags 81 become 65.
            textView.setPaintFlags(contentView.getPaintFlags() & -17);
            textView = (TextView)itemView.findViewById(R.id.upcoming_content);
            colorRes = R.color.dark_text_color;
            Resources resources = this.getContext().getResources();
            textView.setTextColor(resources.getColor(colorRes));
        }

        Resources resources = this.getContext().getResources();
        ((TextView)itemView.findViewById(R.id.upcoming_time)).setTextColor(resources.getColor(colorRes));
        textView = (TextView)itemView.findViewById(R.id.finished_time);
        // The finished time is shown only for finished items, although its text is written on
        // every bind.
        ViewExtensionsKt.setVisible(textView, item.getHasFinished());
        textView = (TextView)itemView.findViewById(R.id.finished_time);
        textView.setText("完成于" + CalendarUtils.formatTimestamp(CalendarUtils.INSTANCE, null, item.getFinishedTime(), null, 5, null));
        ((ImageView)itemView.findViewById(R.id.upcoming_important)).setOnClickListener(new ImportantClickListener(item));
        ((ConstraintLayout)itemView.findViewById(R.id.upcoming_content_container)).setOnClickListener(new ItemViewClickListener(itemView));
        ((ImageView)itemView.findViewById(R.id.upcoming_finished)).setOnClickListener(new FinishedClickListener(this, item));
        ((TextView)itemView.findViewById(R.id.delete_upcoming)).setOnClickListener(new UpcomingDeleteClickListener(this, item));
        ((TextView)itemView.findViewById(R.id.edit_upcoming)).setOnClickListener(new EditUpcomingClickListener(this, item, itemView));
    }

}
