/*
 * Builds the form for a new birthday entry. initViews reads a target year, month and day from the
 * fragment arguments, picks a reminder date and time from them, and derives four strings from that
 * date: birthdayTime, remindTime, constellation and zodiac. It shows three of them. Two pickers,
 * one for the date and one for hour and minute, are built lazily from the current date field the
 * first time they are asked for. The static access$ methods give code outside the class read and
 * write access to this private state, and buildCallback packages the typed name with the current
 * field values.
 */
package com.cyrilio.calendar.views.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.BirthdayCallback;
import com.cyrilio.calendar.entity.Contact;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.calendar.views.widgets.calendar.DateUtil;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Lunar;
import com.dallaza.base.android.kotlin.ContactPicker;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 创建生日页面
 */
public final class CreateBirthdayFragment extends BaseFragment {

	public static final CreateBirthdayFragmentFactory Companion = new CreateBirthdayFragmentFactory(null);

	/**
	 * Holds the hour-and-minute picker. The constructor sets the Lazy, and it builds its value
	 * only on the first getTimePicker call.
	 */
	private Lazy timePicker;

	private Lazy datePicker;

	/**
	 * Calling this forces the lazy build, which reads date, so it must not be reached before
	 * initViews has set date.
	 */
	private final TimePickerView getTimePicker() {
		Lazy lazy = timePicker;
		TimePickerView timePicker = (TimePickerView) lazy.getValue();
		return timePicker;
	}

	private final TimePickerView getDatePicker() {
		Lazy lazy = datePicker;
		TimePickerView datePicker = (TimePickerView) lazy.getValue();
		return datePicker;
	}

