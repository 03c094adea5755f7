/*
 * On a click, writes the inverse of the item's important flag on the io scheduler. The DAO's
 * integer result goes to ImportantUpdateLogger on the main thread, and errors go to
 * ImportantErrorLogger.
 */
package com.cyrilio.calendar.adapters;

import io.reactivex.Single;

import android.view.View;

import com.cyrilio.calendar.database.CalendarUpcoming;

final class ImportantClickListener implements View.OnClickListener {

    final CalendarUpcoming event;

    ImportantClickListener(CalendarUpcoming event) {
        this.event = event;
    }

    @Override
    public final void onClick(View v) {
        Single.create(new ImportantToggleSource(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ImportantUpdateLogger.INSTANCE, ImportantErrorLogger.INSTANCE);
    }
}
