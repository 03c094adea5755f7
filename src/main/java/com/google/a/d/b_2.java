/*
 * Provides the internal hook that lets a reader treat the pending object member name as a value.
 * Tree readers do this themselves. For stream readers the buffered token code is rewritten in
 * place, and if the next token is not a name an IllegalStateException is thrown.
 */
package com.google.a.d;

import com.google.a.b.JsonReaderInternalAccess;
import com.google.a.b.bind.JsonTreeReader;

import java.io.IOException;

class b_2 extends JsonReaderInternalAccess {
    @Override
    public void promoteNameToValue(JsonReader reader) throws IOException {
        if (reader instanceof JsonTreeReader) {
            ((JsonTreeReader) reader).promoteNameToValue();
        } else {
            int p = reader.peeked;
            // A zero buffered code triggers doPeek first, so the mapping below always sees a
            // freshly peeked token.
            if (p == 0) {
                p = reader.doPeek();
            }
            // Turns a peeked name token into the matching value token
            if (p == 13) {
                reader.peeked = 9;
            } else if (p == 12) {
                reader.peeked = 8;
            } else if (p == 14) {
                reader.peeked = 10;
            } else {
                // The message includes the actual token and the reader's position to aid
                // diagnosis.
                throw new IllegalStateException(
                        "Expected a name but was " + reader.peek() + reader.locationString());
            }
        }
    }
}
