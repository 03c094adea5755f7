/*
 * Immutable value object holding one boolean, with equals, hashCode and toString based on that
 * flag. Two instances are equal exactly when their flags match, and true hashes to 1 while false
 * hashes to 0.
 */
package com.cyrilio.calendar.event;

public final class CloseCustomAlertSelect {
    /**
     * No getter exists; outside code can observe the flag only through equals or toString.
     */
    private final boolean close;

    @Override
    public java.lang.String toString() {
        return "CloseCustomAlertSelect(close=" + this.close + ")";
    }

    @Override
    public int hashCode() {
        boolean value = this.close;
        return value ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CloseCustomAlertSelect) {
                CloseCustomAlertSelect that = (CloseCustomAlertSelect) other;
                if (this.close == that.close) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public CloseCustomAlertSelect(boolean close) {
        super();
        this.close = close;
    }

    // Default-argument constructor: bit 1 of mask makes close default to true
    public CloseCustomAlertSelect(boolean close, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker argument is never read; only the mask bit decides whether close is taken as
        // passed.
        this((mask & 1) != 0 ? true : close);
    }

    /**
     * Although false is passed, mask 1 replaces it, so the no-arg instance has close set to true.
     */
    public CloseCustomAlertSelect() {
        this(false, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
