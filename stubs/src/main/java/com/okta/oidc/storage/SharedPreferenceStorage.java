// Stand-in for com.okta.oidc.storage.SharedPreferenceStorage of Okta OIDC Android
// (com.okta.android:oidc-androidx), which Maven Central does not serve: session data kept in the
// app's SharedPreferences.
package com.okta.oidc.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceStorage implements OktaStorage {

    private final SharedPreferences prefs;

    public SharedPreferenceStorage(Context context) {
        prefs = context.getSharedPreferences("OktaStorage", Context.MODE_PRIVATE);
    }

    @Override
    public void save(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    @Override
    public String get(String key) {
        return prefs.getString(key, null);
    }

    @Override
    public void delete(String key) {
        prefs.edit().remove(key).commit();
    }
}
