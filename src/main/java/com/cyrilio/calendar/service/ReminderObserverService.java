/*
 * Keeps the local reminder, upcoming, birthday and memory tables in line with the system calendar.
 * When both calendar permissions are granted, it watches calendar events through CalendarObserver.
 * Each start or change calls scheduleSync, which takes a snapshot of the event ids, waits a
 * second, prunes rows whose events are gone, and posts an update on the main thread. The single
 * live subscription is kept in disposable and is dropped on every resync and on destroy.
 */
package com.cyrilio.calendar.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

import com.cyrilio.calendar.util.CalendarProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_CALENDAR;

public final class ReminderObserverService extends Service {
    /**
     * The Handler is created when the class is initialized, so observer callbacks run on that
     * thread's looper.
     */
    private static final Handler mainHandler = new Handler();
    private final CalendarObserver observer = new CalendarObserver(this, mainHandler);
    public static final ServiceCompanion Companion = new ServiceCompanion(null);
    private Disposable disposable;

    /**
     * Both read and write must be granted; if either is missing, observing and syncing are
     * skipped.
     */
    private boolean hasCalendarPermission() {
        Context context = this;
        return (ContextCompat.checkSelfPermission(context, WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED);
    }

    private void disposeSubscription() {
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }
        this.disposable = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (this.hasCalendarPermission()) {
            this.getContentResolver().registerContentObserver(Uri.parse("content://com.android.calendar/events"), true,
                    this.observer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.hasCalendarPermission()) {
            this.getContentResolver().unregisterContentObserver(this.observer);
        }
        this.disposeSubscription();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (this.hasCalendarPermission()) {
            this.scheduleSync(false);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        return null;
    }

    final void scheduleSync(boolean immediate) {
        // The pending run is cancelled first, so a burst of changes less than a second apart
        // collapses into a single sync.
        this.disposeSubscription();
        // The ids are taken now, before the delay, so events added during the wait are not in this
        // snapshot.
        ArrayList
                calendarIds = CalendarProvider.instance.getEventIds((Context) this);
        // Each table branch emits one Unit, so SyncEventConsumer can run up to four times per
        // sync, each time on the main thread.
        this.disposable = Flowable.timer(1000L, TimeUnit.MILLISECONDS).flatMap(
                (Function) (new MergeQueryFunction(calendarIds))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new SyncEventConsumer(immediate));
    }
}
