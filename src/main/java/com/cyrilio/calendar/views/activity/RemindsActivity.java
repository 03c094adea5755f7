/*
 * Hosts four reminder fragments in a pager with a linked tab strip. init builds the fragment list
 * and the title array in matching order and gives both to BaseFragmentPagerAdapter. It then links
 * the TabLayout to the pager, adds tab dividers, and opens the page index passed in the intent.
 * setListeners wires the add and home image buttons.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.fragment.SubBirthdayFragment;
import com.cyrilio.calendar.views.fragment.SubMemorialDayFragment;
import com.cyrilio.calendar.views.fragment.SubRemindFragment;
import com.cyrilio.calendar.views.fragment.SubUpcomingFragment;
import com.cyrilio.calendar.views.widgets.NonSenseViewPager;
import com.dallaza.base.android.kotlin.baseadapters.BaseFragmentPagerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;
import com.dallaza.base.android.kotlin.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class RemindsActivity extends BaseActivity {
    private BaseFragmentPagerAdapter pagerAdapter;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private HashMap viewCache;
    public static final RemindsNavigator Companion = new RemindsNavigator(null);

    @Override
    protected void init(Bundle bundle) {
        // The default 0 opens the first page, SubRemindFragment. The index follows the order of
        // the fragments list, so 2 opens SubBirthdayFragment.
        final int pagePosition = this.getIntent().getIntExtra("com.calendar.page_position", 0);
        // Titles are listed in the same order as the fragments added below; the pager adapter
        // pairs them by index.
        final String[] pageTitles = new String[]{this.getResources().getString(2131558540), this.getResources().getString(2131558555), this.getResources().getString(2131558447), this.getResources().getString(2131558495)};
        this.fragments.add(new SubRemindFragment());
        this.fragments.add(new SubUpcomingFragment());
        this.fragments.add(new SubBirthdayFragment());
        this.fragments.add(new SubMemorialDayFragment());
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        this.pagerAdapter = new BaseFragmentPagerAdapter(supportFragmentManager, this.fragments, pageTitles);
        NonSenseViewPager remindsPager = (NonSenseViewPager) this.findView(R.id.reminds_vp);
        remindsPager.setAdapter(this.pagerAdapter);
        remindsPager = (NonSenseViewPager) this.findView(R.id.reminds_vp);
        // The limit equals the page count, 4, so every page stays alive and none is rebuilt when
        // the tabs switch.
        remindsPager.setOffscreenPageLimit(pageTitles.length);
        ((TabLayout) this.findView(R.id.reminds_tabs)).setupWithViewPager((NonSenseViewPager) this.findView(R.id.reminds_vp));
        TabLayout tabs = (TabLayout) this.findView(R.id.reminds_tabs);
        Context context = this;
        Drawable divider = ContextCompat.getDrawable(context, 2131231062);
        // The 7 dp value is converted to pixels for the screen density before being passed with
        // the divider drawable.
        DisplayUtils.setTabDivider(tabs, divider, DisplayUtils.dpToPx(context, 7.0F));
        remindsPager = (NonSenseViewPager) this.findView(R.id.reminds_vp);
        // This is done last, after the adapter and tabs are attached, so both the pager and the
        // tab strip show the requested page.
        remindsPager.setCurrentItem(pagePosition);
    }

    @Override
    protected int getLayoutId() {
        return 2131492901;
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
        ((ImageView) this.findView(R.id.add_new_event)).setOnClickListener(new RemindsAddClickListener(this));
        ((ImageView) this.findView(R.id.home)).setOnClickListener(new RemindsBackClickListener(this));
    }
}
