/*
 * A stateless two-argument function that dismisses the dialog it is given; the second argument, a
 * view, must be non-null but is otherwise ignored.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.cyrilio.calendar.views.widgets.AlertDialogBuilder;

final class DismissDialogListener extends Lambda implements Function2 {
	public static final DismissDialogListener INSTANCE = new DismissDialogListener();

	DismissDialogListener() {
		// Arity 2 matches invoke(dialog, view).
		super(2);
	}

	@Override
	public Object invoke(Object dialog, Object view) {
		this.dismissDialog((AlertDialogBuilder) dialog, (View) view);
		return Unit.INSTANCE;
	}

	public final void dismissDialog(AlertDialogBuilder d, View view) {
		Intrinsics.checkParameterIsNotNull(d, "d");
		// A null view throws here, before the dialog is dismissed, even though the view is never
		// used.
		Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
		d.dismiss();
	}
}