	/**
	 * Builds a picker that shows only hour and minute. Its type flags follow the order year,
	 * month, day, hour, minute, second. It starts at date and cannot be cancelled by tapping
	 * outside it.
	 */
	private final TimePickerView createTimePicker() {
		Calendar startDate = Calendar.getInstance();
		Calendar minDate = Calendar.getInstance();
		Calendar maxDate = Calendar.getInstance();

		DateTime dateTime = this.date;
		DateTime date = this.date;
		DateTime date2 = this.date;
		DateTime date3 = this.date;
		DateTime date4 = this.date;
		// Joda months run 1 to 12 and Calendar months 0 to 11, hence the minus one: a date in
		// month 3 becomes Calendar month 2.
		startDate.set(date.getYear(), date2.getMonthOfYear() - 1, date3.getDayOfMonth(), date4.getHourOfDay(), dateTime.getMinuteOfHour());
		// The range runs from 1 January 1901 to 31 December 2099. Calendar.set with only year,
		// month and day leaves these bounds at the time of day when getInstance ran.
		minDate.set(1901, 0, 1);
		maxDate.set(2099, 11, 31);

		TimePickerView timePicker = (new TimePickerBuilder(getActivity(), new BirthdayRemindTimeListener(this))).setDate(startDate).setRangDate(minDate, maxDate).setType(new boolean[]{false, false, false, true, true, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
		Intrinsics.checkExpressionValueIsNotNull((Object) timePicker, "TimePickerBuilder(activi\u2026RAY)\n            .build()");
		return timePicker;
	}

	/**
	 * Builds a picker for year, month and day only, starting at date's calendar day, in the same
	 * 1901 to 2099 range. Its layout is dialog_birthday_remind_time, and
	 * BirthdayDialogViewInitializer sets up the views inside it.
	 */
	private final TimePickerView createDatePicker() {
		Calendar startDate = Calendar.getInstance();
		Calendar minDate = Calendar.getInstance();
		Calendar maxDate = Calendar.getInstance();

		DateTime date = this.date;
		DateTime date2 = this.date;
		DateTime date3 = this.date;
		startDate.set(date.getYear(), date2.getMonthOfYear() - 1, date3.getDayOfMonth());
		minDate.set(1901, 0, 1);
		maxDate.set(2099, 11, 31);

		TimePickerView datePicker = (new TimePickerBuilder(getActivity(), new BirthdayDatePickListener(this))).setDate(startDate).setRangDate(minDate, maxDate).setLayoutRes(R.layout.dialog_birthday_remind_time, new BirthdayDialogViewInitializer(this)).setType(new boolean[]{true, true, true, false, false, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
		Intrinsics.checkExpressionValueIsNotNull((Object) datePicker, "TimePickerBuilder(activi\u2026RAY)\n            .build()");
		return datePicker;
	}

	/**
	 * Looks views up by id through a HashMap created on first use, so each id hits findViewById
	 * only until a view is stored for it.
	 */
	public View _$_findCachedViewById(int i) {
		if (_$_findViewCache == null) {
			_$_findViewCache = new HashMap<>();
		}

		View view = (View) _$_findViewCache.get(i);
		if (view == null) {
			View view2 = getView();
			// With no fragment view, before it exists or after it is gone, this returns null and
			// caches nothing, so a later call can still find the view.
			if (view2 == null) {
				return null;
			}
			view = view2.findViewById(i);

			_$_findViewCache.put(i, view);
		}

		return view;
	}

	public void _$_clearFindViewByIdCache() {
		if (_$_findViewCache != null) {
			_$_findViewCache.clear();
		}
	}

    /**
     * Holds date as yyyy-MM-dd text once initViews runs, and is empty before that.
     */
    private String birthdayTime = "";

    /**
     * Holds the text returned by CalendarUtils.getConstellation for date's month and day.
     */
    private String constellation = "";

    /**
     * Holds the lunar animal for date, and is written from outside through access$setAnimal.
     */
    private String zodiac = "";

    /**
     * Holds the HH:mm text of date's time of day.
     */
    private String remindTime = "";
    /**
     * Both reminder flags start on, and buildCallback passes on whatever values they hold when it
     * runs.
     */
    private boolean needRemindBirth = true;
    private boolean needRemindRecurrence = true;
    private DateTime date;
    private HashMap _$_findViewCache;

	@Override
	protected void setupListeners() {
		// Registers this fragment with the shared ContactPicker for Contact results. onDestroy
		// unregisters it, so the singleton drops its reference to this fragment.
		ContactPicker.register(ContactPicker.Companion.getInstance(), this, Contact.class, new BirthdayContactNameConsumer(this), ErrorMessageConsumer.INSTANCE, null, 16, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ContactPicker.Companion.getInstance().unregister(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_create_birthday;
	}

	/**
	 * Attaches click listeners to the contact icon, the two reminder toggles and the two rows, and
	 * passes this fragment to each. The views come from the lookup cache, so the fragment view
	 * must already exist.
	 */
	@Override
	protected void afterInit() {
		((ImageView) _$_findCachedViewById(R.id.load_from_contacts)).setOnClickListener(new ContactPickClickListener(this));

		((TextView) _$_findCachedViewById(R.id.need_remind_birth)).setOnClickListener(new BirthRemindToggleClickListener(this));

		((TextView) _$_findCachedViewById(R.id.need_remind_recurrence)).setOnClickListener(new RecurrenceRemindToggleClickListener(this));

		((LinearLayout) _$_findCachedViewById(R.id.birth_linear)).setOnClickListener(new BirthdayKeyboardHideClickListener(this));

		((LinearLayout) _$_findCachedViewById(R.id.remind_linear)).setOnClickListener(new BirthdayAltKeyboardHideClickListener(this));
	}

	@Override
	protected void initViews(Bundle bundle) {
		// Missing arguments throw at once. Bundle.getInt gives 0 for an absent key.
		Bundle arguments = getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }
        int i = arguments.getInt("com.calendar.schedule_year");
	    Bundle arguments2 = getArguments();
        if (arguments2 == null) {
            Intrinsics.throwNpe();
        }
        int i2 = arguments2.getInt("com.calendar.schedule_month");
	    Bundle arguments3 = getArguments();
        if (arguments3 == null) {
            Intrinsics.throwNpe();
        }
        int i3 = arguments3.getInt("com.calendar.schedule_day");

		// The reminder defaults to 08:00:00.000 today. A target date of today or earlier keeps 08:00
		// on that date. A later date falls back to today.
		DateTime remindDate = (new DateTime()).withTime(8, 0, 0, 0);
		if (!DateUtil.INSTANCE.isAfterToday(i, i2, i3)) {
			Intrinsics.checkExpressionValueIsNotNull((Object) remindDate, "now");
			int h = remindDate.getHourOfDay();
			int i4 = remindDate.getMinuteOfHour();
			// Joda's five-argument constructor uses the default time zone. It throws on a month
			// outside 1 to 12 or on a day the month lacks.
			remindDate = new DateTime(i, i2, i3, h, i4);
		} else {
			Intrinsics.checkExpressionValueIsNotNull((Object) remindDate, "now");
		}
		this.date = remindDate;

		CalendarUtils dateUtils = CalendarUtils.INSTANCE;
		DateTime date = this.date;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }
	    // birthdayTime and remindTime are formatted from the same instant, so with the default
	    // time remindTime reads 08:00.
	    this.birthdayTime = CalendarUtils.formatTimestamp(dateUtils, "yyyy-MM-dd", date.getMillis(), null, 4, null);

		CalendarUtils timeUtils = CalendarUtils.INSTANCE;
		DateTime date1 = this.date;
        if (date1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }
	    this.remindTime = CalendarUtils.formatTimestamp(timeUtils, "HH:mm", date1.getMillis(), null, 4, null);

		CalendarUtils constellationUtils = CalendarUtils.INSTANCE;
		DateTime date2 = this.date;
        if (date2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }
	    int i5 = date2.getMonthOfYear();
		DateTime date3 = this.date;
        if (date3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }
	    // Only month and day feed the constellation, so the year has no effect on it.
	    this.constellation = constellationUtils.getConstellation(i5, date3.getDayOfMonth());

		// The lunar animal is looked up from the Gregorian year, month and day through the native
		// LunarJNI call.
		Lunar lunar = LunarJNI.getLunar(this.date.getYear(), this.date.getMonthOfYear(), this.date.getDayOfMonth());
		Intrinsics.checkExpressionValueIsNotNull((Object) lunar, "LunarJNI.getLunar(mDate.…OfYear, mDate.dayOfMonth)");
		String animal = lunar.getAnimal();
		Intrinsics.checkExpressionValueIsNotNull((Object) animal, "LunarJNI.getLunar(mDate.… mDate.dayOfMonth).animal");
		this.zodiac = animal;

		// Only three strings go on screen. zodiac is kept for buildCallback but not displayed.
		TextView birthday_time = (TextView) _$_findCachedViewById(R.id.birthday_time);
		Intrinsics.checkExpressionValueIsNotNull((Object) birthday_time, "birthday_time");
		birthday_time.setText(this.birthdayTime);

		TextView birth_remind_time = (TextView) _$_findCachedViewById(R.id.birth_remind_time);
		Intrinsics.checkExpressionValueIsNotNull((Object) birth_remind_time, "birth_remind_time");
		birth_remind_time.setText(this.remindTime);

		TextView constellation_view = (TextView) _$_findCachedViewById(R.id.constellation);
		Intrinsics.checkExpressionValueIsNotNull((Object) constellation_view, "constellation");
		constellation_view.setText(this.constellation);
	}

	/**
	 * Reads the name as typed, unchecked and possibly empty, and pairs it with the current field
	 * values, so values written later through the access$ setters are included. It needs the
	 * fragment view: without one the lookup yields null and the not-null check throws.
	 */
	public final BirthdayCallback buildCallback() {
		EditText person_name = (EditText) _$_findCachedViewById(R.id.person_name);
		Intrinsics.checkExpressionValueIsNotNull((Object) person_name, "person_name");
		String person_name_content = person_name.getText().toString();

		String birthdayTime = this.birthdayTime;
		String consteleType = this.constellation;
		String zodiac = this.zodiac;
		String remindTime = this.remindTime;
		boolean z = this.needRemindBirth;
		boolean z2 = this.needRemindRecurrence;
		return new BirthdayCallback(person_name_content, birthdayTime, consteleType, zodiac, remindTime, z, z2);
	}

	/**
	 * These static accessors store whatever they receive, unchecked. A caller that changes date
	 * must also update the derived strings itself for buildCallback to report matching values.
	 */
	public static final void access$setRemindTime(CreateBirthdayFragment receiver, String remindTime) {
		receiver.remindTime = remindTime;
	}

	public static final void access$setDate(CreateBirthdayFragment receiver, DateTime date) {
		receiver.date = date;
	}

	public static final void access$setNeedRemindBirth(CreateBirthdayFragment receiver, boolean z) {
		receiver.needRemindBirth = z;
	}

	public static final boolean access$getNeedRemindBirth(CreateBirthdayFragment receiver) {
		boolean z = receiver.needRemindBirth;
		return z;
	}

	public static final void access$setBirthdayTime(CreateBirthdayFragment receiver, String birthdayTime) {
		receiver.birthdayTime = birthdayTime;
	}

	public static final void access$setNeedRemindRecurrence(CreateBirthdayFragment receiver, boolean z) {
		receiver.needRemindRecurrence = z;
	}

	public static final boolean access$getNeedRemindRecurrence(CreateBirthdayFragment receiver) {
		boolean z = receiver.needRemindRecurrence;
		return z;
	}

	/**
	 * This and access$getDatePicker go through the lazy getters and return the same picker each
	 * time. The access$create...Of pair builds a new picker on every call.
	 */
	public static final TimePickerView access$getTimePicker(CreateBirthdayFragment receiver) {
		TimePickerView timePicker = receiver.getTimePicker();
		return timePicker;
	}

	public static final void access$setConstellation(CreateBirthdayFragment receiver, String constellation) {
		receiver.constellation = constellation;
	}

	public static final TimePickerView access$getDatePicker(CreateBirthdayFragment receiver) {
		TimePickerView datePicker = receiver.getDatePicker();
		return datePicker;
	}

	public static final void access$setAnimal(CreateBirthdayFragment receiver, String zodiac) {
		receiver.zodiac = zodiac;
	}

	public static final String access$getRemindTime(CreateBirthdayFragment receiver) {
		String remindTime = receiver.remindTime;
		return remindTime;
	}

	public static final String access$getBirthdayTime(CreateBirthdayFragment receiver) {
		String birthdayTime = receiver.birthdayTime;
		return birthdayTime;
	}

	public static final String access$getConstellation(CreateBirthdayFragment receiver) {
		String constellation = receiver.constellation;
		return constellation;
	}

	public static final TimePickerView access$createDatePickerOf(CreateBirthdayFragment receiver) {
		TimePickerView createDatePicker = receiver.createDatePicker();
		return createDatePicker;
	}

	public static final TimePickerView access$createTimePickerOf(CreateBirthdayFragment receiver) {
		TimePickerView createTimePicker = receiver.createTimePicker();
		return createTimePicker;
	}

	/**
	 * The Lazy wrappers are created here but hold no picker yet. Building waits for the first get,
	 * after initViews has set date.
	 */
	public CreateBirthdayFragment() {
		this.timePicker = LazyKt.lazy((Function0)new BirthdayTimePickerProvider(this));
		this.datePicker = LazyKt.lazy((Function0)new BirthdayDatePickerProvider(this));
	}
}
