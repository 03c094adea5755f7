/*
 * Builds a ChineseLunarFragment whose arguments Bundle carries the given Lunar as a Parcelable
 * under a fixed key, so the fragment receives its date data through its arguments.
 */
package com.cyrilio.calendar.views.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.lunar.model.Lunar;

public final class ChineseLunarFragmentFactory {
    public final ChineseLunarFragment newInstance(Lunar lunar) {
        Intrinsics.checkParameterIsNotNull(lunar, "lunar");
        ChineseLunarFragment fragment = new ChineseLunarFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("com.calendar.lunar.lunar_parcel", (Parcelable)lunar);
        fragment.setArguments(arguments);
        return fragment;
    }

    private ChineseLunarFragmentFactory() {
    }

    /**
     * Public constructor that ignores its DefaultConstructorMarker and delegates to the private
     * no-argument constructor.
     */
    public ChineseLunarFragmentFactory(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
