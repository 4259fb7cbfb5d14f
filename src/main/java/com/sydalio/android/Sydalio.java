package com.sydalio.android;

import android.content.Context;

/**
 * The SDK's public entry points. Texts are looked up by their key (the string resource name) in
 * the languages of the device or the one set with setLanguage, falling back to the base language.
 */
public final class Sydalio {
    /**
     * CLDR plural categories.
     */
    public enum PluralRule {
        ZERO, ONE, TWO, FEW, MANY, OTHER
    }

    private Sydalio() {
    }

    public static void init(Context context) {
        ALInternal.getInstance().init(context);
    }

    /**
     * Downloads newer translations from the Sydalio server; callback is told whether that worked.
     */
    public static void update(SydalioCallback callback) {
        ALInternal internal = ALInternal.getInstance();
        internal.update(internal.settings, null, null, ALInternal.getBaseUrl(internal), callback);
    }

    /**
     * Re-applies the language stored with setLanguage, e.g. after a configuration change.
     */
    public static void updateLocaleSettings() {
        ALInternal.getInstance().updateLocaleSettings();
    }

    /**
     * Switches the texts to languageTag (e.g. "de", "en_GB"); null returns to the device language.
     * The choice is kept across starts unless the manifest sets SydalioPersistentSetLanguage to
     * false. Returns false when the project has no such language.
     */
    public static boolean setLanguage(String languageTag) {
        ALInternal internal = ALInternal.getInstance();
        return internal.setLanguage(languageTag, internal.active);
    }

    /**
     * The translation of key, or fallback when there is none.
     */
    public static String getString(String key, String fallback) {
        return ALInternal.getInstance().contextWrapper.getString(null, key, fallback, new Object[0]);
    }

    /**
     * The translation of key, or key itself when there is none.
     */
    public static String getTranslation(String key) {
        return getString(key, key);
    }

    public static String sdkVersion() {
        return SydalioBuildInfo.VERSION_NAME;
    }
}
