/*
 * Shows the days in a date range that a native lunar-calendar lookup returns for the term passed
 * in the intent, each listed with solar and lunar details and its distance from today.
 * initActivity reads the intent, labels a range that opens today and ends three months later,
 * builds the result adapter with a header, saves the range to CalendarPreferences and starts the
 * first query. queryInquiry reads that range back from preferences, runs LunarJNI.queryYiJiData on
 * the io scheduler, can keep only weekend days, and hands the list to a consumer on the main
 * thread. The disposable field holds the latest query: disposeQuery cancels it before each new
 * query and on destroy. Two date pickers, bounded to the years 1901 through 2099, are built
 * lazily, and static methods that take the activity expose its private fields and pickers.
 */
package com.cyrilio.calendar.views.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.calendar.util.ViewExtensionsKt;
import com.cyrilio.calendar.views.widgets.calendar.DateUtil;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Lunar;
import com.cyrilio.lunar.model.Solar;
import com.cyrilio.lunar.model.YiJiQueryData;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 日历查询
 */
@SuppressLint("SetTextI18n")
public final class InquiryDetailActivity extends BaseActivity {
    public static final InquiryDetailLauncher Companion = new InquiryDetailLauncher(null);

    /**
     * Created in initActivity, so it is null until that has run; any listener or accessor that
     * reads it before then gets null.
     */
    private BaseRecyclerAdapter<YiJiQueryData> inquiryResultAdapter;

    /**
     * Header row inflated in initActivity and added to the adapter above the results; it shows the
     * term followed by the feature text from the intent.
     */
    private View headView;

    /**
     * Read from the intent with a default of 0. A value of 0 picks the first title prefix and
     * passes true as the last argument of queryYiJiData; any other value picks the second prefix
     * and passes false.
     */
    private int inquiryState;

    /**
     * Subscription of the current query; null when none has been started or after disposeQuery.
     */
    private Disposable disposable;

    /**
     * Created on the first findCachedView call, mapping view ids to the views they resolved to.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * The picker is only built when getValue is first called; later calls return the same
     * instance.
     */
    private final Lazy startPicker = LazyKt.lazy((Function0) new InquiryResultHelperProvider(this));

    private final Lazy endPicker = LazyKt.lazy((Function0) new InquiryHelperProvider(this));

    /**
     * Taken at construction and never reassigned, so both the header labels and the start picker
     * always use the same start.
     */
    private final org.joda.time.DateTime startDate = new org.joda.time.DateTime();

    /**
     * Joda clamps the day to the end of the target month, so a start on the 30th of November gives
     * an end on the last day of February.
     */
    private final org.joda.time.DateTime endDate = startDate.plusMonths(3);

    /**
     * Replaced in initActivity by the intent extra; queryInquiry reads it inside the callable on
     * the io thread, at the moment the chain is subscribed.
     */
    private String inquiryStr = "";

    /**
     * Only used to fix currentYear, read once when the activity object is created.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Compared with each result's solar year, so a session running over a year change keeps the
     * year it started in.
     */
    private final int currentYear = calendar.get(Calendar.YEAR);

