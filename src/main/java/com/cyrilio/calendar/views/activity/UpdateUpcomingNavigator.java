/*
 * Starts UpdateUpcomingActivity for one upcoming item, passing it as a Parcelable in the intent
 * extras under a fixed key, so the receiving side must read the same key.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.cyrilio.calendar.database.CalendarUpcoming;

public final class UpdateUpcomingNavigator {

	public final void start(Context context, CalendarUpcoming upcoming) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(upcoming, "upcoming");
		Intent intent = new Intent(context, UpdateUpcomingActivity.class);
		Bundle bundle = new Bundle();
		// The cast requires CalendarUpcoming to implement Parcelable; otherwise it fails at
		// runtime with a ClassCastException.
		bundle.putParcelable("com.calendar.upcoming_update", (Parcelable) upcoming);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	private UpdateUpcomingNavigator() {
	}

	/**
	 * The only constructor callable from outside; the marker argument is ignored.
	 */
	public UpdateUpcomingNavigator(DefaultConstructorMarker marker) {
		this();
	}
}
