/*
 * Wraps one JSON object of recorded keys, and each getter reads the field named after it through
 * get.
 */
package com.sydalio.android;

import org.json.JSONObject;

/**
 * The translation keys recorded at build time for one menu item, preference or navigation
 * destination. A null getter means that text has no key.
 */
public class PreferenceTranslation {
    /**
     * The object is stored as passed, so later changes to it show through the getters.
     */
    public final JSONObject keys;

    public PreferenceTranslation(JSONObject keys) {
        this.keys = keys;
    }

    public final String get(String name) {
        // isNull is true both for an absent field and for a JSON null, so either gives null rather
        // than the text "null". Otherwise optString returns the value, turning a number or boolean
        // into its text.
        return keys.isNull(name) ? null : keys.optString(name, null);
    }

    public String getKey() { return get("key"); }
    public String getTitle() { return get("title"); }
    public String getTitleCondensed() { return get("titleCondensed"); }
    public String getSummary() { return get("summary"); }
    public String getEntries() { return get("entries"); }
    public String getMessage() { return get("message"); }
    public String getDialogMessage() { return get("dialogMessage"); }
    public String getDialogTitle() { return get("dialogTitle"); }
    public String getNegativeButtonText() { return get("negativeButtonText"); }
    public String getPositiveButtonText() { return get("positiveButtonText"); }
    public String getSummaryOn() { return get("summaryOn"); }
    public String getSummaryOff() { return get("summaryOff"); }
    public String getSwitchTextOn() { return get("switchTextOn"); }
    public String getSwitchTextOff() { return get("switchTextOff"); }
}
