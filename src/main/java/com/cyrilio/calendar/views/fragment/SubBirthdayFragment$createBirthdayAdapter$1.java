/*
 * Binds one birthday record to an item_birthday row. The row shows the date with constellation and
 * birth animal, the days until the next birthday, the age reached on it, and swipe, delete and
 * edit click handlers. Every calculation uses the same split date parts, and the reference day is
 * the owning fragment's midnight "today", read through its static accessor.
 */
package com.cyrilio.calendar.views.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarBirthday;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import java.util.List;

public final class SubBirthdayFragment$createBirthdayAdapter$1 extends BaseRecyclerAdapter<CalendarBirthday> {
	/**
	 * Kept only so that the fragment's fixed "today" can be read while binding.
	 */
	final SubBirthdayFragment fragment;

	SubBirthdayFragment$createBirthdayAdapter$1(SubBirthdayFragment fragment, Context context) {
		super(context, null, 2, null);
		this.fragment = fragment;
	}

	@Override
	public int getLayoutRes(int viewType) {
		return R.layout.item_birthday;
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void bindItemView(View itemView, CalendarBirthday t, int position) {
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		Intrinsics.checkParameterIsNotNull(t, "t");
		// birthday is stored as year-month-day
		List dateParts = StringsKt.split((CharSequence)t.getBirthday(), new String[]{"-"}, false, 0);
		TextView nameView = (TextView)itemView.findViewById(R.id.sub_name);
		Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.sub_name");
		nameView.setText((CharSequence)t.getName());
		TextView infoView = (TextView)itemView.findViewById(R.id.birthday_info);
		Intrinsics.checkExpressionValueIsNotNull(infoView, "itemView.birthday_info");
		// The year, month and day are each followed by a fixed suffix character, then the
		// constellation in brackets and the birth animal, separated by double tabs.
		infoView.setText((CharSequence)((String)dateParts.get(0) + "\u5e74" + (String)dateParts.get(1) + "\u6708"
				+ (String)dateParts.get(2) + "\u65e5\t\t[" + t.getConstellation() + "]\t\t" + t.getBirthAnimal()));
		org.joda.time.DateTime today = SubBirthdayFragment.access$getToday$p(fragment);
		Intrinsics.checkExpressionValueIsNotNull(today, "mToday");
		int year;
		int birthMonth = Integer.parseInt((String)dateParts.get(1));
		// The next birthday falls this year when its month and day are today or later, and next
		// year otherwise. With today on 10 March, a 10 March birthday stays in this year (0 days),
		// while 9 March moves to next year.
		if(birthMonth > today.getMonthOfYear() || (birthMonth == today.getMonthOfYear() && Integer.parseInt((String)dateParts.get(2)) >= today.getDayOfMonth())) {
			org.joda.time.DateTime current = SubBirthdayFragment.access$getToday$p(fragment);
			Intrinsics.checkExpressionValueIsNotNull(current, "mToday");
			year = current.getYear();
		} else {
			org.joda.time.DateTime current = SubBirthdayFragment.access$getToday$p(fragment);
			Intrinsics.checkExpressionValueIsNotNull(current, "mToday");
			year = current.getYear() + 1;
		}
		int month = Integer.parseInt((String)dateParts.get(1));
		// The day is clamped to the length of the target month, so 29 February becomes 28 February
		// in a year without that day.
		int day = Math.min(Integer.parseInt((String)dateParts.get(2)), new org.joda.time.LocalDate(year, month, 1).dayOfMonth().getMaximumValue());
		org.joda.time.DateTime nextBirth = new org.joda.time.DateTime(year, month, day, 0, 0);
		// Both ends are at midnight, so the result counts whole days, and 0 means the birthday is
		// today.
		org.joda.time.Days daysBetween = org.joda.time.Days.daysBetween((org.joda.time.ReadableInstant)SubBirthdayFragment.access$getToday$p(fragment), (org.joda.time.ReadableInstant)nextBirth);
		Intrinsics.checkExpressionValueIsNotNull(daysBetween, "Days.daysBetween(mToday, nextBirth)");
		int dayCount = daysBetween.getDays();
		TextView delayView = (TextView)itemView.findViewById(R.id.delay_days);
		Intrinsics.checkExpressionValueIsNotNull(delayView, "itemView.delay_days");
		String delayText;
		// Counts 0, 1 and 2 get fixed words, and any other count shows the number followed by a
		// fixed suffix.
		switch(dayCount) {
			case 0:
				delayText = "\u4eca\u5929";
				break;
			case 1:
				delayText = "\u660e\u5929";
				break;
			case 2:
				delayText = "\u540e\u5929";
				break;
			default:
				delayText = dayCount + "\u5929\u540e";
				break;
		}
		delayView.setText((CharSequence)delayText);
		// Age is the next birthday's year minus the birth year: born in year Y with the next
		// birthday in Y+30 gives 30. An age of 0 gets its own label instead of the number.
		int age = nextBirth.getYear() - Integer.parseInt((String)dateParts.get(0));
		TextView ageView = (TextView)itemView.findViewById(R.id.next_age);
		Intrinsics.checkExpressionValueIsNotNull(ageView, "itemView.next_age");
		ageView.setText((CharSequence)(age == 0 ? "\u51fa\u751f\u65e5" : age + "\u5c81\u751f\u65e5"));
		((ConstraintLayout)itemView.findViewById(R.id.birth_content_container))
				.setOnClickListener((View.OnClickListener)new BirthdaySwipeClickListener(itemView));
		((TextView)itemView.findViewById(R.id.delete_birthday))
				.setOnClickListener((View.OnClickListener)new BirthdayDeleteClickListener(this, t));
		((TextView)itemView.findViewById(R.id.edit_birthday))
				.setOnClickListener((View.OnClickListener)new BirthdayEditClickListener(this, t, itemView));
	}
}
