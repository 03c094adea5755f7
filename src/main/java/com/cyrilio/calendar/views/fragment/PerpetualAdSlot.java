/*
 * An AdLoadCallback subclass that adds no members beyond its package-private constructor.
 */
package com.cyrilio.calendar.views.fragment;

import com.demo.kuky.thirdadpart.AdLoadCallback;

public final class PerpetualAdSlot extends AdLoadCallback {
    PerpetualAdSlot() {
    }

}
