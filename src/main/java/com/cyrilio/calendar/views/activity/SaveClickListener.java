/*
 * Gathers the edited reminder from the form and saves it off the main thread. Title, remark and
 * location come from the text fields, and the recurrence rule is the base rule plus any until
 * suffix. The alert offsets are joined into a comma list. SaveEmitter writes the database row on
 * the io scheduler, and SaveSuccessConsumer or SaveErrorConsumer then runs on the main thread.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.EditText;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.cyrilio.calendar.R;

import java.util.Iterator;

final class SaveClickListener implements View.OnClickListener {
	final UpdateReminderActivity activity;


	SaveClickListener(UpdateReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		EditText titleText = (EditText) activity.findView(R.id.update_remind_title);
		Intrinsics.checkExpressionValueIsNotNull(titleText, "update_remind_title");
		String title = titleText.getText().toString();
		EditText remarkText = (EditText) activity.findView(R.id.update_remind_remark);
		Intrinsics.checkExpressionValueIsNotNull(remarkText, "update_remind_remark");
		String remark = remarkText.getText().toString();
		EditText locationText = (EditText) activity.findView(R.id.update_remind_location);
		Intrinsics.checkExpressionValueIsNotNull(locationText, "update_remind_location");
		String location = locationText.getText().toString();
		// An empty until suffix leaves the base rule as it is; a non-empty suffix is appended
		// directly, and no separator is added here.
		String rule = UpdateReminderActivity.getUntilSuffix(activity).length() == 0 ? UpdateReminderActivity.getRruleBase(activity) : UpdateReminderActivity.getRruleBase(activity) + UpdateReminderActivity.getUntilSuffix(activity);
		StringBuilder strGaps = new StringBuilder();
		int index = 0;

		// Builds a comma list of alert minutes; for example, [0, 15, 60] gives "0,15,60", because
		// a comma follows every value except the one at the last index.
		for (Iterator iterator = UpdateReminderActivity.getAlertMinutes(activity).iterator(); iterator.hasNext(); ++index) {
			long gap = ((Number) iterator.next()).longValue();
			// The index only goes negative after more than Integer.MAX_VALUE items, which is the
			// only case in which this check throws.
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
			}

			strGaps.append(gap).append(index == UpdateReminderActivity.getAlertMinutes(activity).size() - 1 ? "" : ",");
		}

		// Title, remark, location and rule go to both the emitter and the success consumer; only
		// the emitter gets the joined minutes, while the success side reads the minutes list again
		// from the activity.
		Single.create((SingleOnSubscribe) (new SaveEmitter(this, title, remark, strGaps, rule, location))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer) (new SaveSuccessConsumer(this, title, remark, location, rule)), (Consumer) (new SaveErrorConsumer(this)));
	}
}
