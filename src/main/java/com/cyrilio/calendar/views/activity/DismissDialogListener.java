package com.cyrilio.calendar.views.activity;

import android.view.View;

import b.f.a.c_2;
import b.f.b.j;
import b.f.b.k;
import b.t;
import com.cyrilio.calendar.views.widgets.AlertDialogBuilder;

final class DismissDialogListener extends k implements c_2 {
	public static final DismissDialogListener INSTANCE = new DismissDialogListener();

	DismissDialogListener() {
		super(2);
	}

	@Override
	public Object a(Object dialog, Object view) {
		this.dismissDialog((AlertDialogBuilder) dialog, (View) view);
		return t.a;
	}

	/**
	 * The clicked view is ignored, and any button simply closes the dialog.
	 */
	public final void dismissDialog(AlertDialogBuilder d, View view) {
		j.c(d, "d");
		j.c(view, "<anonymous parameter 1>");
		d.dismiss();
	}
}
