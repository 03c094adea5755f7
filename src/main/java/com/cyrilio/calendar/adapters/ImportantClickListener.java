package com.cyrilio.calendar.adapters;

import a.a.ab;

import android.view.View;

import com.cyrilio.calendar.database.CalendarUpcoming;

final class ImportantClickListener implements View.OnClickListener {

    final CalendarUpcoming event;

    ImportantClickListener(CalendarUpcoming event) {
        this.event = event;
    }

    /**
     * Each click runs ImportantToggleSource; both success and failure only reach the log.
     */
    @Override
    public final void onClick(View v) {
        ab.a(new ImportantToggleSource(this)).b(a.a.i.a_2.b()).a(a.a.a.b.a_2.a()).a(ImportantUpdateLogger.INSTANCE, ImportantErrorLogger.INSTANCE);
    }
}
