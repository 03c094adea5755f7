/*
 * One shared, stateless success handler that only logs the integer returned by the important-flag
 * update and changes no view.
 */
package com.cyrilio.calendar.adapters;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class ImportantUpdateLogger implements io.reactivex.functions.Consumer<Integer> {

    public static final ImportantUpdateLogger INSTANCE = new ImportantUpdateLogger();

    ImportantUpdateLogger() {
    }

    @Override
    public final void accept(Integer integer) {
        AppLogger.log("update value: " + integer);
    }
}
