/*
 * Immutable holder for three strings (appKey, channel, pushSecret), with value equality, a
 * matching hash code and a readable toString, in the style of a Kotlin data class.
 */
package com.cyrilio.calendar.util;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Um tracker config.
 */
@SuppressWarnings("all")
public final class UmTrackerConfig {

    private final String appKey;
    private final String channel;
    private final String pushSecret;

    public UmTrackerConfig() {
        // Delegates to the three-argument constructor so every field is set.
        this("", "", "");
    }

    public UmTrackerConfig(@NotNull String appKey, @NotNull String channel, @NotNull String pushSecret) {
        this.appKey = appKey;
        this.channel = channel;
        this.pushSecret = pushSecret;
    }

    @NotNull
    public final String getAppKey() {
        return this.appKey;
    }

    @NotNull
    public final String getChannel() {
        return this.channel;
    }

    @NotNull
    public final String getPushSecret() {
        return this.pushSecret;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise, another UmTrackerConfig is equal only
        // when all three fields match by null-safe equals.
        if (this != other) {
            if (other instanceof UmTrackerConfig) {
                UmTrackerConfig config = (UmTrackerConfig) other;
                if (Intrinsics.areEqual(this.appKey, config.appKey) && Intrinsics.areEqual(this.channel, config.channel) && Intrinsics.areEqual(this.pushSecret, config.pushSecret)) {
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
        String value = this.appKey;
        // Folds the fields with multiplier 31, counting a null as 0. If each field hashed to 1,
        // the result would be (1*31 + 1)*31 + 1 = 993.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.channel;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pushSecret;
        return result + (value != null ? value.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "UmTracker(appKey=" + this.appKey + ", channel=" + this.channel + ", pushSecret=" + this.pushSecret + ")";
    }
}
