/*
 * Converts objects to and from JSON objects using a map from JSON member names to bound field
 * handlers. Writing emits a null for a null value; otherwise it outputs each field whose handler
 * accepts the value, in the map's iteration order. Reading constructs an empty instance first,
 * then walks the object's members, letting the matching handler fill in each one and skipping the
 * rest.
 */
package com.google.a.b.a;

import com.google.a.JsonSyntaxException;
import com.google.a.TypeAdapter;
import com.google.a.b.ObjectConstructor;
import com.google.a.stream.JsonReader;
import com.google.a.stream.JsonToken;
import com.google.a.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class s<T> extends TypeAdapter<T> {
    /**
     * Keys are the JSON member names; lookup on read is by exact name.
     */
    private final Map<String, t> b;
    private final ObjectConstructor<T> a;

    s(ObjectConstructor<T> constructor, Map<String, t> boundFields) {
        this.a = constructor;
        this.b = boundFields;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        try {
            for (t boundField : b.values()) {
                // Fields this check rejects are left out entirely, name included.
                if (boundField.a(value)) {
                    out.name(boundField.h);
                    boundField.a(out, value);
                }
            }
        } catch (IllegalAccessException e) {
            // Reflection access should never be denied here, so it is reported as an internal
            // error rather than an I/O problem.
            throw new AssertionError(e);
        }
        out.endObject();
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // The instance exists before any input is read, so fields with no matching member keep
        // their constructed values.
        T instance = a.construct();

        try {
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                t field = b.get(name);
                // Unknown names and fields whose read flag is off have their values consumed and
                // discarded so the reader stays aligned; a repeated name is handed to the field
                // again.
                if (field == null || !field.j) {
                    in.skipValue();
                } else {
                    field.a(in, instance);
                }
            }
        } catch (IllegalStateException e) {
            // Reader state errors, such as wrong token types, surface as JSON syntax errors.
            throw new JsonSyntaxException(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        in.endObject();
        return instance;
    }
}
