/*
 * Immutable value object with one boolean, compared by value: instances are equal when their flags
 * match, and they hash to 1 for true and 0 for false.
 */
package com.cyrilio.calendar.event;

public final class OpenCustomAlertSelect {
    /**
     * Has no getter; only equals, hashCode and toString expose it.
     */
    private final boolean open;

    @Override
    public java.lang.String toString() {
        return "OpenCustomAlertSelect(open=" + this.open + ")";
    }

    @Override
    public int hashCode() {
        boolean value = this.open;
        return value ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OpenCustomAlertSelect) {
                OpenCustomAlertSelect that = (OpenCustomAlertSelect) other;
                if (this.open == that.open) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OpenCustomAlertSelect(boolean open) {
        super();
        this.open = open;
    }

    // Default-argument constructor: bit 1 of mask makes open default to true
    public OpenCustomAlertSelect(boolean open, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker is unused; when bit 1 of the mask is set, the open argument is dropped in
        // favour of true.
        this((mask & 1) != 0 ? true : open);
    }

    /**
     * Mask 1 overrides the false given here, so the no-arg instance carries open equal to true.
     */
    public OpenCustomAlertSelect() {
        this(false, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
