/*
 * Wraps a list of Integer and delegates equals, hashCode and toString to that list, with null
 * handled on both comparison paths.
 */
package com.cyrilio.calendar.event;

import java.util.ArrayList;

public final class FreqWeeksContent {
    /**
     * Stored as passed, and getWeeks returns this same reference, so changing the list afterwards
     * changes this object's equals and hashCode.
     */
    private final ArrayList<Integer> weeks;

    public final ArrayList<Integer> getWeeks() {
        return this.weeks;
    }

    public FreqWeeksContent(ArrayList<Integer> weeks) {
        super();
        this.weeks = weeks;
    }

    @Override
    public String toString() {
        return "FreqWeeksContent(weeks=" + this.weeks + ")";
    }

    @Override
    public int hashCode() {
        ArrayList<Integer> weeks = this.weeks;
        // A null list hashes to 0, and areEqual below treats two null lists as equal.
        return weeks != null ? weeks.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FreqWeeksContent) {
                FreqWeeksContent that = (FreqWeeksContent) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.weeks, that.weeks)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
