/*
 * Handles a failed save. An EmptyResultSetException, which SaveEmitter raises when the update
 * touches no row, shows a toast; any other error is printed. The activity finishes in both cases.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;

import io.reactivex.functions.Consumer;
import com.dallaza.base.android.kotlin.util.ToastUtils;

final class SaveErrorConsumer<T> implements Consumer<Throwable> {
	final SaveClickListener parent;

	SaveErrorConsumer(SaveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void accept(Throwable throwable) {
		if (throwable instanceof android.arch.persistence.room.EmptyResultSetException) {
			// The fixed message tells the user that the reminder to update no longer exists.
			ToastUtils.toast$default((Context) parent.activity,
					"您要更新的提醒不存在，可能您已在系统日历删除",
					0,
					4,
					(Object) null);
		} else {
			throwable.printStackTrace();
		}
		parent.activity.finish();
	}
}
