/*
 * Hosts four schedule-creation fragments (remind, upcoming, birthday, memorial day) as pages of a
 * tabbed view pager, opened on a page and a date read from intent extras, with today as the
 * default. initViews builds the fragments, the pager adapter and the tab strip. afterInit attaches
 * the cancel and finish listeners, callbacks on a lazily built AccountDialog, and a fragment
 * lifecycle watcher. onResume shows that dialog while CalendarProvider reports no calendar id
 * above zero. Static accessors expose the dataChanged flag, a lazily built AlertDialogBuilder and
 * the four fragments, which throw if read before initViews assigns them.
 */
package com.cyrilio.calendar.views.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarProvider;
import com.cyrilio.calendar.views.fragment.CreateBirthdayFragment;
import com.cyrilio.calendar.views.fragment.CreateMemorialDayFragment;
import com.cyrilio.calendar.views.fragment.CreateRemindFragment;
import com.cyrilio.calendar.views.fragment.CreateUpcomingFragment;
import com.cyrilio.calendar.views.widgets.AccountDialog;
import com.cyrilio.calendar.views.widgets.AlertDialogBuilder;
import com.cyrilio.calendar.views.widgets.NonSenseViewPager;
import com.dallaza.base.android.kotlin.baseadapters.BaseFragmentPagerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;
import com.dallaza.base.android.kotlin.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CreateSchedulesActivity extends BaseActivity {
    public static final CreateSchedulesLauncher Companion = new CreateSchedulesLauncher(null);
    /**
     * Read once when the class is initialized, so every launch in the same process gets this same
     * default date.
     */
    private static final Calendar today = Calendar.getInstance();
    private static final int currentYear = today.get(Calendar.YEAR);
    /**
     * Zero-based as Calendar.MONTH defines it (0 is January); initViews adds 1 before passing it
     * on.
     */
    private static final int currentMonth = today.get(Calendar.MONTH);
    private static final int currentDay = today.get(Calendar.DAY_OF_MONTH);
    private BaseFragmentPagerAdapter pagerAdapter;
    private CreateRemindFragment remindFragment;
    private CreateUpcomingFragment upcomingFragment;
    private CreateBirthdayFragment birthdayFragment;
    private CreateMemorialDayFragment memorialDayFragment;
    /**
     * Only read and written through the static accessors in this class.
     */
    private boolean dataChanged;
    private HashMap viewCache;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Built on the first getValue call, so the AccountDialog is created when afterInit first calls
     * getDialog, not when the activity is constructed.
     */
    private final Lazy dialogLazy = LazyKt.lazy(new CreateDialogInitializer(this));
    /**
     * Also lazy: the AlertDialogBuilder exists only once getPicker is first called.
     */
    private final Lazy pickerLazy = LazyKt.lazy(new ConfirmDiscardDialogProvider(this));

    public static final boolean getDataChanged(CreateSchedulesActivity activity) {
        return activity.dataChanged;
    }

    public static final void setDataChanged(CreateSchedulesActivity activity, boolean changed) {
        activity.dataChanged = changed;
    }

    public static final AlertDialogBuilder getPicker(CreateSchedulesActivity activity) {
        return activity.getPicker();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initViews has assigned the
     * fragment; the three accessors below follow the same rule.
     */
    public static final CreateRemindFragment getRemindFragment(CreateSchedulesActivity activity) {
        CreateRemindFragment remindFragment = activity.remindFragment;
        if (remindFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCreateRemindFragment");
        }
        return remindFragment;
    }

    public static final CreateUpcomingFragment getUpcomingFragment(CreateSchedulesActivity activity) {
        CreateUpcomingFragment upcomingFragment = activity.upcomingFragment;
        if (upcomingFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCreateUpcomingFragment");
        }
        return upcomingFragment;
    }

    public static final CreateBirthdayFragment getBirthdayFragment(CreateSchedulesActivity activity) {
        CreateBirthdayFragment birthdayFragment = activity.birthdayFragment;
        if (birthdayFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCreateBirthdayFragment");
        }
        return birthdayFragment;
    }

    public static final CreateMemorialDayFragment getMemorialDayFragment(CreateSchedulesActivity activity) {
        CreateMemorialDayFragment memorialDayFragment = activity.memorialDayFragment;
        if (memorialDayFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCreateMemorialDayFragment");
        }
        return memorialDayFragment;
    }

    private final AccountDialog getDialog() {
        return (AccountDialog) this.dialogLazy.getValue();
    }

    private final AlertDialogBuilder getPicker() {
        return (AlertDialogBuilder) this.pickerLazy.getValue();
    }

    @Override
    @SuppressLint({"CheckResult"})
    protected void afterInit() {
        ((TextView) getView(R.id.cancel_create)).setOnClickListener(new ConfirmExitClickListener(this));
        // Both callbacks go on the same dialog instance; this first call creates it through the
        // lazy holder.
        getDialog().setCancelCallback(new DismissAndFinishAction(this));
        getDialog().setSaveCallback(new NameInputConfirmAction(this));
        ((TextView) getView(R.id.finish_create)).setOnClickListener(new SaveScheduleClickListener(this));
        // Passing false watches only fragments managed directly by this activity's support
        // FragmentManager, not their child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new InputChangeWatcher(this), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_schedules;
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
        // Position defaults to 0, the first page (remind); it indexes the fragments list built
        // below.
        int position = getIntent().getIntExtra("com.calendar.schedule_position", 0);
        int year = getIntent().getIntExtra("com.calendar.schedule_year", currentYear);
        // The month extra is expected to be zero-based like the default; adding 1 gives 1 to 12,
        // so extra 11 (December) reaches the fragments as 12.
        int month = getIntent().getIntExtra("com.calendar.schedule_month", currentMonth) + 1;
        int day = getIntent().getIntExtra("com.calendar.schedule_day", currentDay);
        // Titles must follow the same order as the fragments list, because the adapter pairs them
        // by index.
        String[] tabTitles = new String[]{getResources().getString(R.string.remind_tab), getResources().getString(R.string.upcoming_tab), getResources().getString(R.string.birthday_tab), getResources().getString(R.string.memorial_day_tab)};
        remindFragment = CreateRemindFragment.Companion.newInstance(year, month, day);
        upcomingFragment = new CreateUpcomingFragment();
        birthdayFragment = CreateBirthdayFragment.Companion.createFragment(year, month, day);
        memorialDayFragment = CreateMemorialDayFragment.Companion.createFragment(year, month, day);
        // Adding order fixes the page indexes: 0 remind, 1 upcoming, 2 birthday, 3 memorial day.
        this.fragments.add(remindFragment);
        this.fragments.add(upcomingFragment);
        this.fragments.add(birthdayFragment);
        this.fragments.add(memorialDayFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        this.pagerAdapter = new BaseFragmentPagerAdapter(fragmentManager, this.fragments, tabTitles);
        NonSenseViewPager nonSenseViewPager = (NonSenseViewPager) getView(R.id.schedule_vp);
        Intrinsics.checkExpressionValueIsNotNull(nonSenseViewPager, "schedule_vp");
        nonSenseViewPager.setAdapter(this.pagerAdapter);
        nonSenseViewPager = (NonSenseViewPager) getView(R.id.schedule_vp);
        Intrinsics.checkExpressionValueIsNotNull(nonSenseViewPager, "schedule_vp");
        // A limit of 4 is more than the 3 other pages, so every fragment stays alive and keeps its
        // input while the user switches tabs.
        nonSenseViewPager.setOffscreenPageLimit(tabTitles.length);
        ((TabLayout) getView(R.id.schedule_tabs)).setupWithViewPager((NonSenseViewPager) getView(R.id.schedule_vp));
        TabLayout tabLayout = (TabLayout) getView(R.id.schedule_tabs);
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "schedule_tabs");
        Context context = (Context) this;
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.tab_div);
        if (drawable == null) {
            // A missing tab_div drawable stops initViews with a NullPointerException instead of
            // passing null on.
            Intrinsics.throwNpe();
        }
        // The divider size is 7 dp, converted to pixels for the current screen density.
        DisplayUtils.setTabDivider(tabLayout, drawable, DisplayUtils.dpToPx(context, 7.0f));
        nonSenseViewPager = (NonSenseViewPager) getView(R.id.schedule_vp);
        Intrinsics.checkExpressionValueIsNotNull(nonSenseViewPager, "schedule_vp");
        // Runs after the adapter is set, so the requested page exists to select.
        nonSenseViewPager.setCurrentItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An id of zero or below counts as no calendar; checking on every resume brings the dialog
        // back each time the activity returns while none exists.
        if (CalendarProvider.instance.getCalendarId((Context) this) <= 0) {
            getDialog().show();
        }
    }
}
