/*
 * Clears a list as it is released, so a list taken from the pool starts empty.
 */
package com.bumptech.glide.util.a;

import java.util.List;

class ListResetter<T> implements h<List<T>> {
    ListResetter() {
    }

    public void reset(List<T> object) {
        object.clear();
    }

    @Override
    public void a(List<T> obj) {
        reset(obj);
    }
}
