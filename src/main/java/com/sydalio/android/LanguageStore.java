/*
 * Loads the plugin JSON through loadFromContext and answers lookups from it. loadFromContext reads
 * the raw resource fully into memory, parses it into data, and builds modules and listedEntries
 * from the "modules" and "allowStrings" arrays; the other getters read data directly. Every
 * translation-key lookup goes through entry, which picks a section (menuItems, menus, preferences,
 * destinations or values), follows one or two nested levels and wraps the innermost object in a
 * PreferenceTranslation. Before loadFromContext has run, or when the resource is absent, data,
 * modules and listedEntries are null and every lookup returns null.
 */
package com.sydalio.android;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the build plugin recorded about the app, read from the raw resource "sydalio_plugin" (JSON)
 * when the app ships one: the package of its R class, the plugin modules, the strings allowed for
 * upload, translation keys of menus, preferences and navigation destinations, and local values.
 * Without that resource every lookup finds nothing.
 */
public class LanguageStore {
    /**
     * This is set before modules and listedEntries are built, so an exception while reading those
     * arrays leaves data set but the lists null or partly filled.
     */
    public JSONObject data = null;
    public Set<ProjectModule> modules = null;
    public List<String> listedEntries = null;

    public synchronized void loadFromContext(Context context) {
        // getIdentifier returns 0 when the app ships no raw resource of that name; in that case
        // the method returns and every field keeps its earlier value.
        int id = context.getResources().getIdentifier("sydalio_plugin", "raw", context.getPackageName());
        if (id == 0) {
            return;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, and only the n bytes actually read from
            // each chunk are copied.
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            data = new JSONObject(bytes.toString("UTF-8"));
            JSONArray mods = data.optJSONArray("modules");
            modules = new HashSet<>();
            // A missing "modules" array gives an empty set rather than null. Each element
            // contributes its name and version, and optString falls back to an empty string for an
            // absent field.
            for (int i = 0; mods != null && i < mods.length(); i++) {
                ProjectModule module = new ProjectModule();
                module.name = mods.getJSONObject(i).optString("name");
                module.version = mods.getJSONObject(i).optString("version");
                modules.add(module);
            }
            JSONArray allowed = data.optJSONArray("allowStrings");
            listedEntries = new ArrayList<>();
            // A missing "allowStrings" array likewise leaves an empty list.
            for (int i = 0; allowed != null && i < allowed.length(); i++) {
                listedEntries.add(allowed.getString(i));
            }
        } catch (Exception e) {
            Logger.error("Error 109 - could not read sydalio_plugin. %s", e.getMessage(), e);
        }
    }

    public boolean hasData() {
        return data != null;
    }

    /**
     * The package whose R class holds the app's strings.
     */
    public String getDefaultLanguage() {
        // Reads the top-level "package" field; it is null without data or when the field is
        // absent.
        return data == null ? null : data.optString("package", null);
    }

    public Set<ProjectModule> getModules() {
        return modules;
    }

    public List<String> getListedEntries() {
        return listedEntries;
    }

    /**
     * With item null, the path is data[section][resource]; with item set, it is
     * data[section][resource][item]. For example, entry("menus", "main", "search") reads
     * data.menus.main.search, while entry("menuItems", "search", null) reads
     * data.menuItems.search. A null resource or any missing level returns null.
     */
    public final PreferenceTranslation entry(String section, String resource, String item) {
        JSONObject group = data == null ? null : data.optJSONObject(section);
        if (group != null && resource != null) {
            group = item == null ? group : group.optJSONObject(resource);
            JSONObject keys = group == null ? null : group.optJSONObject(item == null ? resource : item);
            return keys == null ? null : new PreferenceTranslation(keys);
        }
        return null;
    }

    public PreferenceTranslation getMenuItemTranslation(String itemName) {
        return entry("menuItems", itemName, null);
    }

    public PreferenceTranslation findEntry(String menuName, String itemName) {
        return entry("menus", menuName, itemName);
    }

    public PreferenceTranslation getPreferenceTranslation(String xmlName, String preferenceKey) {
        return entry("preferences", xmlName, preferenceKey);
    }

    public PreferenceTranslation find(String destinationName) {
        return entry("destinations", destinationName, null);
    }

    /**
     * A value recorded for key in language, or null.
     */
    public String getStoredValue(String language, String key, String baseLanguage) {
        // Reads data.values[language] and then its key field, through PreferenceTranslation.get,
        // so a JSON null comes back as null.
        PreferenceTranslation values = entry("values", language, null);
        return values == null ? null : values.get(key);
    }

    public String computeHash(String text, String key, String plural) {
        // Hashes key, plural and text joined by '|' as an MD5 hex string, with a null plural
        // written as nothing. For example, key "title" with no plural and text "Hi" hashes
        // "title||Hi".
        return ALDeviceUtil.md5Hex(key + "|" + (plural == null ? "" : plural) + "|" + text);
    }
}
