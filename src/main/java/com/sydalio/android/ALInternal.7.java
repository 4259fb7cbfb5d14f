package com.sydalio.android;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;

/**
 * Keeps the draft-mode state and overlay, and collects missing translations for upload.
 */
class ALInternal {
    public static final String CHAT_TEXT_ERROR_KEY = "mealSwap.error.chatText";
    public String baseUrl = "https://sdkapicdn.sydalio.com";
    public LocalizationHost overlay = null;
    public boolean draftMode = false;
    /**
     * Maps each language to its own map of key to value. It is also the lock shared by
     * fillMissingStringsFromLocal and storeMissingEntry.
     */
    public final HashMap<String, HashMap<String, String>> missingTranslations =
            new HashMap<>();
    public boolean firstRun;
    public boolean isLocalized = false;
    public MissingTranslationTimer missingTimer;
    public static boolean enabled2 = true;
    public String apiKey;

    /**
     * Returns false if there is no context, no apiKey, the settings are not ready, or neither
     * draft mode nor a connected debugger applies. It also returns false if no string, plural or
     * array class loads, and true otherwise. For every asset locale that has a settings entry,
     * resolved values that differ from the base-language and default values are passed to onEvent.
     */
    public final boolean fillMissingStringsFromLocal(final LocalStringsListener eventListener) {
        Context context = contextHolder.getContext();
        if (context == null) {
            Logger.error("Error 185 - No context set. Can't loop through local strings.");
            return false;
        }
        Logger.debug("fillMissingStringsFromLocalStrings");
        Logger.debug("base language %s", settings.getName());

        // A connected debugger allows the scan even when draft mode is not active.
        boolean testing = deviceUtil != null && deviceUtil.isDebuggerConnected();

        if (apiKey == null || !settings.isReady() || !(isDraftActive() || testing)) {
            Logger.debug("fillMissingStringsFromLocalStrings aborting - debugger connected %s ", testing);
            return false;
        }

        // The lock on missingTranslations is held for the whole scan, so storeMissingEntry calls
        // block until it finishes.
        synchronized (missingTranslations) {

            Class stringRClass = null;
            // This is true if any of the three classes loads. Each class that fails to load stays
            // null, and its section below is skipped.
            boolean foundRClass = false;

            String stringRClassName = apiKey + ".R$string";
            try {
                stringRClass = Class.forName(stringRClassName);
                foundRClass = true;
            } catch (ClassNotFoundException t) {
                // no string resources in this package
            }

            String plurRClassName = apiKey + ".R$plurals";
            Class plurRClass = null;
            try {
                plurRClass = Class.forName(plurRClassName);
                foundRClass = true;
            } catch (ClassNotFoundException t) {
                // no plural resources in this package
            }

            String arrRClassName = apiKey + ".R$array";
            Class arrRClass = null;
            try {
                arrRClass = Class.forName(arrRClassName);
                foundRClass = true;
            } catch (ClassNotFoundException t) {
                // no array resources in this package
            }

            if (!foundRClass) {
                Logger.warn("Could not find any translatable Resources! You might need to check proguard settings in the Sydalio documentation.");
                return false;
            }

            Resources res = context.getResources();
            AssetManager am = res.getAssets();
            res.getDisplayMetrics();

            // The configuration is copied so that the locale change is made on the copy, not on
            // the Resources configuration object.
            Configuration base_conf = new Configuration(res.getConfiguration());
            ALDeviceUtil.setConfigLocale(base_conf, ALDeviceUtil.parseLocale(settings.getName()));
            Context baseContext = ALDeviceUtil.createLocalizedContext(context, null, base_conf);
            Resources res_base = baseContext.getResources();
            HashMap<String, String> base_l = collectLocalStrings(res_base, stringRClass, plurRClass, arrRClass);

            Context android_context = ALDeviceUtil.createLocalizedContext(context, null, base_conf);
            Resources res_android = android_context.getResources();

            // base to default lang locale
            ALDeviceUtil.setConfigLocale(base_conf, new Locale(""));

            HashMap<String, String> android_l = collectLocalStrings(res_android, stringRClass, plurRClass, arrRClass);

            // Reused for every plural and cleared before each, so rules already seen never carry
            // over between keys.
            HashMap<Sydalio.PluralRule, Boolean> seen = new HashMap<Sydalio.PluralRule, Boolean>();

            // collect default android resources
            HashMap<String, HashMap<String, String>> android_local_lang_values = new HashMap<>();

            String[] locales = am.getLocales();
            for (String l : locales) {
                // A null lang_country selects the language-only path below.
                String[] locale = ALDeviceUtil.splitLanguageTag(l);
                String lang = locale[0];
                String lang_long = locale[1];
                String lang_country = locale[2];
                // Only locales for which the settings have an entry are scanned.
                if (settings.hasEntry(lang_long)) {
                    Configuration conf = new Configuration(res.getConfiguration());
                    if (lang_country == null) {
                        ALDeviceUtil.setConfigLocale(conf, new Locale(l));
                        // A fresh map is put for each language-only locale, replacing any earlier
                        // map for the same lang.
                        android_local_lang_values.put(lang, new HashMap<String, String>());
                    } else {
                        ALDeviceUtil.setConfigLocale(conf, ALDeviceUtil.parseLocale(lang_long));
                    }

                    Context config_context = ALDeviceUtil.createLocalizedContext(context, null, conf);
                    Resources config_res = config_context.getResources();

                    Logger.debug("going over local strings for locale : " + l + " lang long: " + lang_long);
                    HashMap<String, String> android_local_l = new HashMap<>();

                    if (stringRClass != null) {
                        for (Field field : stringRClass.getFields()) {
                            String name = field.getName();
                            // The key is announced before isReady is checked, so it is added even
                            // when the value is then skipped.
                            if (ALDeviceUtil.isExcludedLanguage(name))
                                eventListener.addKey(name);
                            if (eventListener.isReady()) {
                                int id = 0;
                                try {
                                    // A string resource named ID_SYDALIO_OVERRIDE_<name> takes
                                    // precedence over the id in the generated field.
                                    String override_id = "ID_SYDALIO_OVERRIDE_" + name;
                                    int override = config_res.getIdentifier(override_id, "string", config_context.getPackageName());
                                    if (override != 0) {
                                        id = override;
                                    } else {
                                        id = field.getInt(stringRClass);
                                        // A field id is accepted only if the resource entry name
                                        // matches the field name; otherwise the key is skipped. An
                                        // unknown id makes getResourceEntryName throw, which the
                                        // generic catch also turns into 0.
                                        if (!name.equals(config_res.getResourceEntryName(id))) {
                                            id = 0;
                                        }
                                    }
                                } catch (IllegalAccessException e) {
                                    // If the generated field cannot be read, the id is looked up
                                    // by resource name instead.
                                    id = config_res.getIdentifier(name, "string", config_context.getPackageName());
                                } catch (Exception ignore) {
                                    id = 0;
                                }
                                if (id != 0) {
                                    boolean isConfig = contextWrapper.isConfigValue(config_context, name, lang_long);
                                    // Config values are skipped for region locales but still
                                    // processed for language-only ones.
                                    if (!(isConfig && lang_country != null)) {
                                        String value = "";
                                        try {
                                            value = config_res.getString(id);
                                        } catch (android.content.res.Resources.NotFoundException e) {
                                            Logger.debug(e.toString());
                                            Logger.debug("Exception trying to get String with key(4) : %s and id : %s for locale : %s - %s", name, id, lang_long, e.getMessage());
                                        }

                                        // A stored value takes precedence over the resource value.
                                        String stored = ALDeviceUtil.languageStore.getStoredValue(lang_long, name, settings.getName());
                                        if (stored != null) {
                                            value = stored;
                                        }
                                        String android = android_l.get(name);
                                        String base = base_l.get(name);
                                        String android_lang_base = null;
                                        HashMap<String, String> m = android_local_lang_values.get(lang);
                                        if (m != null)
                                            android_lang_base = m.get(name);
                                        if (android_lang_base == null)
                                            android_lang_base = "";
                                        if (android == null)
                                            android = "";
                                        if (base == null)
                                            base = "";
                                        // For the base language itself, the comparison values are
                                        // blanked. A value "Hello" equal to the base "Hello" is
                                        // still reported, and only an empty value is dropped.
                                        if (lang_long.contentEquals(settings.getName())) {
                                            android = "";
                                            base = "";
                                        }
                                        // Values that match the default or base-language value are
                                        // not reported.
                                        if (value.contentEquals(android) || value.contentEquals(base)) {
                                            continue;
                                        }
                                        // Values for a language-only locale are recorded in m so
                                        // that region locales of the same language can be compared
                                        // against them. Config values are recorded but not
                                        // reported, and names isExcludedLanguage rejects are
                                        // dropped. m is never null here, because a map was put for
                                        // this lang earlier in this same iteration.
                                        if (lang_country == null) {
                                            if(ALDeviceUtil.isExcludedLanguage(name)) {
                                                m.put(name, value);
                                                if (isConfig) continue;
                                            } else {
                                                continue;
                                            }
                                        } else {
                                            // For a region locale, a value equal to its
                                            // language-only locale's value is not reported. If
                                            // asset locales list the region before its
                                            // language-only locale, that map is still missing or
                                            // empty, and the comparison falls back to "".
                                            if (value.contentEquals(android_lang_base)
                                                    || !ALDeviceUtil.isExcludedLanguage(name)) {
                                                continue;
                                            }
                                        }
                                        android_local_l.put(name, value);
                                    }
                                }
                            }
                        }
                    }
                    if (plurRClass != null) {
                        for (Field field : plurRClass.getFields()) {
                            String name = field.getName();
                            int id = 0;
                            try {
                                id = field.getInt(plurRClass);
                                if (!name.equals(config_res.getResourceEntryName(id))) {
                                    id = 0;
                                }
                            } catch (IllegalAccessException e) {
                                // if we can't access the generated field we're trying to find it by name
                                id = config_res.getIdentifier(name, "plurals", config_context.getPackageName());
                            } catch (Exception ignore) {
                                id = 0;
                            }

                            if (id != 0) {
                                // The quantities are sampled, and seen keeps only the first
                                // quantity that maps to each rule. If 0 and 2 share a rule, only
                                // quantity 0 is read for it. Each rule yields one key of the form
                                // name[ruleName].
                                int[] quantities = {0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15, 50, 100, 101, 1000, 1001, 9999, -1};
                                // test all plural quantities keys
                                seen.clear();

                                for (int i : quantities) {
                                    // The rule here is computed for the locale being scanned,
                                    // whereas collectLocalStrings computes it for the device. The
                                    // two maps can therefore hold different rule keys for the same
                                    // plural.
                                    Sydalio.PluralRule rule = PluralRuleUtil.getRule(i, lang_long, lang);
                                    if (!seen.containsKey(rule)) {
                                        seen.put(rule, true);
                                        String key = name + "[" + PluralRuleUtil.ruleNames.get(rule) + "]";

                                        if (ALDeviceUtil.isExcludedLanguage(name))
                                            eventListener.addKey(key);
                                        if (eventListener.isReady()) {
                                            boolean isConfig = contextWrapper.isConfigValue(config_context, key, lang_long);
                                            if (!(isConfig && lang_country != null)) {
                                                String value = "";
                                                try {
                                                    value = config_res.getQuantityString(id, i);
                                                } catch (android.content.res.Resources.NotFoundException e) {
                                                    Logger.debug(e.toString());
                                                    Logger.debug("Exception trying to get String with key(5) : %s and id : %s for locale : %s - %s", name, id, lang_long, e.getMessage());
                                                }

                                                String stored = ALDeviceUtil.languageStore.getStoredValue(lang_long, key, settings.getName());
                                                if (stored != null) {
                                                    value = stored;
                                                }

                                                String android = android_l.get(key);
                                                String base = base_l.get(key);

                                                String android_lang_base = null;
                                                HashMap<String, String> m = android_local_lang_values.get(lang);
                                                if (m != null)
                                                    android_lang_base = m.get(key);
                                                if (android_lang_base == null) {
                                                    android_lang_base = "";
                                                }
                                                if (android == null)
                                                    android = "";
                                                if (base == null)
                                                    base = "";
                                                if (lang_long.contentEquals(settings.getName())) {
                                                    android = "";
                                                    base = "";
                                                }
                                                if (value.contentEquals(android) || value.contentEquals(base)) {
                                                    continue;
                                                }
                                                if (lang_country == null) {
                                                    if(ALDeviceUtil.isExcludedLanguage(name)) {
                                                        if (m != null) {
                                                            m.put(key, value);
                                                        }
                                                        if (isConfig) continue;
                                                    } else {
                                                        continue;
                                                    }
                                                } else {
                                                    if (value.contentEquals(android_lang_base)
                                                            || !ALDeviceUtil.isExcludedLanguage(name)) {
                                                        continue;
                                                    }
                                                }
                                                android_local_l.put(key, value);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (arrRClass != null) {
                        for (Field field : arrRClass.getFields()) {
                            String name = field.getName();
                            // Array names that isExcludedLanguage rejects are skipped before any
                            // id lookup.
                            if(!ALDeviceUtil.isExcludedLanguage(name)) {
                                continue;
                            }
                            int id = 0;
                            try {
                                id = field.getInt(arrRClass);
                                if (!name.equals(config_res.getResourceEntryName(id))) {
                                    id = 0;
                                }
                            } catch (IllegalAccessException e) {
                                // if we can't access the generated field we're trying to find it by name
                                id = config_res.getIdentifier(name, "array", config_context.getPackageName());
                            } catch (Exception ignore) {
                                id = 0;
                            }
                            if (id != 0) {
                                String[] values = null;
                                try {
                                    values = config_res.getStringArray(id);
                                } catch (android.content.res.Resources.NotFoundException e) {
                                    Logger.debug(e.toString());
                                    Logger.debug("Exception trying to get StringArray with key(6) : %s and id : %s for locale : %s - %s", name, id, deviceUtil.getPrimaryLocale(config_res).getLanguage(), e.getMessage());
                                }
                                if (values != null) {
                                    for (int i = 0; i < values.length; ++i) {
                                        // Each array element is keyed by its index, such as
                                        // name[0] and name[1].
                                        String key = name + "[" + i + "]";

                                        if (ALDeviceUtil.isExcludedLanguage(name))
                                            eventListener.addKey(key);
                                        if (eventListener.isReady()) {
                                            boolean isConfig = contextWrapper.isConfigValue(config_context, key, lang_long);
                                            if (!(isConfig && lang_country != null)) {
                                                String android = android_l.get(key);
                                                String base = base_l.get(key);
                                                String android_lang_base = null;
                                                HashMap<String, String> m = android_local_lang_values.get(lang);
                                                if (m != null)
                                                    android_lang_base = m.get(key);
                                                if (android_lang_base == null)
                                                    android_lang_base = "";
                                                if (android == null)
                                                    android = "";
                                                if (base == null)
                                                    base = "";
                                                if (lang_long.contentEquals(settings.getName())) {
                                                    android = "";
                                                    base = "";
                                                }

                                                String value = values[i];

                                                String stored = ALDeviceUtil.languageStore.getStoredValue(lang_long, key, settings.getName());
                                                if (stored != null) {
                                                    value = stored;
                                                }

                                                // Null elements are skipped before contentEquals is
                                                // called on them.
                                                if (value == null || value.contentEquals(android) || value.contentEquals(base)) {
                                                    continue;
                                                }
                                                if (lang_country == null) {
                                                    if(ALDeviceUtil.isExcludedLanguage(name)) {
                                                        if (m != null) {
                                                            m.put(key, value);
                                                        }
                                                        if (isConfig) continue;
                                                    } else {
                                                        continue;
                                                    }
                                                } else {
                                                    if (value.contentEquals(android_lang_base)
                                                            || !ALDeviceUtil.isExcludedLanguage(name)) {
                                                        continue;
                                                    }
                                                }
                                                android_local_l.put(key, value);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // fire an event for every changed local language
                    if (!android_local_l.isEmpty()) {
                        // Sends one event per locale, and only when at least one value remained
                        // after filtering.
                        eventListener.onEvent(lang_long, android_local_l);
                    }
                }
            }

            return true;
        }
    }


    /**
     * visible must be non-null, since it is unboxed. Returns false in unit tests or outside draft
     * mode, and true otherwise even if nothing changed. The overlay is shown only when none exists
     * and removed only when one does.
     */
    public boolean setDraftMenuVisible(Boolean visible) {
        if (ALDeviceUtil.isUnitTestRunning()) {
            Logger.warn("Warning 27 - The DraftMenu is not available for unit tests.");
            return false;
        }

        if (!isDraftActive()) {
            Logger.warn("The DraftMenu can only be shown in draftMode!");
            return false;
        }

        if (overlay == null) {
            if (visible)
                showOverlay();
        } else {
            if (!visible)
                removeOverlay();
        }
        return true;
    }

    /**
     * Returns true only when a new key is added for the language. The first stored value wins, and
     * a repeat of the same key returns false. force bypasses only the draft-mode check.
     */
    public boolean storeMissingEntry(String language, String id, String value, boolean force) {

        if (!isDraftActive() && !force)
            return false;

        // While not localized, only ids accepted by isExcludedLanguage are stored.
        if (!isLocalized)
        {
            if (!ALDeviceUtil.isExcludedLanguage(id))
                return false;
        }

        if (!settings.isReady())
            return false;

        if (!settings.hasEntry(language))
            return false;

        //safety net for null values
        if (id == null) {
            return false;
        }

        // An empty id throws when crashOnEmptyStringUpload is set, which it is by default.
        // Otherwise it is logged and skipped.
        if (id.isEmpty()) {
            if(ALInternal.crashOnEmptyStringUpload) {
                throw new RuntimeException(String.format("The key with the value: '%s' for the language '%s' is empty. Contact Sydalio support for more information.", value, language));
            } else {
                Logger.warn("The key with the value: '%s' for the language '%s' is empty. Skipped for missing string upload.", value, language);
                return false;
            }
        }


        // IDs longer than maxIdLength bytes can't be uploaded
        try {
            // The limit counts UTF-8 bytes, not characters. An id of 400 characters that each take
            // 3 bytes is 1200 bytes, so it is rejected against the limit of 997 even though it is
            // shorter than 997 characters.
            byte[] bytes = id.getBytes("UTF-8");
            int length = bytes.length;
            if (length > maxIdLength) {
                Logger.error("You are using an ID that is to large to be uploaded to Sydalio since the maximum ID length is %d Bytes while yours is %d. Please shorten the ID: %s", maxIdLength, length, id);
                return false;
            }

            // This only warns when the id equals its value and exceeds batchSize bytes; the entry
            // is still stored.
            if (id.equals(value) && length > batchSize) {
                Logger.warn("Key %s is the same as the source text and contains whitespace or is a longer string than recommended. This can lead to localisation errors. Please consider using a shorter key for this text", id);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Line separators are removed only after the byte-length check, so that limit applies to
        // the id as given. Only the exact platform separator string is removed; other line-break
        // characters stay in the id.
        final String ls = System.getProperty("line.separator");
        if (id.contains(ls)) {
            id = id.replace(ls, "");
            if (id.isEmpty()) {
                Logger.warn("storeMissingEntry key %s only consists of a new line, this is not supported", id);
                return false;
            } else {
                Logger.warn("storeMissingEntry key %s contains a new line, this is not supported, please use single line keys", id);
            }
        }

        // Shares this lock with fillMissingStringsFromLocal, so a store waits while a scan runs.
        synchronized (missingTranslations) {
            HashMap<String, String> entries = missingTranslations.get(language);

            if (entries == null) {
                entries = new HashMap<>();
                missingTranslations.put(language, entries);
            }

            if (!entries.containsKey(id)) {
                Logger.verbose("storeMissingEntry storing now : language %s, key %s, value %s, collect : %s", language, id, value, settings.isReady());
                entries.put(id, value);
                return true;
            }
        }

        return false;
    }


    /**
     * Returns false in testing mode or when deviceUtil is null; otherwise the result comes from
     * deviceUtil.
     */
    public boolean setLanguage(String lang, boolean testMode) {
        if (ALDeviceUtil.isTestingMode(firstRun)) {
            Logger.warn("Warning 24 - Sydalio.setLanguage() is not working running Unit tests.");
            return false;
        }
        if (deviceUtil == null) {
            Logger.warn("Error 24 - Sydalio.setLanguage() is not working. Sydalio is not correctly initialised, please contact Sydalio support.");
            return false;
        }
        return deviceUtil.setLanguageWithMode(lang, testMode, contextHolder, settings);
    }

    /**
     * Returns the value just set.
     */
    public static boolean setEnabled(boolean on) {
        return enabled2 = on;
    }

    public TranslationStore settings;
    public ALDeviceUtil deviceUtil;

    public static boolean lookupLanguage(ALInternal internal, String lang) {
        return internal.isAllowedHost(lang);
    }

    /**
     * Measured in UTF-8 bytes of the id.
     */
    public static int maxIdLength = 997;
    /**
     * Used by storeMissingEntry as the byte length above which an id equal to its value triggers a
     * warning.
     */
    public static int batchSize = 20;
    public static boolean crashOnEmptyStringUpload = true;
    /**
     * Each context this lookup hands to the callback runs init.
     */
    public final StringLookup contextHolder = new CachingStringLookup(new ContextCallback() {
        @Override
        public void onContext(Context context) {
            ALInternal.this.init(context);
        }
    });

    public StringLocalizer contextWrapper = new StringLocalizer(contextHolder);

    public interface LocalStringsListener {
        void onEvent(String lang, HashMap<String, String> entries);

        void addKey(String id);

        boolean isReady();
    }

    /**
     * Returns a map from key to value for res. Keys take the form name, name[ruleName] or
     * name[index], and only names accepted by isExcludedLanguage are kept. Plural rules come from
     * the device, not from the locale of res.
     */
    public final HashMap<String, String> collectLocalStrings(Resources res, Class R_string, Class R_plurals, Class R_array) {
        HashMap<String, String> plurals = new HashMap<>();
        if (R_string != null) {
            for (Field field : R_string.getFields()) {
                String name = field.getName();
                int id = 0;
                try {
                    String override_id = "ID_SYDALIO_OVERRIDE_" + name;
                    int override = res.getIdentifier(override_id, "string", contextHolder.getPackageName());
                    if (override != 0) {
                        id = override;
                    } else {
                        id = field.getInt(R_string);
                        if (!name.equals(res.getResourceEntryName(id))) {
                            id = 0;
                        }
                    }
                } catch (IllegalAccessException e) {
                    // if we can't access the generated field we're trying to find it by name
                    id = res.getIdentifier(name, "string", contextHolder.getPackageName());
                } catch (Exception ignore) {
                    id = 0;
                }
                if (id != 0) {
                    String value = "";
                    try {
                        value = res.getString(id);
                    } catch (android.content.res.Resources.NotFoundException e) {
                        Logger.debug(e.toString());
                        Logger.debug("Exception trying to get String with key(1) : %s and id : %s for locale : %s - %s", name, id, deviceUtil.getPrimaryLocale(res).getLanguage(), e.getMessage());
                    }
                    // A string that could not be read is still recorded, as "".
                    if (ALDeviceUtil.isExcludedLanguage(name))
                        plurals.put(name, value);
                }
            }
        }
        if (R_plurals != null) {
            for (Field field : R_plurals.getFields()) {
                String name = field.getName();
                int id = 0;
                try {
                    id = field.getInt(R_plurals);
                    if (!name.equals(res.getResourceEntryName(id))) {
                        id = 0;
                    }
                } catch (Resources.NotFoundException ignore) {
                    id = 0;
                } catch (IllegalAccessException e) {
                    // if we can't access the generated field we're trying to find it by name
                    id = res.getIdentifier(name, "plurals", contextHolder.getPackageName());
                } catch (Exception ignore) {
                    id = 0;
                }
                if (id != 0) {
                    int[] quantities = {0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15, 50, 100, 101, 1000, 1001, 9999, -1};
                    // test all plural quantities keys

                    HashMap<Sydalio.PluralRule, Boolean> seen = new HashMap<Sydalio.PluralRule, Boolean>();
                    for (int i : quantities) {
                        Sydalio.PluralRule rule = PluralRuleUtil.getRuleForDevice(deviceUtil, i);
                        if (!seen.containsKey(rule)) {
                            seen.put(rule, true);
                            String key = name + "[" + PluralRuleUtil.ruleNames.get(rule) + "]";
                            String value = "";
                            try {
                                value = res.getQuantityString(id, i);
                            } catch (android.content.res.Resources.NotFoundException e) {
                                Logger.debug(e.toString());
                                Logger.debug("Exception trying to get String with key(2) : %s and id : %s for locale : %s - %s", name, id, deviceUtil.getPrimaryLocale(res).getLanguage(), e.getMessage());
                            }

                            if (ALDeviceUtil.isExcludedLanguage(name))
                                plurals.put(key, value);
                        }
                    }
                }
            }
        }
        if (R_array != null) {
            for (Field field : R_array.getFields()) {
                String name = field.getName();
                if(!ALDeviceUtil.isExcludedLanguage(name)) {
                    continue;
                }
                int id = 0;
                try {
                    id = field.getInt(R_array);
                    if (!name.equals(res.getResourceEntryName(id))) {
                        id = 0;
                    }
                } catch (IllegalAccessException e) {
                    // if we can't access the generated field we're trying to find it by name
                    id = res.getIdentifier(name, "array", contextHolder.getPackageName());
                } catch (Exception ignore) {
                    id = 0;
                }
                if (id != 0) {
                    String values[] = null;
                    try {
                        values = res.getStringArray(id);
                    } catch (android.content.res.Resources.NotFoundException e) {
                        Logger.debug(e.toString());
                        Logger.debug("Exception trying to get StringArray with key(3) : %s and id : %s for locale : %s - %s", name, id, deviceUtil.getPrimaryLocale(res).getLanguage(), e.getMessage());
                    }

                    if (values != null) {
                        for (int i = 0; i < values.length; ++i) {
                            // The key is rebuilt from the field name each time, so indices are
                            // never appended onto an earlier key.
                            name = field.getName() + "[" + i + "]";
                            String value = values[i];
                            if (value != null)
                                plurals.put(name, value);
                        }
                    }
                }
            }
        }

        return plurals;
    }

}
