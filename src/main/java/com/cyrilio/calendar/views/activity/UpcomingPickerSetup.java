package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import b.f.b.j;
import com.cyrilio.calendar.R;

final class UpcomingPickerSetup implements com.a.a.d.a_2 {
	final UpdateUpcomingActivity activity;

	UpcomingPickerSetup(UpdateUpcomingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(View v) {
		j.a((Object) v, "v");
		((TextView) v.findViewById(R.id.ensure_pick)).setOnClickListener((View.OnClickListener) (new UpcomingEnsureClickListener(this)));
		((TextView) v.findViewById(R.id.cancel_pick)).setOnClickListener((View.OnClickListener) (new UpdateUpcomingHideListener(this)));
		((CheckBox) v.findViewById(R.id.lunar_switcher)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (new UpdateUpcomingCheckListener(this, v)));
	}
}
