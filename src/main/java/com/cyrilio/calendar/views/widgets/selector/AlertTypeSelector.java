/*
 * Dialog that hosts the reminder-selection fragment and a custom-offset fragment in one container
 * and switches between them. afterInit passes the stored arguments down to selectFragment, adds
 * both children with the custom one hidden, wires selectFragment's finish and times callbacks, and
 * subscribes to three event types, which onDestroy drops. currentFragment tracks which child is
 * visible, so switchFragment knows which one to hide when showing another.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.CalendarEvent2;
import com.cyrilio.calendar.event.CloseCustomAlertSelect;
import com.cyrilio.calendar.event.OpenCustomAlertSelect;
import com.dallaza.base.android.kotlin.ContactPicker;
import com.dallaza.base.android.kotlin.baseviews.BaseDialogFragment;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlertTypeSelector extends BaseDialogFragment {
    /**
     * Both children are created together with the dialog, so the same instances are reused across
     * every switch.
     */
    private final AlertTypeSelectFragment selectFragment = new AlertTypeSelectFragment();
    private final AlertTypeCustomSelectFragment customSelectFragment = new AlertTypeCustomSelectFragment();
    private Function1<? super ArrayList<Long>, Unit> onTimesSelected;
    private HashMap viewCache;

    /**
     * Starts as selectFragment, matching the child left visible after afterInit's transaction.
     */
    private BaseFragment currentFragment = (BaseFragment) selectFragment;

    /**
     * Connects selectFragment's callbacks to handlers that receive this dialog.
     */
    private final void bindCallbacks() {
        selectFragment.setOnFinish((Function0) new DismissFunction(this));
        selectFragment.setOnTimesSelected((Function1) (new CheckedListFunction(this)));
    }

    /**
     * Each event type gets its own consumer and error handler; all three subscriptions are removed
     * together in onDestroy.
     */
    private final void subscribeEvents() {
        ContactPicker.subscribe(ContactPicker.Companion.getInstance(),
                this, OpenCustomAlertSelect.class, new AlertTypeDismissConsumer(this),
                ReminderErrorConsumer.INSTANCE, null, 16, null);
        ContactPicker.subscribe(ContactPicker.Companion.getInstance(),
                this, CloseCustomAlertSelect.class, new AlertTypeAnimConsumer(this),
                RecurrenceErrorConsumer.INSTANCE, null, 16, null);
        ContactPicker.subscribe(ContactPicker.Companion.getInstance(),
                this, CalendarEvent2.class, new AlertTypeEventConsumer(this),
                SelectionErrorConsumer.INSTANCE, null, 16, null);
    }

    // Accessors used by the listener classes of this package.
    public static final Function1 getOnTimesSelected(AlertTypeSelector selector) {
        return selector.onTimesSelected;
    }

    public static final void callSwitchFragment(AlertTypeSelector selector, BaseFragment fragment, int in, int out) {
        selector.switchFragment(fragment, in, out);
    }

    /**
     * Does nothing if fragment is already current. Otherwise it shows fragment and hides the
     * current one in one transaction using the in and out animation resources, then records
     * fragment as current. commitAllowingStateLoss lets the switch go through even after the state
     * was saved, but the change is then not part of that saved state.
     */
    private final void switchFragment(BaseFragment fragment, int in, int out) {
        if (!Intrinsics.areEqual(currentFragment, fragment)) {
            getChildFragmentManager().beginTransaction().setCustomAnimations(in, out).show((Fragment)fragment).hide((Fragment)currentFragment).commitAllowingStateLoss();
            currentFragment = fragment;
        }

    }

    public static final AlertTypeCustomSelectFragment getCustomSelectFragment(AlertTypeSelector selector) {
        return selector.customSelectFragment;
    }

    public static final AlertTypeSelectFragment getSelectFragment(AlertTypeSelector selector) {
        return selector.selectFragment;
    }

    public void clearCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public final void setOnTimesSelected(Function1<? super ArrayList<Long>, Unit> listener) {
        onTimesSelected = listener;
    }

    /**
     * Uses the same keys and bundle handling as AlertTypeSelectFragment.setSelectionArgs;
     * afterInit reads them back and forwards them.
     */
    public final void setSelectionArgs(long[] times, String cusValue, boolean needGet) {
        Intrinsics.checkParameterIsNotNull(times, "times");
        Intrinsics.checkParameterIsNotNull(cusValue, "cusValue");
        if (getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putLongArray("com.calendar.selected_times", times);
            bundle.putString("com.calendar.custom_value", cusValue);
            bundle.putBoolean("com.calendar.need_get", needGet);
            setArguments(bundle);
        } else {
            Bundle arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            arguments.putLongArray("com.calendar.selected_times", times);
            arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            arguments.putString("com.calendar.custom_value", cusValue);
            arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            arguments.putBoolean("com.calendar.need_get", needGet);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ContactPicker.Companion.getInstance().unsubscribe(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public int getLayoutId() {
        return 2131492975;
    }

    @Override
    protected void afterInit() {
        // Neither back presses nor outside touches close the dialog.
        this.setCancelable(false);
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);
        Bundle arguments = this.getArguments();
        long[] times = null;
        if (arguments != null) {
            times = arguments.getLongArray("com.calendar.selected_times");
        }

        arguments = this.getArguments();
        String customValue = null;
        if (arguments != null) {
            customValue = arguments.getString("com.calendar.custom_value");
        }

        if (customValue == null) {
            customValue = "";
        }

        arguments = this.getArguments();
        boolean needGet = false;
        if (arguments != null) {
            needGet = arguments.getBoolean("com.calendar.need_get");
        }

        // Arguments are forwarded only when times exist; customValue falls back to an empty string
        // and needGet to false.
        if (times != null) {
            this.selectFragment.setSelectionArgs(times, customValue, needGet);
        }

        this.currentFragment = ((BaseFragment)this.selectFragment);
        // The custom fragment is added first and hidden in the same transaction, so only
        // selectFragment shows.
        this.getChildFragmentManager().beginTransaction().add(R.id.container, (Fragment)this.customSelectFragment).add(R.id.container, (Fragment)this.selectFragment).hide((Fragment)this.customSelectFragment).commit();
        // Callbacks and subscriptions are set up after both children are queued for adding.
        this.bindCallbacks();
        this.subscribeEvents();
    }
}
