/*
 * Binds one memorial record to an item_memory row. The row shows the reminder time, the content,
 * and a reminder-date line whose form depends on the alarm and recurrence flags, plus swipe,
 * delete and edit click handlers. Every timestamp is formatted by CalendarUtils.formatTimestamp
 * from the record's remind time.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.util.CalendarUtils;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

public final class SubMemorialDayFragment$createMemoryAdapter$1 extends BaseRecyclerAdapter<CalendarMemory> {
	/**
	 * Kept as the owning fragment of this adapter.
	 */
	final SubMemorialDayFragment fragment;

	SubMemorialDayFragment$createMemoryAdapter$1(SubMemorialDayFragment fragment, Context context) {
		super(context, null, 2, null);
		this.fragment = fragment;
	}

	@Override
	public int getLayoutRes(int viewType) {
		return R.layout.item_memory;
	}

	@Override
	public void bindItemView(View itemView, CalendarMemory t, int position) {
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		Intrinsics.checkParameterIsNotNull(t, "t");
		TextView timeView = (TextView)itemView.findViewById(R.id.memory_remind_time);
		Intrinsics.checkExpressionValueIsNotNull(timeView, "itemView.memory_remind_time");
		// Time of day in 24-hour form with zero padding, for example 09:05.
		timeView.setText((CharSequence)CalendarUtils.formatTimestamp(CalendarUtils.INSTANCE, "HH:mm", t.getRemindTime(), null, 4, null));
		TextView contentView = (TextView)itemView.findViewById(R.id.memory_content);
		Intrinsics.checkExpressionValueIsNotNull(contentView, "itemView.memory_content");
		contentView.setText((CharSequence)t.getMemorialContent());
		TextView dateView = (TextView)itemView.findViewById(R.id.memory_remind_date);
		Intrinsics.checkExpressionValueIsNotNull(dateView, "itemView.memory_remind_date");
		String remindText;
		// There are three cases. Without an alarm, the line is a fixed text. A recurring alarm
		// shows a fixed prefix and only the month and day, because the year repeats. A one-off
		// alarm shows the full year, month and day. Both alarm cases end with the same fixed
		// suffix.
		if(!t.getNeedAlarm()) {
			remindText = "\u4e0d\u63d0\u9192";
		} else {
			StringBuilder builder;
			String date;
			if(t.getNeedRecurrence()) {
				builder = new StringBuilder();
				builder.append("\u6bcf\u5e74");
				date = CalendarUtils.formatTimestamp(CalendarUtils.INSTANCE, "MM\u6708dd\u65e5", t.getRemindTime(), null, 4, null);
			} else {
				builder = new StringBuilder();
				date = CalendarUtils.formatTimestamp(CalendarUtils.INSTANCE, "yyyy\u5e74MM\u6708dd\u65e5", t.getRemindTime(), null, 4,
						null);
			}
			remindText = builder.append(date).append("\u63d0\u9192").toString();
		}
		dateView.setText((CharSequence)remindText);
		((ConstraintLayout)itemView.findViewById(R.id.memory_content_container))
				.setOnClickListener((View.OnClickListener)new MemorySwipeClickListener(itemView));
		((TextView)itemView.findViewById(R.id.delete_memory))
				.setOnClickListener((View.OnClickListener)new MemoryDeleteClickListener(this, t));
		((TextView)itemView.findViewById(R.id.edit_memory))
				.setOnClickListener((View.OnClickListener)new MemoryDeleteClickListener2(this, t, itemView));
	}
}
