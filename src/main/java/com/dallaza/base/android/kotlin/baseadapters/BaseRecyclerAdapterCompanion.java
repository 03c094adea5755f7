/*
 * Holds no state; its single instance, built with a null marker, sits in
 * BaseRecyclerAdapter.companion.
 */
package com.dallaza.base.android.kotlin.baseadapters;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Description: Companion object inside
 *
 */
public final class BaseRecyclerAdapterCompanion {
    private BaseRecyclerAdapterCompanion() {
    }

    public BaseRecyclerAdapterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
