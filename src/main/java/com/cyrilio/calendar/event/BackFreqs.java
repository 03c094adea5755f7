/*
 * Immutable value object carrying one boolean, compared by value. equals matches BackFreqs
 * instances holding the same flag, and hashCode gives 1 for true and 0 for false, so equal objects
 * hash alike.
 */
package com.cyrilio.calendar.event;

public final class BackFreqs {
    /**
     * No getter exposes it; it shows only through equals, hashCode and toString.
     */
    private final boolean back;

    @Override
    public java.lang.String toString() {
        return "BackFreqs(back=" + this.back + ")";
    }

    @Override
    public int hashCode() {
        boolean value = this.back;
        return value ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BackFreqs) {
                BackFreqs that = (BackFreqs) other;
                if (this.back == that.back) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public BackFreqs(boolean back) {
        super();
        this.back = back;
    }

    // Default-argument constructor: bit 1 of mask makes back default to true
    public BackFreqs(boolean back, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : back);
    }

    /**
     * Mask 1 overrides the false passed here, so new BackFreqs() holds true.
     */
    public BackFreqs() {
        this(false, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
