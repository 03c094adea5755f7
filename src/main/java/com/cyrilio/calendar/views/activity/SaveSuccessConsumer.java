/*
 * On a successful save, updates the system calendar event under the reminder's event id, then
 * shows a confirmation toast and finishes the activity. The same empty-title default as
 * SaveEmitter is applied, so the event and the database row get the same title.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.cyrilio.calendar.util.CalendarProvider;
import com.dallaza.base.android.kotlin.util.ToastUtils;

final class SaveSuccessConsumer<T> implements Consumer<Integer> {
	final SaveClickListener parent;
	final String title;
	final String remark;
	final String location;
	final String rule;

	SaveSuccessConsumer(SaveClickListener parent, String title, String remark, String location, String rule) {
		this.parent = parent;
		this.title = title;
		this.remark = remark;
		this.location = location;
		this.rule = rule;
	}

	/**
	 * SaveEmitter emits success only for counts above zero, so the guard passes for every value
	 * coming from it.
	 */
	@Override
	public final void accept(Integer integer) {
		// 数据库有记录被更新时才同步到系统日历
		if (Intrinsics.compare(integer.intValue(), 0) > 0) {
			// Remind time, alert minutes and repeat flag are read from the activity at this point,
			// not captured when save was clicked.
			CalendarProvider.instance.updateEvent(parent.activity, UpdateReminderActivity.getReminder(parent.activity).getEventId(),
					title.length() == 0 ? "无标题" : title,
					remark,
					UpdateReminderActivity.getRemindTime(parent.activity),
					location,
					UpdateReminderActivity.getAlertMinutes(parent.activity),
					UpdateReminderActivity.isRepeat(parent.activity),
					rule);
			ToastUtils.toast$default((Context) parent.activity,
					"更新成功",
					0,
					4,
					(Object) null);
			parent.activity.finish();
		}
	}
}
