/*
 * Immutable pair of two ints, type and value, with field-by-field equals, a matching hashCode and
 * a readable toString.
 */
package com.cyrilio.calendar.event;

public final class FreqSelectContent {
    private final int type;
    private final int value;

    public final int getType() {
        return this.type;
    }

    public final int getValue() {
        return this.value;
    }

    public FreqSelectContent(int type, int value) {
        super();
        this.type = type;
        this.value = value;
    }

    // Default-argument constructor: bits 1 and 2 of mask make type and value default to 0
    public FreqSelectContent(int type, int value, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker is unused; bit 1 replaces type and bit 2 replaces value.
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? 0 : value);
    }

    public FreqSelectContent() {
        // Mask 3 sets both bits, so both fields come out 0 whatever is passed.
        this(0, 0, 3, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FreqSelectContent) {
                FreqSelectContent that = (FreqSelectContent) other;
                if (this.type == that.type && this.value == that.value) {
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
        // Type 2 with value 3 hashes to 65. Distinct pairs can collide, such as (1, 0) and (0,
        // 31), which both give 31, but equals still tells them apart.
        return this.type * 31 + this.value;
    }

    @Override
    public String toString() {
        return "FreqSelectContent(type=" + this.type + ", value=" + this.value + ")";
    }
}
