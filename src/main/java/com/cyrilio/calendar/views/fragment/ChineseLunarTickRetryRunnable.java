/*
 * Delayed retry posted by ChineseLunarTickerSubscriber when the hour list is short. It refreshes
 * the fragment's data and lowers the span count by one, and that count bounds how many more
 * retries are posted.
 */
package com.cyrilio.calendar.views.fragment;

final class ChineseLunarTickRetryRunnable implements Runnable {
    final ChineseLunarTickerSubscriber parent;

    ChineseLunarTickRetryRunnable(ChineseLunarTickerSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        ChineseLunarFragment.refreshData(parent.fragment);
        ChineseLunarFragment fragment = parent.fragment;
        ChineseLunarFragment.setSpanCount(fragment, ChineseLunarFragment.getSpanCount(fragment) - 1);
    }
}
