/*
 * Keeps translations in memory per language and fills each one lazily from its JSON file on disk.
 * Server answers are merged in, and each language they touch is rewritten to disk. The constructor
 * sets up the settings archive and creates the per-app cache directory. load reads a language
 * once, unpacking it from the archive if needed. readLanguage merges groups, versions and
 * deletions into that state, and loadFromReader walks a whole answer, merges each language,
 * replaces the branch list and then saves. Nearly every method that touches languages, versions or
 * branches holds the instance lock, so the two maps change together.
 */
package com.sydalio.android;

import android.content.Context;

import com.sydalio.android.util.JsonToken;
import com.sydalio.android.util.ResponseReader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The translation store. The project settings and the shipped languages come from the settings
 * archive (raw resource or asset "sydalio_settings", see TranslationArchive); downloads from the
 * server are merged in and saved, so they survive a restart.
 *
 * A language is kept as a JSON file &lt;cache&gt;/&lt;appId&gt;/&lt;language&gt;.json holding its groups:
 * {"main": {"version": 3, "strings": {"welcome": "Willkommen"}}}. The server answers an update
 * with {"languages": {"de": {"main": {...}}}, "branches": [{"id": "..", "name": ".."}]}, where
 * "languages" holds the same language objects (only groups newer than the requested version) and
 * "branches" may be left out; other fields are skipped.
 */
class ALDatabase implements TranslationStore, Translator {
    /**
     * Name handed to TranslationArchive to locate the bundled settings.
     */
    public static final String SETTINGS_RESOURCE = "sydalio_settings";

    public final ALDeviceUtil deviceUtil;
    public final boolean draftMode;
    /**
     * Draft mode branch choice; when not null it takes the place of the settings branch in
     * getVersion.
     */
    public final Branch branch;
    public final boolean convertPlaceholders;
    public final TranslationArchive archive;
    /**
     * Holds the language files as <cacheDir>/<appId>; the constructor creates it.
     */
    public final File projectDir;
    /**
     * language -> group -> key -> text
     */
    public final Map<String, Map<String, Map<String, String>>> languages = new HashMap<>();
    /**
     * language -> group -> version
     */
    public final Map<String, Map<String, Integer>> versions = new HashMap<>();
    /**
     * Starts with the settings branch, if there is one, and is replaced as a whole by each server
     * answer that has a branches field. Read and written under the instance lock.
     */
    public final List<Branch> branches = new ArrayList<>();
    /**
     * Set only after a server answer has been merged and saved. It is volatile so isSynced can
     * read it without the lock.
     */
    public volatile boolean synced = false;

    public ALDatabase(Context context, ALDeviceUtil deviceUtil, boolean draftMode, Branch branch, boolean convertPlaceholders) throws InitializationException {
        this.deviceUtil = deviceUtil;
        this.draftMode = draftMode;
        this.branch = branch;
        this.convertPlaceholders = convertPlaceholders;
        this.archive = new TranslationArchive(context, deviceUtil, SETTINGS_RESOURCE);
        // The archive must be set up before the checks below, because the app id and cache
        // directory come from it.
        archive.syncLanguages(false);
        if (archive.getAppId() == null) {
            throw new ArchiveException("Error 115 - app.sydalio has no _id.");
        }
        this.projectDir = new File(archive.getCacheDir(), archive.getAppId());
        // mkdirs is only called when the directory is missing, and a false result then means it
        // could not be created.
        if (!projectDir.isDirectory() && !projectDir.mkdirs()) {
            throw new NotEnoughSpaceException("Error 180 - could not create " + projectDir);
        }
        // Seeds the branch list so getItems has the settings branch before any server answer
        // arrives.
        if (archive.hasBranchId()) {
            branches.add(new Branch(archive.getBranchId(), archive.getBranchName()));
        }
    }

    public final File fileOf(String language) {
        return new File(projectDir, language + ".json");
    }

