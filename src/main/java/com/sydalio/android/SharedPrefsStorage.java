/*
 * Implements the DialogHelper storage calls over one private SharedPreferences file. Each value
 * sits under a fixed key, or under a key with an app or project id appended. Writes use apply,
 * which updates the in-memory preferences at once and reaches disk asynchronously. Reads return
 * null, or -1 for the version, when nothing was stored, and the skipped-language set also decides
 * what shouldDelete reports.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

/**
 * DialogHelper kept in the private shared preferences file "Sydalio".
 */
public class SharedPrefsStorage implements DialogHelper {
    public final SharedPreferences preferences;

    public SharedPrefsStorage(Context context) {
        this.preferences = context.getSharedPreferences("Sydalio", Context.MODE_PRIVATE);
    }

    @Override
    public String readLanguageTag() {
        return preferences.getString("SydalioLanguage", null);
    }

    @Override
    public void storeLanguage(String languageTag) {
        preferences.edit().putString("SydalioLanguage", languageTag).apply();
    }

    @Override
    public void clearStoredLanguage() {
        preferences.edit().remove("SydalioLanguage").apply();
    }

    @Override
    public String loadDeviceId() {
        return preferences.getString("SydalioDeviceId", null);
    }

    @Override
    public void saveDeviceId(String deviceId) {
        preferences.edit().putString("SydalioDeviceId", deviceId).apply();
    }

    /**
     * Null when no branch was chosen in draft mode.
     */
    @Override
    public Branch getBranch() {
        String id = preferences.getString("SydalioBranchId", null);
        // The name is read separately, so it may be null even when an id is stored.
        return id == null ? null : new Branch(id, preferences.getString("SydalioBranchName", null));
    }

    @Override
    public void storeBranch(Branch branch) {
        // Id and name are written in one edit and applied together; a null branch throws
        // NullPointerException.
        preferences.edit().putString("SydalioBranchId", branch.id).putString("SydalioBranchName", branch.name).apply();
    }

    @Override
    public void clearBranch() {
        preferences.edit().remove("SydalioBranchId").remove("SydalioBranchName").apply();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * Languages listed under "SydalioSkippedLanguages_<source>" are not unpacked for that project.
     */
    @Override
    public boolean isLanguageSkipped(String source, String language) {
        // The empty default means a project without this key skips no language.
        Set<String> skipped = preferences.getStringSet("SydalioSkippedLanguages_" + source, Collections.<String>emptySet());
        return skipped.contains(language);
    }

    /**
     * -1 when no archive version was stored yet for appId.
     */
    @Override
    public int getVersion(String appId) {
        // The key includes appId, so each project keeps its own archive version.
        return preferences.getInt("SydalioSettingsVersion_" + appId, -1);
    }

    @Override
    public void setVersion(int version, String appId) {
        preferences.edit().putInt("SydalioSettingsVersion_" + appId, version).apply();
    }

    /**
     * Unpacked databases of skipped languages are deleted.
     */
    @Override
    public boolean shouldDelete(String appId, String language) {
        return isLanguageSkipped(appId, language);
    }
}
