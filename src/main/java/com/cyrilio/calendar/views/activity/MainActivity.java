/*
 * Builds the app's main screen: a four-page pager with a tab strip, seeded from a lunar date
 * carried by the launching intent. initView runs setupPager, which fills the fragment list,
 * attaches the adapter and tabs, may show a rating dialog, and then calls bindPager to add tab and
 * page listeners. Views are looked up through a lazily filled id cache. The first back key press
 * sets backPressed and starts a two-second timer, and a press while it is set ends every activity
 * and the process. The event subscription made in subscribeEvents is removed in onDestroy.
 */
package com.cyrilio.calendar.views.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.demo.kuky.thirdadpart.AdManager;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.CalendarEvent;
import com.cyrilio.calendar.service.ReminderObserverService;
import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.views.fragment.ChineseLunarFragment;
import com.cyrilio.calendar.views.fragment.FestivalFragment;
import com.cyrilio.calendar.views.fragment.PerpetualCalendarFragment;
import com.cyrilio.calendar.views.fragment.SettingsFragment;
import com.cyrilio.calendar.views.widgets.AlertDialogBuilder;
import com.cyrilio.calendar.views.widgets.NonSenseViewPager;
import com.cyrilio.lunar.model.Lunar;
import com.dallaza.base.android.kotlin.AppManager;
import com.dallaza.base.android.kotlin.ContactPicker;
import com.dallaza.base.android.kotlin.baseadapters.BaseFragmentPagerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class MainActivity extends BaseActivity {

    /**
     * The rating dialog is built by RateDialogFactory only on the first getDialog call and reused
     * after that.
     */
    private final Lazy dialogLazy = LazyKt.lazy(new RateDialogFactory(this));
    /**
     * Pages in tab order. Index 0 is the perpetual calendar page, which onPageSelected resumes by
     * hand.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Icon resource ids indexed by tab position. The list needs an entry for each title in
     * setupPager, or get(i) throws.
     */
    private final ArrayList<Integer> tabIcons = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(2131231067),
            Integer.valueOf(2131231068), Integer.valueOf(2131231070), Integer.valueOf(2131231069)});
    /**
     * Set by the first back press, and while it is true the next back press exits. Inside this
     * class only the static setter below can clear it.
     */
    private boolean backPressed;
    /**
     * Created on the first cached lookup.
     */
    private HashMap<Integer, View> _$_findViewCache;

    /**
     * These static accessors let helper classes read the fragment list and write backPressed
     * without private access.
     */
    public static final ArrayList access$getFragments$p(MainActivity activity) {
        return activity.fragments;
    }

    public static final void access$setBackPressed$p(MainActivity activity, boolean backPressed) {
        activity.backPressed = backPressed;
    }

    /**
     * Inflates with attach set to false because setCustomView adds the view to the tab later. The
     * TabLayout is passed only so the view gets fitting layout params.
     */
    private View createTabView(String strTitle, int drawableId, int colorId) {
        View tab = LayoutInflater.from(this).inflate(2131492911,
                (TabLayout) this._$_findCachedViewById(R.id.calendar_main_tabs), false);
        Intrinsics.checkExpressionValueIsNotNull(tab, "tab");
        TextView tabTitle = (TextView) tab.findViewById(R.id.tab_text);
        Intrinsics.checkExpressionValueIsNotNull(tabTitle, "tab.tab_text");
        tabTitle.setText(strTitle);
        ((TextView) tab.findViewById(R.id.tab_text)).setTextColor(getResources().getColor(colorId));
        ((ImageView) tab.findViewById(R.id.tab_icon)).setImageResource(drawableId);
        return tab;
    }

    private final AlertDialogBuilder getDialog() {
        return (AlertDialogBuilder) dialogLazy.getValue();
    }

    private final void setupPager() {
        // The count is raised before the check further down, so the check sees this launch too.
        // For example, the third launch gives 3 % 3 == 0.
        CalendarPreferences.INSTANCE.incrementOpenAppCount(this);
        // The interstitial shows unless the intent passes false, because a missing extra defaults
        // to true.
        if (getIntent().getBooleanExtra("loadInterstitial", true)) {
            AdManager.Companion.getInstance().showInterstitial(this, "main_insert_2.0");
        }

        // The intent must carry this parcel. If it is absent, the check throws before any page is
        // added.
        Lunar lunar = getIntent().getParcelableExtra("com.calendar.lunar.lunar_parcel");
        Intrinsics.checkExpressionValueIsNotNull(lunar, "lunar");
        this.fragments.add(PerpetualCalendarFragment.Companion.newInstance(lunar));
        this.fragments.add(ChineseLunarFragment.Companion.newInstance(lunar));
        this.fragments.add(new FestivalFragment());
        this.fragments.add(new SettingsFragment());

        // Titles must stay in the same order as the fragments and tabIcons, since all three are
        // matched by index.
        String[] titles = new String[]{getResources().getString(2131558523),
                getResources().getString(2131558481),
                getResources().getString(2131558540),
                getResources().getString(2131558494)};

        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
        this.pagerAdapter = new BaseFragmentPagerAdapter(fm, this.fragments, titles);
        NonSenseViewPager pager = (NonSenseViewPager) this._$_findCachedViewById(R.id.calendar_main_pager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "calendar_main_pager");
        // The field was assigned on the line before, so this null check cannot fail here.
        BaseFragmentPagerAdapter baseFragmentPagerAdapter = this.pagerAdapter;
        if (baseFragmentPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
        }
        pager.setAdapter(baseFragmentPagerAdapter);
        NonSenseViewPager nonSenseViewPager = (NonSenseViewPager) this._$_findCachedViewById(R.id.calendar_main_pager);
        Intrinsics.checkExpressionValueIsNotNull(nonSenseViewPager, "calendar_main_pager");
        // The limit equals the page count, so every page stays alive and switching tabs never
        // destroys a fragment's view.
        nonSenseViewPager.setOffscreenPageLimit(titles.length);
        ((TabLayout) this._$_findCachedViewById(R.id.calendar_main_tabs))
                .setupWithViewPager((NonSenseViewPager) this._$_findCachedViewById(R.id.calendar_main_pager));
        for (int i = 0, len = titles.length; i < len; i++) {
            // A missing tab at index i throws a NullPointerException rather than being skipped.
            TabLayout.Tab tabLayout = ((TabLayout) this._$_findCachedViewById(R.id.calendar_main_tabs)).getTabAt(i);
            if (tabLayout == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(tabLayout, "calendar_main_tabs.getTabAt(i)!!");
            String strTitle = titles[i];
            Intrinsics.checkExpressionValueIsNotNull(strTitle, "titles[i]");
            Integer drawableId = this.tabIcons.get(i);
            Intrinsics.checkExpressionValueIsNotNull(drawableId, "mIcons[i]");
            // Tab 0 starts selected, so it alone gets the first color. Recoloring on later
            // selections is left to the listener added in bindPager.
            tabLayout.setCustomView(this.createTabView(strTitle, drawableId, i == 0 ? 2131099703 : 2131099708));
        }

        // The dialog shows on every third launch until a submission is recorded, and at most
        // twice, because the guide count rises each time it shows: counts 0 and 1 pass, 2 fails.
        if (CalendarPreferences.INSTANCE.getOpenAppCount(this) % 3 == 0
                && !CalendarPreferences.INSTANCE.hasSubmitted(this) && CalendarPreferences.INSTANCE.getGuideCount(this) < 2) {
            this.getDialog().show();
            CalendarPreferences.INSTANCE.incrementGuideCount(this);
        }
        // Listeners are added only after the tabs exist and their starting colors are set.
        this.bindPager();
    }

    private final void bindPager() {
        ((TabLayout) this._$_findCachedViewById(R.id.calendar_main_tabs)).addOnTabSelectedListener(new MainTabSelectionColorizer(this));
        ((NonSenseViewPager) this._$_findCachedViewById(R.id.calendar_main_pager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Calling onResume directly reruns the first page's resume logic each time it is
                // reselected, without a real lifecycle change.
                if (position == 0) {
                    MainActivity.this.fragments.get(0).onResume();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setupPager();
    }

    @Override
    protected int getLayoutId() {
        return 2131492898;
    }

    /**
     * Lookups are keyed by view id. A null from findViewById is stored, but get then returns null,
     * so that id is looked up again next time.
     */
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    protected void subscribeEvents() {
        // Subscribes to CalendarEvent with this activity as the owner, so the unsubscribe in
        // onDestroy can remove it by the same key.
        ContactPicker.subscribe$default(ContactPicker.Companion.getInstance(), this, CalendarEvent.class,
                new MainPagerSwitchConsumer(this), ErrorPrinter.INSTANCE, null, 16, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ContactPicker.Companion.getInstance().unsubscribe(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is never called and false is returned for every key, so back is handled only by
        // handleBackPress here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.handleBackPress();
        }
        return false;
    }

    // A second back press within two seconds exits the app
    @SuppressLint("CheckResult")
    private void handleBackPress() {
        if (this.backPressed) {
            AppManager.finishAllActivities();
            System.exit(0);
            // System.exit does not return normally. The throw only ends this branch.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        this.backPressed = true;
        ToastUtils.showToast$default((Context) this, "再按一次退出程序", 0, 4, null);
        // The timer emits once after two seconds on an io thread, and the value is delivered on
        // the main thread to MainPageRefreshConsumer. The subscription is not kept, hence the lint
        // suppression above.
        io.reactivex.Flowable.timer(2L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MainPageRefreshConsumer(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Starting a service that is already running delivers another start
        // command to it instead of creating a second instance.
        this.startService(new Intent(this, ReminderObserverService.class));
    }
}
