/*
 * Adapts a user serializer and deserializer pair to the streaming adapter interface. Values pass
 * through a JsonElement tree: writing builds the tree with the serializer, and reading parses the
 * tree before handing it to the deserializer. When either side is absent, that direction falls
 * back to the next adapter Gson would pick after factory e. That fallback adapter is resolved on
 * first use and then cached.
 */
package com.google.a.b.a;

import com.google.a.Gson;
import com.google.a.JsonDeserializer;
import com.google.a.JsonElement;
import com.google.a.JsonSerializer;
import com.google.a.TypeAdapter;
import com.google.a.TypeAdapterFactory;
import com.google.a.b.Streams;
import com.google.a.c.TypeToken;
import com.google.a.stream.JsonReader;
import com.google.a.stream.JsonWriter;

import java.io.IOException;

public final class y<T> extends TypeAdapter<T> {

    private final JsonSerializer<T> b;
    private final JsonDeserializer<T> c;
    final Gson a;
    private final TypeToken<T> d;
    private final TypeAdapterFactory e;
    /**
     * Passed as the context argument to every serialize and deserialize call.
     */
    private final aa f = new aa(this);
    /**
     * Null until the first fallback call; b() fills it once and reuses it.
     */
    private TypeAdapter<T> g;

    public y(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
             Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
        this.b = serializer;
        this.c = deserializer;
        this.a = gson;
        this.d = typeToken;
        this.e = factory;
    }

    // Lazily resolves the adapter that handles the type when no serializer or deserializer is set
    private TypeAdapter<T> b() {
        // getDelegateAdapter skips factory e, so the lookup does not return an adapter from that
        // same factory.
        TypeAdapter<T> delegate = g;
        return delegate != null
                ? delegate
                : (g = a.getDelegateAdapter(e, d));
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (b == null) {
            b().write(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            Streams.write(b.serialize(value, d.getType(), f), out);
        }
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (c == null) {
            return b().read(in);
        }
        // The whole value is read into a tree first, so the deserializer sees one complete
        // element.
        JsonElement value = Streams.parse(in);
        // A JSON null returns null without calling the deserializer.
        if (value.isJsonNull()) {
            return null;
        }
        return c.deserialize(value, d.getType(), f);
    }
}
