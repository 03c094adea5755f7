package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.FortuneUserEntity;
import com.cyrilio.calendar.event.FortuneInfoChangeEvent;
import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.views.widgets.selector.GenderSelector;
import com.cyrilio.calendar.views.widgets.selector.TimeSelector;
import com.dallaza.base.android.kotlin.ContactPicker;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;
import com.dallaza.base.android.kotlin.util.CommonUtils;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Form for the user's name, gender, birthday, optional birth time and optional phone, saved
 * through CalendarPreferences.
 */
public final class FortuneSettingsActivity extends BaseActivity {
    /**
     * Selectors and the birthday picker are built lazily on first use.
     */
    private final Lazy genderSelectorLazy = LazyKt.lazy(GenderSelectorFactory.INSTANCE);
    private final Lazy birthdayPickerLazy = LazyKt.lazy(new FortunePickerFactory(this));
    private final Lazy birthTimeSelectorLazy = LazyKt.lazy(TimeSelectorFactory.INSTANCE);
    private Calendar selectedDate;
    private HashMap viewCache;

    public static final GenderSelector getGenderSelector(FortuneSettingsActivity fortuneSettingsActivity) {
        return fortuneSettingsActivity.getGenderSelector();
    }

    public static final TimePickerView getBirthdayPicker(FortuneSettingsActivity fortuneSettingsActivity) {
        return fortuneSettingsActivity.getBirthdayPicker();
    }

    public static final TimeSelector getBirthTimeSelector(FortuneSettingsActivity fortuneSettingsActivity) {
        return fortuneSettingsActivity.getBirthTimeSelector();
    }

    public static final void saveInfo(FortuneSettingsActivity fortuneSettingsActivity) {
        fortuneSettingsActivity.saveInfo();
    }

    public static final TimePickerView buildBirthdayPicker(FortuneSettingsActivity fortuneSettingsActivity) {
        return fortuneSettingsActivity.buildBirthdayPicker();
    }

    private final GenderSelector getGenderSelector() {
        return (GenderSelector) this.genderSelectorLazy.getValue();
    }

    private final TimePickerView getBirthdayPicker() {
        return (TimePickerView) this.birthdayPickerLazy.getValue();
    }

    private final TimeSelector getBirthTimeSelector() {
        return (TimeSelector) this.birthTimeSelectorLazy.getValue();
    }

