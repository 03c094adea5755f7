/*
 * Hosts a dialog that the user can't cancel, holding five child fragments in one container: a
 * frequency select list, three picker pages and a custom page, with one shown at a time. afterInit
 * adds them all and leaves only the select fragment visible. It then wires that fragment's result
 * callback and registers one consumer per event class with the shared ContactPicker instance.
 * Those consumers reach the children and the caller's callback through the static accessors and
 * call switchFragment to change pages, while currentFragment records which child is visible so
 * each switch hides exactly one. All registrations are removed in onDestroy.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.os.Bundle;
import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.BackFreqs;
import com.cyrilio.calendar.event.CloseFreqSelect;
import com.cyrilio.calendar.event.FreqCustomSelect;
import com.cyrilio.calendar.event.FreqDaySelect;
import com.cyrilio.calendar.event.FreqMonthSelect;
import com.cyrilio.calendar.event.FreqSelectContent;
import com.cyrilio.calendar.event.FreqWeekSelect;
import com.cyrilio.calendar.event.FreqWeeksContent;
import com.dallaza.base.android.kotlin.ContactPicker;
import com.dallaza.base.android.kotlin.baseviews.BaseDialogFragment;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

/**
 * 频率选择dialog
 */
public final class AlertFrequencySelector extends BaseDialogFragment {

    private final AlertFrequencySelectFragment selectFragment = new AlertFrequencySelectFragment();
    /**
     * Each picker is built by the same factory with its own index, 0, 1 or 2.
     */
    private final AlertFrequencyPickerFragment firstPicker = AlertFrequencyPickerFragment.Companion.createPickerFragment(0);
    private final AlertFrequencyPickerFragment secondPicker = AlertFrequencyPickerFragment.Companion.createPickerFragment(1);
    private final AlertFrequencyPickerFragment thirdPicker = AlertFrequencyPickerFragment.Companion.createPickerFragment(2);
    private final AlertFrequencyCustomFragment customFragment = new AlertFrequencyCustomFragment();

    /**
     * Receives a Boolean and two Strings; it stays null until setCallback runs, and consumers read
     * it through getCallback.
     */
    private kotlin.jvm.functions.Function3<? super Boolean, ? super String, ? super String, kotlin.Unit> callback;

    /**
     * Starts as selectFragment to match the one child afterInit leaves visible; showFragment hides
     * whatever this points to.
     */
    private BaseFragment currentFragment = selectFragment;

    private void bindSelectCallback() {
        // The select fragment's result is routed back through a function object holding this
        // dialog.
        selectFragment.setResultCallback(new RecurrenceRuleFunction(this));
    }

    // mask 16 leaves the fifth parameter of each registration at its default value
    private void subscribeEvents() {
        // Each event class gets its own consumer bound to this dialog plus its own error handler;
        // registering with this as the owner lets onDestroy drop all eight with one unregister
        // call.
        ContactPicker.register(ContactPicker.Companion.getInstance(), this, CloseFreqSelect.class,
                new DismissOnEventConsumer(this), ErrorPrinterV.INSTANCE, null, 16, null);
        ContactPicker.register(ContactPicker.Companion.getInstance(), this, FreqMonthSelect.class,
                new ShowMonthlyRecurrenceConsumer(this), ErrorPrinterX.INSTANCE, null, 16, null);
        ContactPicker.register(ContactPicker.Companion.getInstance(), this, FreqWeekSelect.class,
                new ShowWeeklyRecurrenceConsumer(this), ErrorPrinterZ.INSTANCE, null, 16, null);
        ContactPicker.register(ContactPicker.Companion.getInstance(), this, FreqDaySelect.class,
                new DailyRepeatConsumer(this), FrequencyErrorConsumer.INSTANCE, null, 16, null);
        ContactPicker.register(ContactPicker.Companion.getInstance(), this, FreqCustomSelect.class,
                new CustomRepeatConsumer(this), ErrorPrinterO.INSTANCE, null, 16, null);
        ContactPicker.register(ContactPicker.Companion.getInstance(), this, BackFreqs.class,
                new HideRecurrenceRuleConsumer(this), ErrorPrinterQ.INSTANCE, null, 16, null);
        ContactPicker.register(ContactPicker.Companion.getInstance(), this, FreqSelectContent.class,
                new HideRecurrenceAndDismissConsumer(this), ErrorPrinterS.INSTANCE, null, 16, null);
        ContactPicker.register(ContactPicker.Companion.getInstance(), this, FreqWeeksContent.class,
                new HideRecurrenceAndDismissLConsumer(this), ErrorPrinterU.INSTANCE, null, 16, null);
    }

