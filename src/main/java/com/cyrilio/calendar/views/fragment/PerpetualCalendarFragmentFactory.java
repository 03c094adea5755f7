/*
 * Creates PerpetualCalendarFragment instances that carry the given Lunar as a Parcelable in the
 * arguments Bundle under com.calendar.lunar.lunar_parcel. The cast needs Lunar to be Parcelable;
 * otherwise it throws ClassCastException.
 */
package com.cyrilio.calendar.views.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.cyrilio.lunar.model.Lunar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PerpetualCalendarFragmentFactory {
    public final PerpetualCalendarFragment newInstance(Lunar lunar) {
        // A null lunar throws here, before any fragment or bundle is created.
        Intrinsics.checkParameterIsNotNull(lunar, "lunar");
        PerpetualCalendarFragment fragment = new PerpetualCalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.calendar.lunar.lunar_parcel", (Parcelable) lunar);
        fragment.setArguments(bundle);
        return fragment;
    }

    private PerpetualCalendarFragmentFactory() {
    }

    public PerpetualCalendarFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }
}
