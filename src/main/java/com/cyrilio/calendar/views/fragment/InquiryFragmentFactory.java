/*
 * Builds InquiryFragment instances whose inquiry state travels in the arguments Bundle under
 * com.calendar.inquiry_state. The value is therefore still there after the system recreates the
 * fragment from its arguments.
 */
package com.cyrilio.calendar.views.fragment;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InquiryFragmentFactory {
    public final InquiryFragment newInstance(int inquiryState) {
        InquiryFragment fragment = new InquiryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("com.calendar.inquiry_state", inquiryState);
        fragment.setArguments(bundle);
        return fragment;
    }

    // default-argument bridge: inquiryState falls back to 0 when bit 1 of mask is set
    public static InquiryFragment newInstance$default(InquiryFragmentFactory factory, int inquiryState, int mask, Object marker) {
        // For example, mask 1 yields newInstance(0) whatever inquiryState holds, while mask 0
        // passes inquiryState through unchanged.
        return factory.newInstance((mask & 1) != 0 ? 0 : inquiryState);
    }

    /**
     * The public constructor accepts only a DefaultConstructorMarker and delegates here.
     */
    private InquiryFragmentFactory() {
    }

    public InquiryFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }
}
