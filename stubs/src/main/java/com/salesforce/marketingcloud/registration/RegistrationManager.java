// Stand-in for com.salesforce.marketingcloud.registration.RegistrationManager of the Salesforce
// Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served by Maven Central:
// this device's registration (contact key and profile attributes), kept in SharedPreferences.
package com.salesforce.marketingcloud.registration;

import android.content.SharedPreferences;

import java.util.Map;

public class RegistrationManager {

    private static final String KEY_CONTACT = "contact_key";
    private static final String ATTRIBUTE_PREFIX = "attribute.";

    private final SharedPreferences prefs;

    public RegistrationManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getContactKey() {
        return prefs.getString(KEY_CONTACT, null);
    }

    /** Used by Identity.setProfileId. */
    public void setContactKey(String contactKey) {
        prefs.edit().putString(KEY_CONTACT, contactKey).apply();
    }

    /** Used by Identity.setProfileAttributes: each value replaces the kept one, an empty one removes it. */
    public void setAttributes(Map<String, String> attributes) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            String value = entry.getValue();
            if (value == null || value.isEmpty()) {
                editor.remove(ATTRIBUTE_PREFIX + entry.getKey());
            } else {
                editor.putString(ATTRIBUTE_PREFIX + entry.getKey(), value);
            }
        }
        editor.apply();
    }
}
