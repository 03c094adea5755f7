/*
 * Creates a CreateRemindFragment that carries a schedule date. newInstance stores the year, month
 * and day as int arguments under three fixed keys.
 */
package com.cyrilio.calendar.views.fragment;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

  public final class RemindFragmentFactory {
    private  RemindFragmentFactory(){

    }

    /**
     * The marker argument is ignored. It only gives code outside the class a way to reach the
     * private constructor.
     */
    public RemindFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * The values are stored without range checks, so any int is accepted.
     */
    public final CreateRemindFragment newInstance(int year,int month,int day){
        CreateRemindFragment fragment = new CreateRemindFragment();
        Bundle args = new Bundle();
        args.putInt("com.calendar.schedule_year", year);
        args.putInt("com.calendar.schedule_month", month);
        args.putInt("com.calendar.schedule_day", day);
        fragment.setArguments(args);
        return fragment;
    }
  }
