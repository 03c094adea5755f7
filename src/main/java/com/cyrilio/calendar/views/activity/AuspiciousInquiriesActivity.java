/*
 * Shows two InquiryFragment instances, created with arguments 0 and 1, in one shared container and
 * switches between them by hiding and showing rather than replacing. initViews clears any
 * fragments restored into the container, adds both fresh instances and hides the second;
 * currentFragment then tracks which one is visible, and showFragment swaps visibility with custom
 * animations. Static accessors let code outside the instance read and change the private tab
 * state, reach both fragments and call showFragment. getView caches view lookups by id.
 */
package com.cyrilio.calendar.views.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.fragment.InquiryFragment;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AuspiciousInquiriesActivity extends BaseActivity {
    /**
     * Starts at CAN_DO, matching the fragment initViews leaves visible; here it is only read and
     * written through the static accessors.
     */
    private ActionPermission tabState = ActionPermission.CAN_DO;
    private final InquiryFragment canDoFragment = InquiryFragment.Companion.instance(0);
    private final InquiryFragment notDoFragment = InquiryFragment.Companion.instance(1);
    /**
     * Must always name the visible fragment, because showFragment hides whatever this holds; a
     * wrong value would leave two fragments shown at once.
     */
    private BaseFragment currentFragment = canDoFragment;
    private HashMap viewCache;

    public static final ActionPermission getTabState(AuspiciousInquiriesActivity auspiciousInquiriesActivity) {
        return auspiciousInquiriesActivity.tabState;
    }

    public static final void setTabState(AuspiciousInquiriesActivity auspiciousInquiriesActivity, ActionPermission actionPermission) {
        auspiciousInquiriesActivity.tabState = actionPermission;
    }

    public static final void showFragment(AuspiciousInquiriesActivity auspiciousInquiriesActivity, BaseFragment baseFragment, int i, int i2) {
        auspiciousInquiriesActivity.showFragment(baseFragment, i, i2);
    }

    public static final InquiryFragment getCanDoFragment(AuspiciousInquiriesActivity auspiciousInquiriesActivity) {
        return auspiciousInquiriesActivity.canDoFragment;
    }

    public static final InquiryFragment getNotDoFragment(AuspiciousInquiriesActivity auspiciousInquiriesActivity) {
        return auspiciousInquiriesActivity.notDoFragment;
    }

    private final void showFragment(BaseFragment fragment, int inAnimId, int outAnimId) {
        // Asking for the fragment that is already visible does nothing, so no transaction or
        // animation runs.
        if (!Intrinsics.areEqual(currentFragment, fragment)) {
            // Show and hide go in one transaction so the swap animates as a single step;
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(inAnimId, outAnimId).show(fragment).hide(currentFragment).commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    @Override
    protected void afterInit() {
        ((ImageView) getView(R.id.home)).setOnClickListener(new AuspiciousFinishClickListener(this));
        ((TextView) getView(R.id.can_dos_tab)).setOnClickListener(new AuspiciousTabClickListener(this));
        ((TextView) getView(R.id.not_dos_tab)).setOnClickListener(new NotDosTabClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auspicious_inquiries;
    }

    public View getView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A missing id stores null, which fails the check below, so later calls search the layout
        // again.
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
        // Reset here so it agrees with the transaction at the end of this method, which leaves
        // canDoFragment visible.
        currentFragment = canDoFragment;
        // Fragments restored into the container are removed first, so only the fresh pair remains.
        if (savedInstanceState != null) {
            for (android.support.v4.app.Fragment restored : getSupportFragmentManager().getFragments()) {
                // Only fragments living in the tabs container are removed; any others the manager
                // holds are left alone.
                if (restored.getId() == R.id.tabs_content) {
                    getSupportFragmentManager().beginTransaction().remove(restored).commit();
                }
            }
        }
        // Adds notDo before canDo and hides notDo, so canDo is the visible one, as currentFragment
        // expects.
        getSupportFragmentManager().beginTransaction().add(R.id.tabs_content, notDoFragment).add(R.id.tabs_content, canDoFragment).hide(notDoFragment).commit();
    }
}
