package com.dallaza.base.android.kotlin.util;

import java.util.regex.Pattern;

public final class CommonUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private CommonUtils() {}

    /**
     * A mainland mobile number: 11 digits, starting with 13 to 19.
     */
    public static boolean isPhone(String number) {
        return number != null && PHONE.matcher(number).matches();
    }
}
