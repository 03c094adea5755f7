package com.cyrilio.calendar.views.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cyrilio.calendar.R;

/**
 * Marks the create screen as changed once text is typed into the input of any of its tabs.
 */
final class InputChangeWatcher extends FragmentManager.FragmentLifecycleCallbacks implements TextWatcher {
    private static final int[] INPUT_IDS = {R.id.remind_title, R.id.remind_remarks, R.id.remind_location, R.id.upcoming_input, R.id.person_name, R.id.memory_input};
    final CreateSchedulesActivity activity;

    InputChangeWatcher(CreateSchedulesActivity createSchedulesActivity) {
        this.activity = createSchedulesActivity;
    }

    /**
     * Runs after the tab's own hooks have filled its inputs, so only later text counts as an edit.
     */
    @Override
    public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle savedInstanceState) {
        for (int id : INPUT_IDS) {
            View input = view.findViewById(id);
            if (input instanceof EditText) {
                ((EditText) input).addTextChangedListener(this);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        CreateSchedulesActivity.setDataChanged(this.activity, true);
    }
}
