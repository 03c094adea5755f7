/*
 * Creates a fresh empty ArrayList each time b is called, acting as the list pool's factory.
 */
package com.bumptech.glide.util.a;

import java.util.ArrayList;
import java.util.List;

class ListFactory<T> implements e<List<T>> {
    ListFactory() {
    }

    public List<T> createList() {
        return new ArrayList();
    }

    @Override
    public List<T> b() {
        return createList();
    }
}
