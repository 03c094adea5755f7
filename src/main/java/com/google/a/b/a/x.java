/*
 * Supplies the w adapter only when the requested raw type is exactly java.sql.Time; any other
 * type, subclasses included, gets null so other factories are tried.
 */
package com.google.a.b.a;

import com.google.a.Gson;
import com.google.a.TypeAdapter;
import com.google.a.TypeAdapterFactory;
import com.google.a.c.TypeToken;

import java.sql.Time;

class x implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType == Time.class) {
            return (TypeAdapter<T>) new w();
        }
        return null;
    }
}
