/*
 * Wraps any object as a key whose equality, hash and digest bytes all come from that object.
 */
package com.bumptech.glide.g;

import com.bumptech.glide.c.i;
import com.bumptech.glide.util.j;

import java.security.MessageDigest;

public final class ObjectKey implements i {
    private final Object key;

    public ObjectKey(Object object) {
        this.key = j.a(object);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Only toString reaches the digest. Keys that are equal but print differently therefore
        // give different digest bytes, and keys that print alike give the same bytes.
        messageDigest.update(this.key.toString().getBytes(a));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) other;
            return this.key.equals(objectKey.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.key + '}';
    }
}
