// Stand-in for the app's native cipher library, whose cipher and key can't be had: decrypt hands the text on
// unchanged (the server stand-in sends plain JSON).
package com.cyrilio.cryption;

public final class CryptionJNI {
    private CryptionJNI() {
    }

    public static String decrypt(String text) {
        return text;
    }
}
