/*
 * Immutable value object holding one boolean, with equals, hashCode and toString all derived from
 * that flag; true hashes to 1 and false to 0.
 */
package com.cyrilio.calendar.event;

public final class FreqDaySelect {
    /**
     * Not exposed by any getter; only equals and toString reveal it.
     */
    private final boolean open;

    @Override
    public java.lang.String toString() {
        return "FreqDaySelect(open=" + this.open + ")";
    }

    @Override
    public int hashCode() {
        boolean value = this.open;
        return value ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FreqDaySelect) {
                FreqDaySelect that = (FreqDaySelect) other;
                if (this.open == that.open) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public FreqDaySelect(boolean open) {
        super();
        this.open = open;
    }

    // Default-argument constructor: bit 1 of mask makes open default to true
    public FreqDaySelect(boolean open, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker is never used; mask bit 1 alone decides whether open is replaced by true.
        this((mask & 1) != 0 ? true : open);
    }

    /**
     * Mask 1 overrides the false given here, so new FreqDaySelect() carries open equal to true.
     */
    public FreqDaySelect() {
        this(false, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
