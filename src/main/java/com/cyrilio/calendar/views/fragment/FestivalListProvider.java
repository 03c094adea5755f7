/*
 * Exposes FestivalFragment's festival names through an instance method; the marker constructor
 * only delegates to the private no-argument one.
 */
package com.cyrilio.calendar.views.fragment;

import java.util.ArrayList;

/**
 * 获取节日列表
 */
public final class FestivalListProvider {
    public final ArrayList<String> getFestivalNames() {
        return FestivalFragment.getFestivalNames();
    }

    private FestivalListProvider() {
    }

    public FestivalListProvider(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
