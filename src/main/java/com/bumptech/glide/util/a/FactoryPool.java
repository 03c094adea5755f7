/*
 * Wraps a Pool so that an empty pool falls back to the factory. On release, each object goes
 * through the resetter before returning to the inner pool. Poolable objects have their verifier
 * called with false on acquire and true on release.
 */
package com.bumptech.glide.util.a;

import android.support.v4.util.Pools.Pool;
import android.util.Log;

final class FactoryPool<T> implements Pool<T> {
    private final e<T> factory;
    private final Pool<T> pool;
    private final h<T> resetter;

    FactoryPool(Pool<T> pool, e<T> factory, h<T> resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    public T acquire() {
        T result = this.pool.acquire();
        if (result == null) {
            // Only reached when the inner pool has nothing to hand out. The new object's class is
            // logged under the FactoryPools tag when level 2 is loggable.
            result = this.factory.b();
            Class<?> productChain;
            if (Log.isLoggable("FactoryPools", 2)) {
                productChain = result.getClass();
                String value = String.valueOf(productChain);
                value = "Created new " + value;
                Log.v("FactoryPools", value);
            }
        }
        boolean isWrapper = result instanceof Poolable;
        if (isWrapper) {
            Poolable poolable = (Poolable) result;
            j verifier = poolable.getVerifier();
            boolean isReleased = false;
            verifier.a(isReleased);
        }
        return result;
    }

    @Override
    public boolean release(T instance) {
        boolean isWrapper = instance instanceof Poolable;
        if (isWrapper) {
            Poolable poolable = (Poolable) instance;
            j verifier = poolable.getVerifier();
            boolean isReleased = true;
            // The verifier is told before the resetter runs, so it sees the object before any of
            // its state is reset.
            verifier.a(isReleased);
        }
        h<T> resetter = this.resetter;
        resetter.a(instance);
        // The reset runs even if the inner pool turns the object away. The pools FactoryPools
        // builds return false when full and throw if the same instance is released twice.
        return this.pool.release(instance);
    }
}
