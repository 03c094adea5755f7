/*
 * Immutable event holding one city string, with equals, hashCode and toString based on that
 * string; the one-argument constructor accepts null.
 */
package com.cyrilio.calendar.event;

public final class WeatherCitySwitch {

    private final String city;

    public final String getCity() {
        return this.city;
    }

    /**
     * A null city is kept as is; hashCode maps it to 0, and equals treats two null cities as
     * equal.
     */
    public WeatherCitySwitch(String city) {
        super();
        this.city = city;
    }

    // Default-argument constructor: bit 1 of mask makes city default to ""
    public WeatherCitySwitch(String city, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker is unused; with bit 1 set, the city argument is discarded for an empty
        // string.
        this((mask & 1) != 0 ? "" : city);
    }

    public WeatherCitySwitch() {
        // Mask 1 discards the null passed here, so the no-arg instance holds an empty city rather
        // than null.
        this(null, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WeatherCitySwitch) {
                WeatherCitySwitch that = (WeatherCitySwitch) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.city, (Object) that.city)) {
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
        String city = this.city;
        return city != null ? city.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "WeatherCitySwitch(city=" + this.city + ")";
    }
}
