/*
 * Lets FactoryPool reach an object's verifier to report each acquire and release.
 */
package com.bumptech.glide.util.a;

public interface Poolable {
    j getVerifier();
}