    /**
     * Checks run in order: name, gender, birthday, then phone. The first failure shows a toast and
     * returns without saving anything.
     */
    private final void saveInfo() {
        EditText editText = (EditText) getView(R.id.name_input);
        Intrinsics.checkExpressionValueIsNotNull(editText, "name_input");
        // A name of only whitespace counts as empty. Otherwise the name is saved exactly as typed,
        // untrimmed.
        if (StringsKt.isBlank(editText.getText().toString())) {
            String string = getResources().getString(R.string.name_hint);
            Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.name_hint)");
            ToastUtils.showToast((Context) this, string, 0, 4, null);
            return;
        }
        TextView textView = (TextView) getView(R.id.gender_input);
        Intrinsics.checkExpressionValueIsNotNull(textView, "gender_input");
        // Gender and birthday count as unset while their labels still show the hint text.
        if (TextUtils.equals(textView.getText().toString(), (CharSequence) getResources().getString(R.string.gender_hint))) {
            String string = getResources().getString(R.string.gender_hint);
            Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.gender_hint)");
            ToastUtils.showToast((Context) this, string, 0, 4, null);
            return;
        }
        TextView textView2 = (TextView) getView(R.id.birthday_input);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "birthday_input");
        if (TextUtils.equals(textView2.getText().toString(), (CharSequence) getResources().getString(R.string.birthday_hint))) {
            String string = getResources().getString(R.string.birthday_hint);
            Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.birthday_hint)");
            ToastUtils.showToast((Context) this, string, 0, 4, null);
            return;
        }
        editText = (EditText) getView(R.id.phone_input);
        Intrinsics.checkExpressionValueIsNotNull(editText, "phone_input");
        // Phone is optional. A blank field is accepted, but any other text must pass isPhone.
        if (!StringsKt.isBlank(editText.getText().toString())) {
            editText = (EditText) getView(R.id.phone_input);
            Intrinsics.checkExpressionValueIsNotNull(editText, "phone_input");
            if (!CommonUtils.isPhone(editText.getText().toString())) {
                ToastUtils.showToast((Context) this, "请填写正确手机号码", 0, 4, null);
                return;
            }
        }
        CalendarPreferences companion = CalendarPreferences.INSTANCE;
        Context context = (Context) this;
        EditText editText2 = (EditText) getView(R.id.name_input);
        Intrinsics.checkExpressionValueIsNotNull(editText2, "name_input");
        String obj = editText2.getText().toString();
        TextView textView3 = (TextView) getView(R.id.gender_input);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "gender_input");
        String obj2 = textView3.getText().toString();
        TextView textView4 = (TextView) getView(R.id.birthday_input);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "birthday_input");
        String obj3 = textView4.getText().toString();
        TextView textView5 = (TextView) getView(R.id.birth_time_input);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "birth_time_input");
        // Birth time is optional. If the label still shows the hint, an empty string is saved
        // instead of the hint text.
        String obj4 = TextUtils.equals(textView5.getText().toString(), getResources().getString(R.string.time_hint)) ? "" : ((TextView) getView(R.id.birth_time_input)).getText().toString();
        editText2 = (EditText) getView(R.id.phone_input);
        Intrinsics.checkExpressionValueIsNotNull(editText2, "phone_input");
        // A whitespace-only phone is stored as an empty string.
        String obj5 = StringsKt.isBlank(editText2.getText().toString()) ? "" : ((EditText) getView(R.id.phone_input)).getText().toString();
        companion.saveUserInfo(context, obj, obj2, obj3, obj4, obj5);
        ToastUtils.showToast(context, "保存成功", 0, 4, null);
        ContactPicker companion2 = ContactPicker.Companion.getInstance();
        EditText editText3 = (EditText) getView(R.id.name_input);
        Intrinsics.checkExpressionValueIsNotNull(editText3, "name_input");
        // Posts the newly saved name so listeners can react to the change.
        companion2.post(new FortuneInfoChangeEvent(editText3.getText().toString()));
        finish();
        // finish only schedules destruction, so the views are still usable here for hiding the
        // keyboard.
        EditText editText4 = (EditText) getView(R.id.name_input);
        Intrinsics.checkExpressionValueIsNotNull(editText4, "name_input");
        CommonUtils.hideKeyboard(context, (View) editText4);
    }

    /**
     * Requires selectedDate, which initViews sets first; without it this throws.
     */
    private final TimePickerView buildBirthdayPicker() {
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        // Calendar months are zero-based, so the range is 1901-01-01 through 2099-12-31.
        instance.set(1901, 0, 1);
        instance2.set(2099, 11, 31);
        TimePickerBuilder builder = new TimePickerBuilder((Context) this, new BirthdayDateSelectListener(this));
        Calendar selectedDate = this.selectedDate;
        if (selectedDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedDate");
        }
        // Of the type flags, only the first three are true, so the picker shows year, month and
        // day without time fields.
        TimePickerView picker = builder.setDate(selectedDate).setRangDate(instance, instance2).setLayoutRes(R.layout.layout_birthday_date_picker, new PickerLayoutListener(this)).setType(new boolean[]{true, true, true, false, false, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
        Intrinsics.checkExpressionValueIsNotNull(picker, "TimePickerBuilder(this@F…RAY)\n            .build()");
        return picker;
    }

    @Override
    protected void afterInit() {
        ((TextView) getView(R.id.gender_input)).setOnClickListener(new GenderSelectorOpenListener(this));
        ((TextView) getView(R.id.birthday_input)).setOnClickListener(new FortuneConfirmClickListener(this));
        ((TextView) getView(R.id.birth_time_input)).setOnClickListener(new TimeSelectorOpenListener(this));
        getGenderSelector().setOnValueSelected(new GenderTextUpdater(this));
        getBirthTimeSelector().setCallback(new BirthTimeTextUpdater(this));
        ((TextView) getView(R.id.cancel_change)).setOnClickListener(new FortuneCloseListener(this));
        ((TextView) getView(R.id.save_info)).setOnClickListener(new FortuneDoneListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fortune_setting;
    }

    public View getView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        CharSequence obj;
        TextView textView;
        FortuneUserEntity userInfo = CalendarPreferences.INSTANCE.getUserInfo((Context) this);
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        // Defaults to now, so the picker has a starting date even when no info is saved.
        this.selectedDate = instance;
        if (userInfo != null) {
            EditText editText = (EditText) getView(R.id.name_input);
            editText.setText(userInfo.getName());
            textView = (TextView) getView(R.id.gender_input);
            Intrinsics.checkExpressionValueIsNotNull(textView, "gender_input");
            textView.setText(userInfo.getGender());
            textView = (TextView) getView(R.id.birthday_input);
            Intrinsics.checkExpressionValueIsNotNull(textView, "birthday_input");
            textView.setText(userInfo.getBirthday());
            // Birthday is stored as "year-month-day"
            List list = StringsKt.split(userInfo.getBirthday(), new String[]{"-"}, false, 0);
            instance = this.selectedDate;
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectedDate");
            }
            // The month is shifted to zero-based. For example, "1990-05-20" sets 1990, 4, 20.
            // Fewer than three parts, or a non-numeric part, throws. Time-of-day fields keep the
            // current time.
            instance.set(Integer.parseInt((String) list.get(0)), Integer.parseInt((String) list.get(1)) - 1, Integer.parseInt((String) list.get(2)));
            textView = (TextView) getView(R.id.birth_time_input);
            Intrinsics.checkExpressionValueIsNotNull(textView, "birth_time_input");
            // A blank stored birth time shows the hint again, which saveInfo turns back into an
            // empty string.
            obj = StringsKt.isBlank(userInfo.getBirthTime()) ? getResources().getString(R.string.time_hint) : userInfo.getBirthTime();
            textView.setText(obj);
            editText = (EditText) getView(R.id.phone_input);
            editText.setText(StringsKt.isBlank(userInfo.getPhone()) ? "" : userInfo.getPhone());
        }
        EditText editText2 = (EditText) getView(R.id.phone_input);
        Intrinsics.checkExpressionValueIsNotNull(editText2, "phone_input");
        // Limits phone input to 11 characters. This replaces any filters set in the layout.
        editText2.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(11)});
        getGenderSelector().configureWindow(-1, -2, 81, R.style.ActionSheetDialogAnimation);
        getBirthTimeSelector().configureWindow(-1, -2, 81, R.style.ActionSheetDialogAnimation);
    }
}