    // Accessors used by the consumer classes of this package.
    public static AlertFrequencySelectFragment getSelectFragment(AlertFrequencySelector selector) { return selector.selectFragment; }
    public static AlertFrequencyPickerFragment getFirstPicker(AlertFrequencySelector selector) { return selector.firstPicker; }
    public static AlertFrequencyPickerFragment getSecondPicker(AlertFrequencySelector selector) { return selector.secondPicker; }
    public static AlertFrequencyPickerFragment getThirdPicker(AlertFrequencySelector selector) { return selector.thirdPicker; }
    public static AlertFrequencyCustomFragment getCustomFragment(AlertFrequencySelector selector) { return selector.customFragment; }
    public static kotlin.jvm.functions.Function3 getCallback(AlertFrequencySelector selector) { return selector.callback; }

    /**
     * Static bridge for the consumers; the two ints are animation resources handed to
     * setCustomAnimations.
     */
    public static void switchFragment(AlertFrequencySelector selector, BaseFragment fragment, int enterAnim, int exitAnim) {
        selector.showFragment(fragment, enterAnim, exitAnim);
    }

    public View findCachedView(int id) {
        // Returns null before the view exists or after it is destroyed.
        return getView() == null ? null : getView().findViewById(id);
    }

    private void showFragment(BaseFragment fragment, int enterAnim, int exitAnim) {
        // Asking for the visible fragment does nothing, so no transaction is made and
        // currentFragment is unchanged.
        if (!currentFragment.equals(fragment)) {
            // Show and hide run in one transaction; commitAllowingStateLoss does not throw if
            // state was already saved, but the switch may be lost on restore.
            getChildFragmentManager().beginTransaction().setCustomAnimations(enterAnim, exitAnim)
                    .show(fragment).hide(currentFragment).commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    /**
     * Writes the values afterInit reads, so it must run before the dialog initializes; an existing
     * bundle is reused so its other entries survive, otherwise a new one is attached.
     */
    public void setSelectedFrequency(int selected, boolean needGet) {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            bundle.putInt("com.calendar.freq_selected", selected);
            bundle = getArguments();
            bundle.putBoolean("com.calendar.freq_need_get", needGet);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("com.calendar.freq_selected", selected);
            bundle.putBoolean("com.calendar.freq_need_get", needGet);
            setArguments(bundle);
        }
    }

    public void setCallback(kotlin.jvm.functions.Function3<? super Boolean, ? super String, ? super String, kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every registration made with this dialog as owner.
        ContactPicker.Companion.getInstance().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return 2131492974;
    }

    @Override
    protected void afterInit() {
        // Cancel is turned off both on the fragment and on its Dialog, so back presses and touches
        // outside don't close it.
        setCancelable(false);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // With no arguments the selection falls back to 0 and needGet to false; getInt also yields
        // 0 when the key is absent.
        selectFragment.setFrequencyArguments(getArguments() != null ? getArguments().getInt("com.calendar.freq_selected") : 0,
                getArguments() != null && getArguments().getBoolean("com.calendar.freq_need_get"));
        currentFragment = selectFragment;

        // All five children share the same container; selectFragment is added last and is the only
        // one not hidden, so it is the first page shown.
        getChildFragmentManager().beginTransaction()
                .add(R.id.alert_content_view, firstPicker).add(R.id.alert_content_view, secondPicker)
                .add(R.id.alert_content_view, thirdPicker).add(R.id.alert_content_view, customFragment)
                .add(R.id.alert_content_view, selectFragment)
                .hide(firstPicker).hide(secondPicker).hide(thirdPicker).hide(customFragment).commit();
        bindSelectCallback();
        subscribeEvents();
    }

}
