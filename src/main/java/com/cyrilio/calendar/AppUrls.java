/*
 * Holds the app's document and contact URLs as mutable static fields with built-in defaults, which
 * CalendarApplication overwrites at startup with any non-blank values from a bundled asset.
 */
package com.cyrilio.calendar;

public final class AppUrls {
    public static String privacyUrl;
    public static String agreementUrl;
    public static String infoListUrl;
    public static String customServiceUrl;
    public final static AppUrls INSTANCE;

    static {
        // These defaults stay in effect for any key the asset leaves blank.
        privacyUrl = "http://cdn.example/privacy.html";
        agreementUrl = "http://cdn.example/agreement.txt";
        infoListUrl = "http://cdn.example/personal-information.html";
        customServiceUrl = "http://cdn.example/contact.html";
        contactEmail = "support@contact.example";

        INSTANCE = new AppUrls();
    }

    private static String contactEmail;

    private AppUrls() {}
}
