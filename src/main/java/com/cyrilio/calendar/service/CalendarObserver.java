/*
 * A ContentObserver that answers any change under the registered calendar URI by asking the owning
 * service for a sync.
 */
package com.cyrilio.calendar.service;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 观察者
 * 在哪个线程中创建Handler对象，就运行在哪个线程中
 */
public final class CalendarObserver extends ContentObserver {
    final ReminderObserverService service;

    CalendarObserver(ReminderObserverService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Passing true marks the sync as change-driven, unlike the start-up call, which passes
        // false.
        service.scheduleSync(true);
    }
}
