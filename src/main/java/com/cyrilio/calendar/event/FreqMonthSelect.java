/*
 * Immutable value object wrapping one boolean; two instances are equal when their flags match, and
 * hashCode returns 1 for true and 0 for false.
 */
package com.cyrilio.calendar.event;

public final class FreqMonthSelect {
    /**
     * No accessor exists; the flag surfaces only through equals, hashCode and toString.
     */
    private final boolean open;

    @Override
    public java.lang.String toString() {
        return "FreqMonthSelect(open=" + this.open + ")";
    }

    @Override
    public int hashCode() {
        boolean value = this.open;
        return value ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FreqMonthSelect) {
                FreqMonthSelect that = (FreqMonthSelect) other;
                if (this.open == that.open) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public FreqMonthSelect(boolean open) {
        super();
        this.open = open;
    }

    // Default-argument constructor: bit 1 of mask makes open default to true
    public FreqMonthSelect(boolean open, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker argument is ignored; mask bit 1 alone picks true over the passed value.
        this((mask & 1) != 0 ? true : open);
    }

    /**
     * Mask 1 discards the false argument, so the no-arg form yields open equal to true.
     */
    public FreqMonthSelect() {
        this(false, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
