package com.cyrilio.calendar.views.activity;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import com.cyrilio.calendar.database.CalendarReminder;
import com.cyrilio.calendar.database.DatabaseProvider;

/**
 * Builds the updated reminder, keeping the existing id and event id, and emits the count returned
 * by update; no row under that id (gone with its system calendar event) is Room's empty result.
 */
final class SaveEmitter implements SingleOnSubscribe<Integer> {
	final SaveClickListener parent;
	final String title;
	final String remark;
	final StringBuilder gaps;
	final String rule;
	final String location;

	SaveEmitter(SaveClickListener parent, String title, String remark, StringBuilder gaps, String rule, String location) {
		this.parent = parent;
		this.title = title;
		this.remark = remark;
		this.gaps = gaps;
		this.rule = rule;
		this.location = location;
	}

	@Override
	public final void subscribe(SingleEmitter<Integer> e) {
		Intrinsics.checkParameterIsNotNull(e, "e");
		// An empty title is stored as the fixed placeholder string. SaveSuccessConsumer
		// substitutes the same string so the database and system calendar match.
		CalendarReminder newReminder = new CalendarReminder(UpdateReminderActivity.getReminder(parent.activity).getId(),
				UpdateReminderActivity.getReminder(parent.activity).getEventId(),
				title.length() == 0 ? "无标题" : title,
				remark,
				UpdateReminderActivity.getRemindTime(parent.activity),
				UpdateReminderActivity.isRepeat(parent.activity),
				gaps.toString(),
				rule,
				location
		);
		int count = DatabaseProvider.INSTANCE.getReminderDao().update(newReminder);
		if (count > 0) e.onSuccess(count); else e.onError(new android.arch.persistence.room.EmptyResultSetException("no reminder " + newReminder.getId()));
	}
}
