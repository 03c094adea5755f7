/*
 * Immutable value object holding one boolean, compared by value, with hashCode 1 for true and 0
 * for false so that equal instances hash alike.
 */
package com.cyrilio.calendar.event;

public final class FreqWeekSelect {
    /**
     * No getter reads it; outside code sees it only through equals, hashCode and toString.
     */
    private final boolean open;

    @Override
    public java.lang.String toString() {
        return "FreqWeekSelect(open=" + this.open + ")";
    }

    @Override
    public int hashCode() {
        boolean value = this.open;
        return value ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FreqWeekSelect) {
                FreqWeekSelect that = (FreqWeekSelect) other;
                if (this.open == that.open) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public FreqWeekSelect(boolean open) {
        super();
        this.open = open;
    }

    // Default-argument constructor: bit 1 of mask makes open default to true
    public FreqWeekSelect(boolean open, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker parameter is never read; mask bit 1 alone substitutes true for open.
        this((mask & 1) != 0 ? true : open);
    }

    /**
     * Despite the false passed, mask 1 makes new FreqWeekSelect() hold open equal to true.
     */
    public FreqWeekSelect() {
        this(false, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
