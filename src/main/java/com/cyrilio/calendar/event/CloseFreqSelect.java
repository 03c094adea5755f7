/*
 * Immutable value object wrapping one boolean: equals compares the flag across CloseFreqSelect
 * instances, and hashCode maps true to 1 and false to 0 to stay consistent with it.
 */
package com.cyrilio.calendar.event;

public final class CloseFreqSelect {
    /**
     * No accessor reads it; it is visible only through equals, hashCode and toString.
     */
    private final boolean close;

    @Override
    public java.lang.String toString() {
        return "CloseFreqSelect(close=" + this.close + ")";
    }

    @Override
    public int hashCode() {
        boolean value = this.close;
        return value ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CloseFreqSelect) {
                CloseFreqSelect that = (CloseFreqSelect) other;
                if (this.close == that.close) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public CloseFreqSelect(boolean close) {
        super();
        this.close = close;
    }

    // Default-argument constructor: bit 1 of mask makes close default to true
    public CloseFreqSelect(boolean close, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker parameter is unused; the mask alone chooses between the passed flag and true.
        this((mask & 1) != 0 ? true : close);
    }

    /**
     * Mask 1 wins over the false argument, so this constructor yields close equal to true.
     */
    public CloseFreqSelect() {
        this(false, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
