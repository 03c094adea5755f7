/*
 * Edits a birthday record received in the intent. init copies the record into string and boolean
 * fields and parses its date and time strings into a Joda DateTime. It then fills the name, date,
 * constellation and time views and styles the two toggles. Listener classes read and change that
 * state through the static accessors. The two pickers are built lazily from date: one picks hour
 * and minute, the other picks year, month and day. Contact picking goes through a ContactPicker
 * subscription that onDestroy ends.
 */
package com.cyrilio.calendar.views.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.entity.Contact;
import com.dallaza.base.android.kotlin.ContactPicker;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class UpdateBirthdayActivity extends BaseActivity {
    /**
     * Holds the record's birthday as "year-month-day"; init splits it on '-'.
     */
    private String birthdayTime = "";
    private String constellation = "";
    /**
     * Filled from the record's getRemindTime, as "hour:minute". init splits it on ':' and shows it
     * in update_birth_remind_time.
     */
    private String recurrence = "";
    /**
     * Each toggle flag decides which of the two styles its refresh method applies.
     */
    private boolean needRemindBirth = true;
    private boolean needRemindRecurrence = true;
    /**
     * Both pickers are created on first access and read date, so they work only after init has set
     * date.
     */
    private final Lazy lazyBirthPicker = LazyKt.lazy(new BirthdayPickerPresenterProvider(this));
    private final Lazy lazyRecurrencePicker = LazyKt.lazy(new BirthdayPresenterProvider(this));
    private CalendarBirthday birthElement;
    /**
     * Combines the birthday's date with the hour and minute from recurrence. Both picker builders
     * read it for their preselected value.
     */
    private org.joda.time.DateTime date;
    private HashMap viewCache;
    /**
     * Filled from the record's getBirthAnimal in init.
     */
    private String remindTime = "";
    public static final UpdateBirthdayLauncher Companion = new UpdateBirthdayLauncher(null);

    // Accessors used by the listener and lambda classes of this package
    public static final void access$launchActivity(UpdateBirthdayActivity activity, Class target) {
        activity.launchActivity(target);
    }

    public static final void access$setConstellation$p(UpdateBirthdayActivity activity, String constellation) {
        activity.constellation = constellation;
    }

    public static final void access$setDate$p(UpdateBirthdayActivity activity, org.joda.time.DateTime date) {
        activity.date = date;
    }

    public static final void access$setNeedRemindBirth$p(UpdateBirthdayActivity activity, boolean needRemindBirth) {
        activity.needRemindBirth = needRemindBirth;
    }

    public static final boolean access$getNeedRemindBirth$p(UpdateBirthdayActivity activity) {
        return activity.needRemindBirth;
    }

    public static final void access$refreshRemindBirthViewStyle(UpdateBirthdayActivity activity) {
        activity.refreshRemindBirthViewStyle();
    }

    public static final void access$setRemindTime$p(UpdateBirthdayActivity activity, String remindTime) {
        activity.remindTime = remindTime;
    }

    public static final void access$setNeedRemindRecurrence$p(UpdateBirthdayActivity activity, boolean needRemindRecurrence) {
        activity.needRemindRecurrence = needRemindRecurrence;
    }

    public static final void access$setBirthdayTime$p(UpdateBirthdayActivity activity, String birthdayTime) {
        activity.birthdayTime = birthdayTime;
    }

    public static final boolean access$getNeedRemindRecurrence$p(UpdateBirthdayActivity activity) {
        return activity.needRemindRecurrence;
    }

    public static final void access$refreshRemindRecurrenceViewStyle(UpdateBirthdayActivity activity) {
        activity.refreshRemindRecurrenceViewStyle();
    }

    public static final void access$setRecurrence$p(UpdateBirthdayActivity activity, String recurrence) {
        activity.recurrence = recurrence;
    }

    public static final TimePickerView access$getLazyBirthPicker(UpdateBirthdayActivity activity) {
        return activity.getLazyBirthPicker();
    }

    public static final TimePickerView access$getLazyRecurrencePicker(UpdateBirthdayActivity activity) {
        return activity.getLazyRecurrencePicker();
    }

    public static final CalendarBirthday access$getBirthElement$p(UpdateBirthdayActivity activity) {
        return activity.birthElement;
    }

    public static final String access$getConstellation$p(UpdateBirthdayActivity activity) {
        return activity.constellation;
    }

    public static final String access$getRemindTime$p(UpdateBirthdayActivity activity) {
        return activity.remindTime;
    }

    public static final String access$getBirthdayTime$p(UpdateBirthdayActivity activity) {
        return activity.birthdayTime;
    }

    public static final String access$getRecurrence$p(UpdateBirthdayActivity activity) {
        return activity.recurrence;
    }

    public static final TimePickerView access$createRecurrencePicker(UpdateBirthdayActivity activity) {
        return activity.createRecurrencePicker();
    }

    public static final TimePickerView access$createBirthdayPicker(UpdateBirthdayActivity activity) {
        return activity.createBirthdayPicker();
    }

    private final TimePickerView getLazyBirthPicker() {
        return (TimePickerView) this.lazyBirthPicker.getValue();
    }

    private final TimePickerView getLazyRecurrencePicker() {
        return (TimePickerView) this.lazyRecurrencePicker.getValue();
    }

    /**
     * This only styles the view from the current flag. After needRemindBirth changes, it has to be
     * called again for the view to match.
     */
    private final void refreshRemindBirthViewStyle() {
        if (this.needRemindBirth) {
            ((TextView)this.findView(R.id.update_need_remind_birth)).setTextColor(this.getResources().getColor(2131099714));
            ((TextView)this.findView(R.id.update_need_remind_birth)).setBackgroundResource(2131231044);
        } else {
            ((TextView)this.findView(R.id.update_need_remind_birth)).setTextColor(this.getResources().getColor(2131099708));
            ((TextView)this.findView(R.id.update_need_remind_birth)).setBackgroundResource(2131231056);
        }

    }

    /**
     * The same two-state styling as the birth toggle, driven by needRemindRecurrence.
     */
    private final void refreshRemindRecurrenceViewStyle() {
        if (this.needRemindRecurrence) {
            ((TextView)this.findView(R.id.update_need_remind_recurrence)).setTextColor(this.getResources().getColor(2131099714));
            ((TextView)this.findView(R.id.update_need_remind_recurrence)).setBackgroundResource(2131231044);
        } else {
            ((TextView)this.findView(R.id.update_need_remind_recurrence)).setTextColor(this.getResources().getColor(2131099708));
            ((TextView)this.findView(R.id.update_need_remind_recurrence)).setBackgroundResource(2131231056);
        }

    }

    /**
     * The picker opens at date's hour and minute, limited to 1901-01-01 through 2099-12-31.
     */
    private final TimePickerView createBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = this.date.getYear();
        // Joda months start at 1 and Calendar months at 0, so a Joda March (3) becomes Calendar
        // month 2.
        int month = this.date.getMonthOfYear() - 1;
        int day = this.date.getDayOfMonth();
        int hour = this.date.getHourOfDay();
        selectedDate.set(year, month, day, hour, this.date.getMinuteOfHour());
        startDate.set(1901, 0, 1);
        endDate.set(2099, 11, 31);
        // The type flags follow year, month, day, hours, minutes, seconds, so only the hour and
        // minute columns show. Tapping outside does not dismiss the picker.
        TimePickerView picker = new TimePickerBuilder(this, new BirthdayRemindTimePickListener(this)).setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{false, false, false, true, true, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
        return picker;
    }

    /**
     * Builds a date-only picker with a custom layout that BirthdayPickerInitializer sets up.
     * Picked dates go to BirthdayDatePickListener.
     */
    private final TimePickerView createRecurrencePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = this.date.getYear();
        int month = this.date.getMonthOfYear() - 1;
        // Only the date is copied here. The time fields keep the current time, which the hidden
        // time columns never show.
        selectedDate.set(year, month, this.date.getDayOfMonth());
        startDate.set(1901, 0, 1);
        endDate.set(2099, 11, 31);
        TimePickerView picker = new TimePickerBuilder(this, new BirthdayDatePickListener(this)).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(2131493005, new BirthdayPickerInitializer(this)).setType(new boolean[]{true, true, true, false, false, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
        return picker;
    }

    @Override
    protected void init(Bundle bundle) {
        // The intent must carry a CalendarBirthday under this key. Without it, birthElement is
        // null and the getter calls below fail.
        Parcelable birthdayExtra = this.getIntent().getParcelableExtra("com.calendar.birthday_update");
        this.birthElement = (CalendarBirthday) birthdayExtra;
        this.birthdayTime = this.birthElement.getBirthday();
        this.constellation = this.birthElement.getConstellation();
        this.remindTime = this.birthElement.getBirthAnimal();
        this.recurrence = this.birthElement.getRemindTime();
        this.needRemindBirth = this.birthElement.getNeedAlarm();
        this.needRemindRecurrence = this.birthElement.getNeedRecurrence();
        // Example: "1990-05-12" gives year 1990, month 5, day 12, and recurrence "08:30" gives
        // hour 8, minute 30. Fewer parts or non-numeric parts throw here. An impossible date, such
        // as day 31 in April, makes the DateTime constructor throw.
        List dateParts = StringsKt.split(this.birthdayTime, new String[]{"-"}, false, 0);
        List timeParts = StringsKt.split(this.recurrence, new String[]{":"}, false, 0);
        int year = Integer.parseInt((String) dateParts.get(0));
        int month = Integer.parseInt((String) dateParts.get(1));
        int day = Integer.parseInt((String) dateParts.get(2));
        int hour = Integer.parseInt((String) timeParts.get(0));
        int minute = Integer.parseInt((String) timeParts.get(1));
        // Seconds and milliseconds are zeroed, so date carries only what the strings held.
        this.date = new org.joda.time.DateTime(year, month, day, hour, minute, 0, 0);
        ((EditText) this.findView(R.id.update_person_name)).setText(this.birthElement.getName());
        TextView textView = (TextView) this.findView(R.id.update_birthday_time);
        textView.setText(this.birthdayTime);
        textView = (TextView) this.findView(R.id.update_constellation);
        textView.setText(this.constellation);
        textView = (TextView) this.findView(R.id.update_birth_remind_time);
        textView.setText(this.recurrence);
        // Applies the toggle styles for the flags just loaded from the record.
        this.refreshRemindBirthViewStyle();
        this.refreshRemindRecurrenceViewStyle();
    }

    @Override
    protected int getLayoutId() {
        return 2131492904;
    }

    /**
     * Views are cached by id. A missing view is stored as null and looked up again on each call.
     */
    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    protected void setListeners() {
        ((ImageView) this.findView(R.id.update_load_from_contacts)).setOnClickListener(new ContactPermissionClickListener(this));
        ((TextView) this.findView(R.id.update_need_remind_birth)).setOnClickListener(new LunarToggleClickListener(this));
        ((TextView) this.findView(R.id.update_need_remind_recurrence)).setOnClickListener(new RemindToggleClickListener(this));
        ((LinearLayout) this.findView(R.id.update_birth_linear)).setOnClickListener(new BirthdayKeyboardDismissClickListener(this));
        ((LinearLayout) this.findView(R.id.update_remind_linear)).setOnClickListener(new ReminderKeyboardDismissClickListener(this));
        ((TextView) this.findView(R.id.cancel_update)).setOnClickListener(new UpdateBirthdayBackClickListener(this));
        ((TextView) this.findView(R.id.save_update)).setOnClickListener(new BirthdaySaveClickListener(this));
    }

    @Override
    protected void pickContact() {
        // Contacts picked through the shared ContactPicker go to BirthdayContactConsumer, and
        // errors go to ErrorLogConsumer.
        ContactPicker.subscribe$default(ContactPicker.Companion.getInstance(), this, Contact.class, new BirthdayContactConsumer(this), ErrorLogConsumer.INSTANCE, null, 16, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the ContactPicker subscription that pickContact registered for this activity.
        ContactPicker.Companion.getInstance().unsubscribe(this);
    }
}
