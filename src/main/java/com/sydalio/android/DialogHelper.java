package com.sydalio.android;

import android.content.SharedPreferences;

/**
 * Persistent SDK state: the language chosen with setLanguage, the device id, the draft mode branch
 * and the version of the unpacked settings archive.
 */
public interface DialogHelper {
    String readLanguageTag();

    void storeLanguage(String languageTag);

    void clearStoredLanguage();

    String loadDeviceId();

    void saveDeviceId(String deviceId);

    Branch getBranch();

    void storeBranch(Branch branch);

    void clearBranch();

    SharedPreferences getSharedPreferences();

    boolean isLanguageSkipped(String source, String language);

    int getVersion(String appId);

    void setVersion(int version, String appId);

    boolean shouldDelete(String appId, String language);
}