    /**
     * Reads the language file once, unpacking it from the archive first when it is not on disk.
     */
    public final synchronized Map<String, Map<String, String>> load(String language) {
        // A language already in the map is returned as held, without checking its file again.
        Map<String, Map<String, String>> groups = languages.get(language);
        if (groups != null) {
            return groups;
        }
        groups = new HashMap<>();
        // The empty maps go in before the file is read, because readLanguage calls load for the
        // same language. This early entry makes that inner call return at once instead of
        // recursing. A failed read therefore leaves an empty entry cached.
        languages.put(language, groups);
        versions.put(language, new HashMap<String, Integer>());
        File file = fileOf(language);
        // The archive copy is unpacked only when no file exists, so a file already on disk, such
        // as a saved download, wins.
        if (!file.exists() && archive.hasLanguage(language)) {
            archive.loadLanguage(language);
        }
        if (file.exists()) {
            try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                readLanguage(new ResponseReader(in), language);
            } catch (IOException e) {
                // Read errors are logged, not thrown; groups merged before the error stay in
                // memory.
                Logger.error("Error 120 - could not read %s. %s", file, e.getMessage(), e);
            }
        }
        return groups;
    }

    /**
     * Reads one language object, merging its groups into what is held.
     */
    public final synchronized void readLanguage(ResponseReader reader, String language) throws IOException {
        // Calls load first so the shipped or saved content is in place before the download is
        // merged over it.
        Map<String, Map<String, String>> groups = load(language);
        reader.beginObject(JsonToken.BEGIN_OBJECT);
        while (reader.hasNext()) {
            String group = reader.nextName();
            // Groups merge key by key: keys the object does not name stay as they were.
            Map<String, String> entries = groups.get(group);
            if (entries == null) {
                entries = new HashMap<>();
                groups.put(group, entries);
            }
            reader.beginObject(JsonToken.BEGIN_OBJECT);
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("version")) {
                    // For example, {"main": {"version": 3}} read for "de" sets
                    // versions["de"]["main"] = 3, replacing any older number.
                    versions.get(language).put(group, reader.nextInt());
                } else if (name.equals("strings")) {
                    reader.beginObject(JsonToken.BEGIN_OBJECT);
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        // A null value deletes the key, so {"strings": {"welcome": null}} removes
                        // "welcome" from that group.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            entries.remove(key);
                        } else {
                            entries.put(key, reader.nextString());
                        }
                    }
                    reader.endObject();
                } else {
                    // Fields other than version and strings are skipped, so new server fields do
                    // not break parsing.
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        reader.endObject();
    }

    /**
     * The language must already be loaded, since its maps are read without a null check. The whole
     * held language is written, not only the changed groups. For example, a group with no recorded
     * version is written with "version": 0.
     */
    public final synchronized void save(String language) throws IOException, JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Map<String, String>> group : languages.get(language).entrySet()) {
            Integer version = versions.get(language).get(group.getKey());
            json.put(group.getKey(), new JSONObject()
                    .put("version", version == null ? 0 : version)
                    .put("strings", new JSONObject(group.getValue())));
        }
        // FileOutputStream truncates the existing file, so the new JSON replaces it entirely.
        try (OutputStream out = new FileOutputStream(fileOf(language))) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public boolean loadFromReader(ResponseReader reader) throws IOException {
        // Touched languages are collected and saved once, after the whole answer has been parsed.
        Set<String> changed = new HashSet<>();
        reader.beginObject(JsonToken.BEGIN_OBJECT);
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("languages")) {
                reader.beginObject(JsonToken.BEGIN_OBJECT);
                while (reader.hasNext()) {
                    String language = reader.nextName();
                    readLanguage(reader, language);
                    changed.add(language);
                }
                reader.endObject();
            } else if (name.equals("branches")) {
                // Branches are collected in a local list and swapped in under the lock, so
                // getItems never sees a half-filled list.
                List<Branch> read = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    String id = null;
                    String branchName = null;
                    reader.beginObject(JsonToken.BEGIN_OBJECT);
                    while (reader.hasNext()) {
                        String field = reader.nextName();
                        if (field.equals("id")) {
                            id = reader.nextString();
                        } else if (field.equals("name")) {
                            branchName = reader.nextString();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // An entry missing id or name becomes a Branch with null in that field.
                    read.add(new Branch(id, branchName));
                }
                reader.endArray();
                synchronized (this) {
                    branches.clear();
                    branches.addAll(read);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Saving starts only after parsing ends. A parse error throws before any file is written,
        // while the merges already done in memory remain.
        for (String language : changed) {
            try {
                save(language);
            } catch (JSONException e) {
                // JSONException is wrapped so callers only deal with IOException.
                throw new IOException(e);
            }
        }
        // Set only after every save has succeeded; a failed save throws before this point.
        synced = true;
        Logger.debug("Loaded translations for %s", changed);
        return true;
    }

    @Override
    public synchronized String getTranslation(String key, String language) {
        // Checks hasEntry before load, so lookups for languages the project lacks do not create
        // empty cache entries.
        if (key == null || language == null || !hasEntry(language)) {
            return null;
        }
        // Groups are searched in HashMap iteration order. If two groups share a key, the one
        // returned does not follow the file order.
        for (Map<String, String> entries : load(language).values()) {
            String value = entries.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    @Override
    public TranslationEntry findEntry(String key, String language) {
        String value = getTranslation(key, language);
        return value == null ? null : new TranslationEntry(key, language, value);
    }

    @Override
    public synchronized HashMap<String, String> getLanguageMap(String language) {
        HashMap<String, String> all = new HashMap<>();
        if (hasEntry(language)) {
            for (Map<String, String> entries : load(language).values()) {
                // When groups share a key, the group iterated later overwrites the earlier value.
                all.putAll(entries);
            }
        }
        return all;
    }

    /**
     * The version of the group held for language, 0 when none is held.
     */
    @Override
    public synchronized int compareVersions(String group, String language) {
        // Calls load so the version map for the language exists; a group never read gives 0.
        load(language);
        Integer version = versions.get(language).get(group);
        return version == null ? 0 : version;
    }

    /**
     * A language belongs to the project when the archive ships it or it was downloaded.
     */
    @Override
    public synchronized boolean hasEntry(String language) {
        // The file check counts downloaded languages even before load has read them.
        return language != null && (archive.hasLanguage(language) || fileOf(language).exists()
                || (languages.containsKey(language) && !languages.get(language).isEmpty()));
    }

    /**
     * The branch of the draft mode choice, else the one of the settings; null without branches.
     */
    @Override
    public String getVersion() {
        return branch != null ? branch.id : archive.getBranchId();
    }

    /**
     * The version of the settings archive.
     */
    @Override
    public int getCount() {
        // Assumes isReady, since settings is dereferenced directly.
        return archive.settings.version;
    }

    @Override
    public boolean isReady() {
        return archive.settings != null;
    }

    @Override
    public boolean isEnabled() {
        return isReady();
    }

    @Override
    public synchronized boolean isLoaded() {
        // True once any language has been loaded, even one that turned out empty.
        return !languages.isEmpty();
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public String getProjectId() {
        return archive.getAppId();
    }

    @Override
    public String getSource() {
        return archive.getAppId();
    }

    /**
     * The API secret, the key of the request signatures.
     */
    @Override
    public String getPath() {
        return archive.getApiSecret();
    }

    /**
     * The base language.
     */
    @Override
    public String getName() {
        return archive.getBaseLanguage();
    }

    @Override
    public synchronized List<Branch> getItems() {
        // Returns a copy so callers can iterate it without holding the lock.
        return new ArrayList<>(branches);
    }

    @Override
    public boolean isDraftModeEnabled() {
        return archive.isDraftModeEnabled();
    }

    @Override
    public String getCurrentLanguage() {
        return deviceUtil.getLanguageTag();
    }

    @Override
    public boolean isValid() {
        // For example, an app id of 3 characters is invalid and one of 4 or more passes. That
        // matches the four characters getDraftModeKey relies on.
        return getProjectId() != null && getProjectId().length() >= 4;
    }

    /**
     * Its first four characters unlock draft mode.
     */
    @Override
    public String getDraftModeKey() {
        return getProjectId();
    }
}
