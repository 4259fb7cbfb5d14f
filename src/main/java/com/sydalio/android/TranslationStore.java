/*
 * Declares what a loaded translation store exposes: version and count, readiness and enabled
 * state, lookups by key, loading from a ResponseReader, and the current language. Its default
 * methods are aliases: getAppId for getSource, getSecret for getPath, getBranchId for getVersion
 * and isAvailable for isEnabled. An implementation therefore defines only the underlying methods,
 * and these follow them unless overridden.
 */
package com.sydalio.android;

import com.sydalio.android.util.ResponseReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public interface TranslationStore {
    int compareVersions(String updatedAt, String storedVersion);

    String getVersion();

    int getCount();

    boolean isReady();

    String getProjectId();

    String getTranslation(String key, String flag);

    boolean isEnabled();

    boolean isLoaded();

    String getName();

    boolean loadFromReader(ResponseReader reader) throws IOException;

    TranslationEntry findEntry(String key, String currentEntry);

    List<Branch> getItems();

    String getPath();

    boolean isSynced();

    HashMap<String, String> getLanguageMap(String str);

    boolean hasEntry(String s);

    String getSource();

    boolean isDraftModeEnabled();

    /**
     * The language the texts are shown in.
     */
    String getCurrentLanguage();

    default String getAppId() {
        return getSource();
    }

    default String getSecret() {
        return getPath();
    }

    default String getBranchId() {
        return getVersion();
    }

    default boolean isAvailable() {
        return isEnabled();
    }
}
