/*
 * Immutable value object with one boolean, compared by value: equal when the flags match, hashing
 * to 1 for true and 0 for false.
 */
package com.cyrilio.calendar.event;

public final class FreqCustomSelect {
    /**
     * No getter reads it; equals, hashCode and toString are the only ways it shows.
     */
    private final boolean open;

    @Override
    public java.lang.String toString() {
        return "FreqCustomSelect(open=" + this.open + ")";
    }

    @Override
    public int hashCode() {
        boolean value = this.open;
        return value ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FreqCustomSelect) {
                FreqCustomSelect that = (FreqCustomSelect) other;
                if (this.open == that.open) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public FreqCustomSelect(boolean open) {
        super();
        this.open = open;
    }

    // Default-argument constructor: bit 1 of mask makes open default to true
    public FreqCustomSelect(boolean open, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker argument is not read; with bit 1 set, the open argument is discarded.
        this((mask & 1) != 0 ? true : open);
    }

    /**
     * Passing false with mask 1 still produces open equal to true, because the mask takes
     * precedence.
     */
    public FreqCustomSelect() {
        this(false, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
