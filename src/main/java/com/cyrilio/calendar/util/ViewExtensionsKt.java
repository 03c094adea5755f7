/*
 * Static helpers that set a View's visibility from a boolean.
 */
package com.cyrilio.calendar.util;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewExtensionsKt {

    /**
     * 载入显示的开关
     */
    public static final void setVisible(@NotNull View $this$isVisible, boolean predicate) {
        $this$isVisible.setVisibility(predicate ? View.VISIBLE : View.GONE);
    }


    /**
     * True hides the view but keeps its layout space, and false shows it; in setVisible, false
     * removes the view from layout with GONE.
     */
    public static final void setInvisible(@NotNull View $this$isInvisible, boolean predicate) {
        $this$isInvisible.setVisibility(predicate ? View.INVISIBLE : View.VISIBLE);
    }
}
