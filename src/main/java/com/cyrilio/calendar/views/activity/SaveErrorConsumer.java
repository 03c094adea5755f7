package com.cyrilio.calendar.views.activity;

import android.content.Context;

import a.a.d.f;
import com.dallaza.base.android.kotlin.util.ToastUtils;

/**
 * Every failure closes the screen. Only the one exception type shows the toast saying the reminder
 * no longer exists.
 */
final class SaveErrorConsumer<T> implements f<Throwable> {
	final SaveClickListener parent;

	SaveErrorConsumer(SaveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void a(Throwable throwable) {
		if (throwable instanceof android.arch.b.b.b_2) {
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
