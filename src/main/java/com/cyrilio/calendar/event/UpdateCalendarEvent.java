/*
 * Immutable event with one boolean, readable through getUpdate, and with equals, hashCode and
 * toString all based on that flag.
 */
package com.cyrilio.calendar.event;

public final class UpdateCalendarEvent {

    private final boolean update;

    public final boolean getUpdate() {
        return this.update;
    }

    public UpdateCalendarEvent(boolean update) {
        super();
        this.update = update;
    }

    // Default-argument constructor: bit 1 of mask makes update default to true
    public UpdateCalendarEvent(boolean update, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker argument is never read; mask bit 1 alone replaces the passed update with
        // true.
        this((mask & 1) != 0 ? true : update);
    }

    public UpdateCalendarEvent() {
        // Passing false with mask 1 still yields update equal to true, so callers using the no-arg
        // form always get true from getUpdate.
        this(false, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateCalendarEvent) {
                UpdateCalendarEvent that = (UpdateCalendarEvent) other;
                if (this.update == that.update) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        boolean value = this.update;
        // true hashes to 1 and false to 0, which keeps hashCode consistent with equals on the
        // single field.
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "UpdateCalendarEvent(update=" + this.update + ")";
    }
}