    /**
     * Midnight of today in the device's default zone, taken at construction; every row's day count
     * is measured against it.
     */
    private final org.joda.time.DateTime today = new org.joda.time.DateTime()
            .withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);

    public static final int getCurrentYear(InquiryDetailActivity activity) {
        return activity.currentYear;
    }

    public static final void requestInquiry(InquiryDetailActivity activity, boolean weekendOnly) {
        activity.queryInquiry(weekendOnly);
    }

    /**
     * The range comes from CalendarPreferences, not from the fields, so it reflects whatever was
     * last saved there. The stored months are zero-based and each Solar gets the month plus one; a
     * stored {y, 0, 10} becomes Solar(y, 1, 10). The day count between the start and end Solar is
     * passed as the span to queryYiJiData.
     */
    private final void queryInquiry(final boolean weekendOnly) {
        final int[] start = CalendarPreferences.INSTANCE.getInquiryStartDate(((Context)this));
        final int[] end = CalendarPreferences.INSTANCE.getInquiryEndDate(((Context)this));

        // Cancels any earlier query first, so its consumer no longer receives a result that could
        // overwrite the newer one.
        disposeQuery();

        // The JNI lookup runs inside the callable, on the io scheduler, when the chain is
        // subscribed. weekendOnly only decides whether that list is passed through
        // filterWeekendQueries.
        this.disposable = io.reactivex.Flowable
                .fromCallable(new java.util.concurrent.Callable<ArrayList>() {
                    @Override
                    public ArrayList call() {
                        // Both branches make the same JNI call with the same arguments; the
                        // weekend branch only wraps its result in filterWeekendQueries before the
                        // cast to ArrayList.
                        return (ArrayList)(weekendOnly ? DateUtil.INSTANCE.filterWeekendQueries(LunarJNI
                            .queryYiJiData(InquiryDetailActivity.this
                                    .inquiryStr, start[0], start[1] + 1, start[2],
                                    DateUtil.INSTANCE.getDaysBetween(new Solar(start[0], start[1] + 1, start[2]),
                                    new Solar(end[0], end[1] + 1, end[2])), inquiryState == 0)) : LunarJNI.queryYiJiData
                        (InquiryDetailActivity.this.inquiryStr, start[0], start[1] + 1, start[2],
                            DateUtil.INSTANCE.getDaysBetween(new Solar(start[0], start[1] + 1, start[2]),
                            new Solar(end[0], end[1] + 1, end[2])), inquiryState == 0));
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer)(new InquiryResultConsumer(this, weekendOnly, start, end)));
    }

    /**
     * Static access to toYmdArray for code outside the instance.
     */
    public static final int[] splitDate(InquiryDetailActivity activity, Date date) {
        return activity.toYmdArray(date);
    }

    /**
     * The date is formatted in the device's zone, the zone the picker built it in, so the picked
     * day does not shift. Splitting "yyyy-MM-dd" on "-" yields three parts, and leading zeros
     * parse away, for example "05" becomes 5. Unlike the preferences, the month here is one-based.
     */
    private final int[] toYmdArray(Date date) {
        // A limit of 0 to StringsKt.split means no limit, so all three dash-separated parts are
        // kept.
        final List textArray =
                StringsKt.split((CharSequence)(CalendarUtils.INSTANCE.formatDate("yyyy-MM-dd", date,
                    TimeZone.getDefault())), new String[]{"-"}, false, 0);
        return new int[]{Integer.parseInt((String)(textArray.get(0))),
                Integer.parseInt((String)(textArray.get(1))), Integer.parseInt((String)(textArray.get(2)))};
    }

    public static final org.joda.time.DateTime getToday(InquiryDetailActivity activity) {
        return activity.today;
    }

    public static final com.bigkoo.pickerview.view.TimePickerView getStartPicker(InquiryDetailActivity activity) {
        return activity.resolveStartPicker();
    }

    public static final com.bigkoo.pickerview.view.TimePickerView getEndPicker(InquiryDetailActivity activity) {
        return activity.resolveEndPicker();
    }

    public static final BaseRecyclerAdapter getInquiryResultAdapter(InquiryDetailActivity activity) {
        return activity.inquiryResultAdapter;
    }

    public static final int getInquiryState(InquiryDetailActivity activity) {
        return activity.inquiryState;
    }

    /**
     * Returns the lazily built start picker, forcing its creation on the first call.
     */
    private final com.bigkoo.pickerview.view.TimePickerView resolveStartPicker() {
        return (com.bigkoo.pickerview.view.TimePickerView)(this.startPicker.getValue());
    }

    public static final String getInquiryStr(InquiryDetailActivity activity) {
        return activity.inquiryStr;
    }

    public static final View getHeadView(InquiryDetailActivity activity) {
        // Returns the field as is; it is null before initActivity has inflated the header.
        final View view = activity.headView;
        return view;
    }

    public static final com.bigkoo.pickerview.view.TimePickerView newStartPicker(InquiryDetailActivity activity) {
        return activity.buildStartPicker();
    }

    /**
     * Returns the lazily built end picker, forcing its creation on the first call.
     */
    private final com.bigkoo.pickerview.view.TimePickerView resolveEndPicker() {
        return (com.bigkoo.pickerview.view.TimePickerView)(this.endPicker.getValue());
    }

    public static final com.bigkoo.pickerview.view.TimePickerView newEndPicker(InquiryDetailActivity activity) {
        return activity.buildEndPicker();
    }

    /**
     * Builds a year-month-day picker whose selection goes to an InquiryStartDateListener and whose
     * custom layout is bound by a ResultPickerBinder.
     */
    private final com.bigkoo.pickerview.view.TimePickerView buildStartPicker() {
        final Calendar startDate = Calendar.getInstance();
        final Calendar minDate = Calendar.getInstance();
        final Calendar maxDate = Calendar.getInstance();
        // Calendar.set takes a zero-based month, hence the minus one on getMonthOfYear(). The picker opens on
        // the current startDate, and min and max limit it to 1 Jan 1901 through 31 Dec 2099.
        startDate.set(InquiryDetailActivity.this.startDate.getYear(),
                InquiryDetailActivity.this.startDate.getMonthOfYear() - 1, InquiryDetailActivity.this.startDate.getDayOfMonth());
        // Calendar.set with three arguments keeps the time of day from getInstance; only year,
        // month and day are replaced.
        minDate.set(1901, 0, 1);
        maxDate.set(2099, 11, 31);
        // setType shows only the year, month and day wheels and hides hours, minutes and seconds;
        // setOutSideCancelable(false) keeps a tap outside from dismissing the picker.
        return (new com.bigkoo.pickerview.builder.TimePickerBuilder((Context)this, (com.bigkoo.pickerview.listener.OnTimeSelectListener)(new InquiryStartDateListener(InquiryDetailActivity.this)))).setDate(startDate)
                .setRangDate(minDate, maxDate).setLayoutRes(R.layout.result_time_picker_layout, (com.bigkoo.pickerview.listener.CustomListener)(new ResultPickerBinder(InquiryDetailActivity.this))).setType(new boolean[]{true, true, true, false, false, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
    }

    /**
     * Same setup as buildStartPicker, but it opens on endDate and uses InquiryEndDateListener and
     * InquiryPickerBinder with the same layout.
     */
    private final com.bigkoo.pickerview.view.TimePickerView buildEndPicker() {
        final Calendar startDate = Calendar.getInstance();
        final Calendar minDate = Calendar.getInstance();
        final Calendar maxDate = Calendar.getInstance();
        // endDate is final too, so this picker always opens on the end fixed at construction,
        // whatever was picked before.
        startDate.set(InquiryDetailActivity.this.endDate.getYear(),
                InquiryDetailActivity.this.endDate.getMonthOfYear() - 1, InquiryDetailActivity.this.endDate.getDayOfMonth());
        minDate.set(1901, 0, 1);
        maxDate.set(2099, 11, 31);
        return (new com.bigkoo.pickerview.builder.TimePickerBuilder((Context)this, (com.bigkoo.pickerview.listener.OnTimeSelectListener)(new InquiryEndDateListener(InquiryDetailActivity.this)))).setDate(startDate)
                .setRangDate(minDate, maxDate).setLayoutRes(R.layout.result_time_picker_layout, (com.bigkoo.pickerview.listener.CustomListener)(new InquiryPickerBinder(
                    InquiryDetailActivity.this))).setType(new boolean[]{true, true, true, false, false, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
    }

    /**
     * Safe to call when no query exists; afterwards the field is null, so a second call does
     * nothing.
     */
    private final void disposeQuery() {
        if (this.disposable != null) {
            this.disposable.dispose();
        }

        this.disposable = (Disposable)null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_inquiry;
    }

    /**
     * A missing id is stored as null, and since a null lookup reads the same as an absent key,
     * such an id is searched again on every call rather than cached.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    protected void initActivity(Bundle savedInstanceState) {
        // Missing extras fall back to defaults: state 0 and showHistory true; the feature text has
        // no default and may be null.
        inquiryState = getIntent().getIntExtra("com.calendar.inquiry_state", 0);
        final String inquiryStr = getIntent().getStringExtra("com.calendar.inquiry_str");
        // The term is required: if the extra is absent this check throws an IllegalStateException
        // before anything is shown.
        Intrinsics.checkExpressionValueIsNotNull(inquiryStr, "intent.getStringExtra(INQUIRY_STR)");
        this.inquiryStr = inquiryStr;
        final String inquiryFeature = getIntent().getStringExtra("com.calendar.inquiry_feature");
        final boolean showHistory = getIntent().getBooleanExtra("com.calendar.show_history", true);

        TextView textView = (TextView)InquiryDetailActivity.this.findCachedView(R.id.inquiry_detail_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "inquiry_detail_title");
        // The title is one of two prefix characters, chosen by inquiryState, followed by the term.
        textView.setText((CharSequence)((inquiryState == 0 ? "宜" : "忌") + inquiryStr));
        textView = (TextView)InquiryDetailActivity.this.findCachedView(R.id.inquiry_history);
        Intrinsics.checkExpressionValueIsNotNull(textView, "inquiry_history");
        ViewExtensionsKt.setVisible((View)textView, showHistory);
        // getLunar and the 年/月/日 labels take getMonthOfYear() unchanged; only Calendar.set and the preferences
        // use it minus one.
        final Lunar startLunar = LunarJNI.getLunar(InquiryDetailActivity.this.startDate.getYear(),
                InquiryDetailActivity.this.startDate.getMonthOfYear(), InquiryDetailActivity.this.startDate.getDayOfMonth());
        final Lunar endLunar = LunarJNI.getLunar(InquiryDetailActivity.this.endDate.getYear(),
                InquiryDetailActivity.this.endDate.getMonthOfYear(), InquiryDetailActivity.this.endDate.getDayOfMonth());
        textView = (TextView)InquiryDetailActivity.this.findCachedView(R.id.inquiry_start_lunar);
        Intrinsics.checkExpressionValueIsNotNull(textView, "inquiry_start_lunar");
        Intrinsics.checkExpressionValueIsNotNull(startLunar, "startLunar");
        // The lunar label is the Chinese month name joined directly to the Chinese day name, with
        // no separator.
        textView.setText((CharSequence)(startLunar.getChineseMonth() + startLunar.getChineseDay()));
        textView = (TextView)InquiryDetailActivity.this.findCachedView(R.id.inquiry_start_perpetual);
        Intrinsics.checkExpressionValueIsNotNull(textView, "inquiry_start_perpetual");
        // The solar label puts a character after each of year, month and day without zero padding,
        // so month 3 shows as 3 and not 03.
        textView.setText((CharSequence)(InquiryDetailActivity.this.startDate.getYear() + "年" + InquiryDetailActivity.this
                .startDate.getMonthOfYear() + "月" + InquiryDetailActivity.this.startDate.getDayOfMonth() + "日"));
        textView = (TextView)InquiryDetailActivity.this.findCachedView(R.id.inquiry_end_lunar);
        Intrinsics.checkExpressionValueIsNotNull(textView, "inquiry_end_lunar");
        Intrinsics.checkExpressionValueIsNotNull(endLunar, "endLunar");
        textView.setText((CharSequence)(endLunar.getChineseMonth() + endLunar.getChineseDay()));
        textView = (TextView)InquiryDetailActivity.this.findCachedView(R.id.inquiry_end_perpetual);
        Intrinsics.checkExpressionValueIsNotNull(textView, "inquiry_end_perpetual");
        textView.setText((CharSequence)(InquiryDetailActivity.this.endDate.getYear() + "年" + InquiryDetailActivity.this.endDate
                .getMonthOfYear() + "月" + InquiryDetailActivity.this.endDate.getDayOfMonth() + "日"));
        // The adapter renders every YiJiQueryData row with item_inquiry_result; the header is
        // added to it further down.
        this.inquiryResultAdapter = (BaseRecyclerAdapter)(new BaseRecyclerAdapter<YiJiQueryData>((Context)this, null, 2, null) {
            @Override
            public int getLayoutRes(int viewType) {
                return R.layout.item_inquiry_result;
            }

            @Override
            public void bindItemView(View itemView, YiJiQueryData t, int position) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                Intrinsics.checkParameterIsNotNull(t, "t");
                TextView itemText = (TextView)itemView.findViewById(R.id.inquiry_year);
                Intrinsics.checkExpressionValueIsNotNull(itemText, "itemView.inquiry_year");
                StringBuilder builder = new StringBuilder();
                Solar solar = t.getSolar();
                Intrinsics.checkExpressionValueIsNotNull(solar, "t.solar");
                // A result in currentYear shows a single character in place of its year number;
                // any other year shows the number, and both end with the year character.
                builder = builder.append(solar.getYear() == InquiryDetailActivity.getCurrentYear(InquiryDetailActivity.this) ? "今" : String.valueOf(t.getSolar().getYear()));
                itemText.setText((CharSequence)(builder.append('年').toString()));
                itemText = (TextView)itemView.findViewById(R.id.inquiry_month_day);
                Intrinsics.checkExpressionValueIsNotNull(itemText, "itemView.inquiry_month_day");
                builder = new StringBuilder();
                solar = t.getSolar();
                Intrinsics.checkExpressionValueIsNotNull(solar, "t.solar");
                // Months and days are padded to two digits by checking the length of their string,
                // so 5 becomes 05 and 12 stays 12.
                builder = builder.append(String.valueOf(solar.getMonth()).length() == 1 ? (String) ("0" + t.getSolar().getMonth()) : String.valueOf(t.getSolar()
                        .getMonth()));
                builder = builder.append('月');
                solar = t.getSolar();
                Intrinsics.checkExpressionValueIsNotNull(solar, "t.solar");
                builder = builder.append(String.valueOf(solar.getDay()).length() == 1 ? (String) ("0" + t.getSolar().getDay()) : String.valueOf(t.getSolar().getDay()));
                itemText.setText((CharSequence)(builder.append('日').toString()));
                itemText = (TextView)itemView.findViewById(R.id.inquiry_week);
                Intrinsics.checkExpressionValueIsNotNull(itemText, "itemView.inquiry_week");
                DateUtil dateUtil = DateUtil.INSTANCE;
                solar = t.getSolar();
                Intrinsics.checkExpressionValueIsNotNull(solar, "t.solar");
                itemText.setText((CharSequence)dateUtil.getChineseWeekday(solar));
                dateUtil = DateUtil.INSTANCE;
                solar = t.getSolar();
                Intrinsics.checkExpressionValueIsNotNull(solar, "t.solar");
                // weekends are shown in their own colour
                int colorRes = dateUtil.isWeekend(solar) ? R.color.textColorWeekend : R.color.textColorMain;
                itemText = (TextView)itemView.findViewById(R.id.inquiry_year);
                itemText.setTextColor(InquiryDetailActivity.this.getResources().getColor(colorRes));
                itemText = (TextView)itemView.findViewById(R.id.inquiry_month_day);
                itemText.setTextColor(InquiryDetailActivity.this.getResources().getColor(colorRes));
                itemText = (TextView)itemView.findViewById(R.id.inquiry_week);
                itemText.setTextColor(InquiryDetailActivity.this.getResources().getColor(colorRes));
                itemText = (TextView)itemView.findViewById(R.id.inquiry_lunar_month);
                Intrinsics.checkExpressionValueIsNotNull(itemText, "itemView.inquiry_lunar_month");
                Lunar lunar = t.getLunar();
                Intrinsics.checkExpressionValueIsNotNull(lunar, "t.lunar");
                String chineseMonth = lunar.getChineseMonth();
                Lunar dayLunar = t.getLunar();
                Intrinsics.checkExpressionValueIsNotNull(dayLunar, "t.lunar");
                // The lunar month and day follow a fixed prefix with two spaces, mirroring the
                // header labels but in each row.
                itemText.setText((CharSequence)("农历  " + chineseMonth + dayLunar.getChineseDay()));
                itemText = (TextView)itemView.findViewById(R.id.inquiry_lunar_date);
                Intrinsics.checkExpressionValueIsNotNull(itemText, "itemView.inquiry_lunar_date");
                lunar = t.getLunar();
                Intrinsics.checkExpressionValueIsNotNull(lunar, "t.lunar");
                String yearGanZhi = lunar.getYearGanZhi();
                lunar = t.getLunar();
                Intrinsics.checkExpressionValueIsNotNull(lunar, "t.lunar");
                String monthGanZhi = lunar.getMonthGanZhi();
                dayLunar = t.getLunar();
                Intrinsics.checkExpressionValueIsNotNull(dayLunar, "t.lunar");
                String dayGanZhi = dayLunar.getDayGanZhi();
                Lunar animalLunar = t.getLunar();
                Intrinsics.checkExpressionValueIsNotNull(animalLunar, "t.lunar");
                // Year, month and day stem-branch names each take their own suffix and two spaces,
                // followed by the zodiac animal.
                itemText.setText((CharSequence)(yearGanZhi + "年  " + monthGanZhi + "月  " + dayGanZhi + "日  属" + animalLunar.getAnimal()));
                itemText = (TextView)itemView.findViewById(R.id.inquiry_gods);
                Intrinsics.checkExpressionValueIsNotNull(itemText, "itemView.inquiry_gods");
                // Reads features at indices 0, 1 and 2, so each result must carry at least three
                // features or this throws IndexOutOfBoundsException.
                itemText.setText((CharSequence)("值神：" + (String)t.getFeatures().get(0) + "    建除十二神：" + (String)t.getFeatures().get(1) +
                    "\n二十八星宿：" + (String)t.getFeatures().get(2) + "宿星"));
                dateUtil = DateUtil.INSTANCE;
                solar = t.getSolar();
                Intrinsics.checkExpressionValueIsNotNull(solar, "t.solar");
                org.joda.time.DateTime today = InquiryDetailActivity.getToday(InquiryDetailActivity.this);
                Intrinsics.checkExpressionValueIsNotNull(today, "mToday");
                // Day count between the row's solar date and the midnight today field; its sign
                // picks the wording below.
                int daysDelta = dateUtil.getDaysBetweenDate(solar, today);
                itemText = (TextView)itemView.findViewById(R.id.inquiry_time_delta);
                Intrinsics.checkExpressionValueIsNotNull(itemText, "itemView.inquiry_time_delta");
                // A positive count gets the first suffix, zero gets the today label, and a
                // negative count uses its absolute value with the other suffix, so -3 shows as 3
                // followed by that suffix.
                String deltaText = daysDelta > 0 ? (String) (daysDelta + "天前") : (daysDelta >= 0 ? "今天" : (String) (Math.abs(daysDelta) + "天后"));
                itemText.setText((CharSequence)deltaText);
            }
        });
        // The list is looked up twice through findCachedView, and the second lookup comes from the
        // cache.
        RecyclerView resultList = (RecyclerView)InquiryDetailActivity.this.findCachedView(R.id.inquiry_result_list);
        Intrinsics.checkExpressionValueIsNotNull(resultList, "inquiry_result_list");
        resultList.setAdapter((RecyclerView.Adapter)(InquiryDetailActivity.getInquiryResultAdapter(InquiryDetailActivity.this)));
        resultList = (RecyclerView)InquiryDetailActivity.this.findCachedView(R.id.inquiry_result_list);
        Intrinsics.checkExpressionValueIsNotNull(resultList, "inquiry_result_list");
        // Vertical list (orientation 1), not reversed.
        resultList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this, 1, false)));
        // Inflating with the list as parent but attachToRoot false gives the header the list's
        // layout params without adding it to the list directly; the adapter adds it.
        final View headView = LayoutInflater.from((Context)this).inflate(R.layout.item_inquiry_head,
                (RecyclerView)InquiryDetailActivity.this.findCachedView(R.id.inquiry_result_list), false);
        Intrinsics.checkExpressionValueIsNotNull(headView, "LayoutInflater.from(this…quiry_result_list, false)");
        this.headView = headView;
        textView = (TextView)InquiryDetailActivity.getHeadView(InquiryDetailActivity.this).findViewById(R.id.inquiry_feature);
        Intrinsics.checkExpressionValueIsNotNull(textView, "mHeadView.inquiry_feature");
        // The term and the feature text are joined by a full-width colon; a null feature is
        // appended as the text null.
        textView.setText((CharSequence)(inquiryStr + "：" + inquiryFeature));
        InquiryDetailActivity.getInquiryResultAdapter(InquiryDetailActivity.this).addHeaderView(InquiryDetailActivity.getHeadView(InquiryDetailActivity.this));
        // The dates must be saved before queryInquiry below, because queryInquiry reads its range
        // back from CalendarPreferences rather than from the fields. Months are stored as getMonthOfYear()
        // minus one, and queryInquiry adds one again when building each Solar.
        CalendarPreferences.INSTANCE.saveInquiryStartDate(((Context)this), InquiryDetailActivity.this
                .startDate.getYear(), InquiryDetailActivity.this.startDate.getMonthOfYear() - 1, InquiryDetailActivity.this.startDate.getDayOfMonth());
        CalendarPreferences.INSTANCE.saveInquiryEndDate(((Context)this), InquiryDetailActivity.this
                .endDate.getYear(), InquiryDetailActivity.this.endDate.getMonthOfYear() - 1, InquiryDetailActivity.this.endDate.getDayOfMonth());
        // The first query always shows every matching day; weekendOnly is false here whatever
        // state the switch is in.
        queryInquiry(false);
    }

    @Override
    protected void initListener() {
        // Assumes the home view is an ImageView; any other type fails the cast.
        final ImageView homeView = (ImageView)this.findCachedView(R.id.home);
        homeView.setOnClickListener((View.OnClickListener)(new ActivityFinishClickListener(InquiryDetailActivity.this)));
        ((LinearLayout)InquiryDetailActivity.this.findCachedView(R.id.inquiry_start_part)).setOnClickListener((View.OnClickListener)(new ResetClickListener(InquiryDetailActivity.this)));
        ((LinearLayout)InquiryDetailActivity.this.findCachedView(R.id.inquiry_end_part)).setOnClickListener((View.OnClickListener)(new ClearClickListener(InquiryDetailActivity.this)));
        ((Switch)InquiryDetailActivity.this.findCachedView(R.id.switch_weekend_only)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new WeekendOnlyCheckListener(InquiryDetailActivity.this)));
        // getInquiryResultAdapter returns the field set in initActivity, so this line throws
        // NullPointerException if it runs before initActivity.
        InquiryDetailActivity.getInquiryResultAdapter(InquiryDetailActivity.this).setOnItemClick((kotlin.jvm.functions.Function2)(new InquiryResultItemClickListener(InquiryDetailActivity.this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and cancels any running query, so its result is no longer
        // delivered to this activity.
        this.disposeQuery();
    }
}
