/*
 * Builds FactoryPool instances over support-library pools. List pools pair a synchronized pool
 * with ListFactory and ListResetter. simplePool and synchronizedPool take the caller's factory for
 * Poolable types and use the shared default resetter.
 */
package com.bumptech.glide.util.a;

import android.support.v4.util.Pools.Pool;
import android.support.v4.util.Pools.SimplePool;
import android.support.v4.util.Pools.SynchronizedPool;

import java.util.List;

public final class FactoryPools {
    private static final h<Object> noOpResetter = new b_2();

    public static <T> Pool<List<T>> listPool() {
        // Holds at most 20 lists. More can be acquired, but releases beyond 20 are dropped.
        return listPool(20);
    }

    public static <T> Pool<List<T>> listPool(int size) {
        return createPool(new SynchronizedPool<List<T>>(size), new ListFactory<T>(), new ListResetter<T>());
    }

    /**
     * SimplePool has no locking, so this pool must stay on one thread. synchronizedPool is the
     * variant for shared use.
     */
    public static <T extends Poolable> Pool<T> simplePool(int size, e<T> factory) {
        return createPool(new SimplePool<T>(size), factory);
    }

    private static <T extends Poolable> Pool<T> createPool(Pool<T> pool, e<T> factory) {
        return createPool(pool, factory, FactoryPools.<T>defaultResetter());
    }

    private static <T> Pool<T> createPool(Pool<T> pool, e<T> factory, h<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    public static <T extends Poolable> Pool<T> synchronizedPool(int size, e<T> factory) {
        return createPool(new SynchronizedPool<T>(size), factory);
    }

    @SuppressWarnings("unchecked")
    private static <T> h<T> defaultResetter() {
        // One resetter object serves every element type through this unchecked cast.
        return (h<T>) noOpResetter;
    }
}
