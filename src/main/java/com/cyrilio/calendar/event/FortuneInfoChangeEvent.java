/*
 * Immutable event carrying one name string, which may be null, with equals and hashCode both based
 * on that name.
 */
package com.cyrilio.calendar.event;

/**
 * desc   : 运势信息查看
 */
public final class FortuneInfoChangeEvent {
    private final String name;

    public final String getName() {
        return this.name;
    }

    public FortuneInfoChangeEvent(String name) {
        super();
        this.name = name;
    }

    @Override
    public String toString() {
        return "FortuneInfoChangeEvent(name=" + this.name + ")";
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // A null name hashes to 0, and a non-null name uses String.hashCode, so equal names hash
        // alike.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FortuneInfoChangeEvent) {
                FortuneInfoChangeEvent that = (FortuneInfoChangeEvent) other;
                // areEqual is null-safe, so two events with null names compare equal instead of
                // throwing.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) that.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
