package com.sydalio.android;
import android.content.Context;
import com.sydalio.android.util.ResponseReader;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ALInternal {

    public static final String INIT_HAS_RUN_KEY = "SydalioInitHasRun";
    public String baseUrl = "https://sdkapicdn.sydalio.com";
    public String customUrl = null;
    public String appKey;
    public String apiKey;
    public LocalizationHost overlay = null;
    public MissingTranslationTimer missingTimer;
    public WeakReference<Object> contextRef = new WeakReference<Object>(null);

    public boolean initialized2 = false;
    public boolean firstRun;
    public boolean debugLogging = false;
    public boolean draftMode = false;
    public boolean debugMode = false;
    public final HashMap<String, HashMap<String, String>> missingTranslations = new HashMap<>();
    public ALDeviceUtil deviceUtil;
    public boolean async = true;

    public LanguageMapping customFallback;

    public final ContextProvider contextHolder = new ContextProviderImpl(new ContextCallback() {
        @Override
        public void onContextReady(Context context) {
            ALInternal.this.init(context);
        }
    });

    public Dispatcher contextWrapper = new Dispatcher(contextHolder);

    /**
     * Runs one update request, on a background thread when async is set and otherwise on the
     * calling thread while this object's lock is held. Without a usable store or deviceUtil it
     * reports false to the callback and sends nothing.
     */
    public final synchronized void update(final TranslationStore store, final List<String> groups, final List<String> languages, final String host, final Boolean fetchMissing, final SydalioCallback callback) {
        if(store == null || !store.isEnabled() || deviceUtil == null) {
            Logger.info("update called when database is not initiated!");
            if (callback != null) {
                callback.onLocalizeFinished(false);
            }
            return;
        }

        Logger.verbose("update called with parameters groups: %s and languages: %s", groups, languages);

        final ALInternal internal = this;

        // The runnable keeps its own callback field, set through setCallback, and that field
        // shadows the parameter. Every later use of callback inside run() reads this field.
        Runnable updateRunnable = new Runnable() {
            public SydalioCallback callback;

            public Runnable setCallback(SydalioCallback pCallback) {
                this.callback = pCallback;
                return this;
            }

            @Override
            public void run() {
                boolean success = false;
                // The callback fires exactly once. When a follow-up update is scheduled, this is
                // cleared and that update reports the result instead.
                boolean finished = true;
                HashMap<String, Object> jsonPara = new HashMap<>();
                boolean myAlwaysReDownloadFlag = false;
                int statusCode = -1;
                // Groups to load
                ArrayList<String> grp_filter = new ArrayList<>();

                if(groups != null && groups.size()>0){
                    grp_filter.addAll(groups);
                }
                else if( ALInternal.getIgnoredKeys(ALInternal.this) != null ) {
                    grp_filter.addAll(ALInternal.getIgnoredKeys(ALInternal.this));
                }

                // If groups already holds "main", the duplicate only overwrites the same map key
                // further down.
                grp_filter.add("main"); //always the main

                Set<String> lang_filter;
                if(languages != null && languages.size() > 0){
                    lang_filter = ALInternal.getDeviceUtil(ALInternal.this).collectLanguagesFor(store,languages);
                }
                else {
                    lang_filter = ALInternal.getDeviceUtil(ALInternal.this).collectLanguagesFor(store,ALInternal.getExcludedKeys(internal));
                }

                final List<String> missing = new ArrayList<>();
                // Outside draft mode, languages with no local entry are left out of this request
                // and kept in missing. They can be fetched by a follow-up request once this load
                // has run. In draft mode every collected language is requested.
                if(!isDraftActive()){
                    HashSet<String> filteredLanguages = new HashSet<>();
                    for (String lang : lang_filter) {
                        if(store.hasEntry(lang)){
                            filteredLanguages.add(lang);
                        }else{
                            missing.add(lang);
                        }
                    }

                    lang_filter = filteredLanguages;
                }

                Logger.debug("update will execute with groups: %s and languages: %s", grp_filter, lang_filter);

                // Lock on the same map that writers of missing translations use, so the snapshot
                // sent here is consistent.
                synchronized (ALInternal.getMissingTranslations(internal)) {
                    if (ALInternal.getMissingTranslations(internal).size() > 0) {
                        JSONObject missingJson = new JSONObject();
                        try {
                            for (Map.Entry<String, HashMap<String, String>> entry : ALInternal.getMissingTranslations(internal).entrySet()) {
                                Map<String, String> map = entry.getValue();

                                JSONObject jsonObject = new JSONObject();
                                for (Map.Entry<String, String> stringEntry : map.entrySet()) {
                                    // A null value is sent as "" because JSONObject.put with a
                                    // null value removes the key instead of storing it.
                                    jsonObject.put(stringEntry.getKey(), stringEntry.getValue() != null ? stringEntry.getValue() : "");
                                }
                                missingJson.put(entry.getKey(), jsonObject);

                                // also request the languages that have missing entries
                                if (!lang_filter.contains(entry.getKey())) {
                                    // This adds to lang_filter, so in draft mode the set returned
                                    // by collectLanguagesFor has to be mutable.
                                    lang_filter.add(entry.getKey());
                                    Logger.debug("Add missing string lang which was not requested = " + entry.getKey());
                                }
                            }
                        } catch (JSONException jsonException) {
                            Logger.error("Error 164 - Error preparing Missing Strings. %s", jsonException.getLocalizedMessage(), jsonException);
                        }

                        // After a JSONException, whatever entries were built up to that point are
                        // still sent.
                        jsonPara.put("missingEntries", missingJson);

                        Logger.debug("missing json %s", missingJson);
                        // Missing entries force the POST form, and after a successful load they
                        // also trigger sendPendingTranslations.
                        myAlwaysReDownloadFlag = true;
                    }
                }

                HashMap<String, HashMap<String, Integer>> jsonRequestedData = new HashMap<>();
                for (String lang : lang_filter) {
                    HashMap<String, Integer> langHm = new HashMap<>();
                    for (String grp : grp_filter) {
                        int version = 0;
                        // Draft requests always send version 0 for every group. Otherwise the
                        // value comes from store.compareVersions.
                        if(!isDraftActive()) {
                            // set the version to the right value.
                            version = store.compareVersions(grp, lang);
                        }
                        langHm.put(grp, version);
                    }
                    jsonRequestedData.put(lang, langHm);
                }

                jsonPara.put("requestedData", jsonRequestedData);

                if (ALInternal.isStarted(internal) && !ALInternal.lookupLanguage(internal, host)) {
                    myAlwaysReDownloadFlag = true;
                }

                if(isDraftActive()) {
                    jsonPara.put("returnDraft", Boolean.TRUE);
                    myAlwaysReDownloadFlag = true;
                }

                if (myAlwaysReDownloadFlag) {
                    jsonPara.put("deviceModel", ALDeviceUtil.deviceModel);
                    jsonPara.put("genuine", ALDeviceUtil.realDevice);
                    jsonPara.put("platform", ALDeviceUtil.platform);
                    jsonPara.put("operatingSystem", ALDeviceUtil.operatingSystem);
                    jsonPara.put("bundleIdentifier", ALDeviceUtil.bundleIdentifier);
                    jsonPara.put("bundleVersion", ALDeviceUtil.bundleVersion);
                    jsonPara.put("did", ALDeviceUtil.deviceId);
                    if (ALInternal.getDeviceUtil(ALInternal.this) != null){
                        jsonPara.put("deviceLanguage", ALInternal.getDeviceUtil(ALInternal.this).getShortLanguage());
                        jsonPara.put("deviceLanguageLong", ALInternal.getDeviceUtil(ALInternal.this).getLanguageTag());
                    }
                    jsonPara.put("deviceLocale", ALDeviceUtil.currentLocaleTag);
                    jsonPara.put("sdkVersion", Sydalio.sdkVersion());
                }

                String urlPath = host + "/v4/mobile-apps/sdk/" + ALInternal.getCore(internal).getSource();

                if (isCoreReady()) {
                    urlPath += "/branch/" + store.getVersion();
                }

                final JSONObject json = new JSONObject();
                // Lists keep only their String elements. HashMaps are copied only in the shape
                // String to HashMap of String to Integer, and any other entry is dropped without
                // notice. missingEntries is already a JSONObject, so it falls through to the plain
                // put.
                for (String key : jsonPara.keySet()) {
                    try {
                        Object value = jsonPara.get(key);
                        if (value instanceof List) {
                            JSONArray jsonArray = new JSONArray();
                            for (Object obj : (List) value) {
                                if (obj instanceof String) jsonArray.put(obj);
                            }
                            json.put(key, jsonArray);
                        } else if (value instanceof HashMap) {
                            JSONObject hashMapJsonObject = new JSONObject();
                            for (Object mainHashMapKey : ((HashMap) value).keySet()) {
                                if (mainHashMapKey instanceof String && ((HashMap) value).get(mainHashMapKey) instanceof HashMap) {
                                    JSONObject hashMapHashMap = new JSONObject();
                                    for (Object hashMapKey : ((HashMap) ((HashMap) value).get(mainHashMapKey)).keySet()) {
                                        if (hashMapKey instanceof String && ((HashMap) ((HashMap) value).get(mainHashMapKey)).get(hashMapKey) instanceof Integer)
                                            hashMapHashMap.put((String) hashMapKey, ((HashMap) ((HashMap) value).get(mainHashMapKey)).get(hashMapKey));
                                    }
                                    hashMapJsonObject.put((String) mainHashMapKey, hashMapHashMap);
                                }
                            }
                            json.put(key, hashMapJsonObject);
                        } else {
                            json.put(key, value);
                        }
                    } catch (JSONException jsonException) {
                        Logger.error("Error 165 - Error creating JSONObject", jsonException.getLocalizedMessage(), jsonException);
                    }
                }

                // Android's JSONObject keeps insertion order, so rebuilding requestedData with
                // sorted language keys makes the serialized string independent of HashMap order.
                // The signature and the GET URL both depend on that string. Only the outer keys
                // are sorted.
                try {
                    JSONObject jsonObject = json.getJSONObject("requestedData");
                    ArrayList<String> keys = new ArrayList<>();
                    Iterator<?> iterator = jsonObject.keys();
                    while( iterator.hasNext() ) {
                        keys.add(iterator.next().toString());
                    }
                    Collections.sort(keys);
                    jsonObject = new JSONObject();
                    for(String key : keys) jsonObject.put(key, json.getJSONObject("requestedData").get(key));
                    json.put("requestedData", jsonObject);
                } catch (JSONException jsonException) { jsonException.printStackTrace(); }

                String params = json.toString();
                // This value goes into the timestamp header and on both sides of the signed
                // string, so all three must stay identical.
                String timestamp = "213374411";
                String toSha = timestamp + params + timestamp;
                // The value returned by getPath is the HMAC key.
                String keyStr = ALInternal.getCore(internal).getPath();
                // The signature covers the raw JSON text. It has to be computed before params is
                // URL-encoded below.
                String hmac = ALDeviceUtil.hmacSha256(toSha, keyStr);
                HttpURLConnection conn = null;
                try {
                    // GET carries the JSON as a URL-encoded params query and the device fields as
                    // headers. POST carries the same JSON as the body.
                    if (!myAlwaysReDownloadFlag) {
                        params = URLEncoder.encode(params, "UTF-8");
                        urlPath = urlPath + "?params=" + params;
                    }
                    URL url = new URL(urlPath);
                    Logger.debug("sydalio host url '%s'", urlPath);

                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    conn.setRequestMethod(myAlwaysReDownloadFlag ? "POST" : "GET");
                    conn.setRequestProperty("Accept-Encoding", "gzip");
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("timestamp", timestamp);
                    conn.setRequestProperty("hmac", hmac);
                    conn.setRequestProperty("lastversion", Integer.toString(ALInternal.getCore(internal).getCount()));

                    if (myAlwaysReDownloadFlag) {
                        conn.setRequestProperty("X-Integration", "8");
                        conn.setDoOutput(true);
                        // The declared length and the written body both come from
                        // json.toString().getBytes(), so they agree. Changing the encoding of one
                        // means changing the other to match.
                        conn.setFixedLengthStreamingMode(json.toString().getBytes().length);
                        OutputStream os = conn.getOutputStream();
                        os.write(json.toString().getBytes());
                        os.flush();
                    } else {
                        conn.setRequestProperty("deviceModel", ALDeviceUtil.deviceModel);
                        conn.setRequestProperty("genuine", ALDeviceUtil.realDevice);
                        conn.setRequestProperty("platform", ALDeviceUtil.platform);
                        conn.setRequestProperty("operatingSystem", ALDeviceUtil.operatingSystem);
                        conn.setRequestProperty("bundleIdentifier", ALDeviceUtil.bundleIdentifier);
                        conn.setRequestProperty("bundleVersion", ALDeviceUtil.bundleVersion);
                        conn.setRequestProperty("did", ALDeviceUtil.deviceId);
                        conn.setRequestProperty("deviceLanguage", ALInternal.getDeviceUtil(ALInternal.this).getShortLanguage());
                        conn.setRequestProperty("deviceLanguageLong", ALInternal.getDeviceUtil(ALInternal.this).getLanguageTag());
                        conn.setRequestProperty("deviceLocale", ALDeviceUtil.currentLocaleTag);
                        conn.setRequestProperty("sdkVersion", Sydalio.sdkVersion());
                    }

                    statusCode = conn.getResponseCode();

                    String resultString = "";
                    String errorMessage = null;

                    if (statusCode == 200) {

                        ResponseReader reader;
                        // The gzip stream is only used when the server declares gzip encoding.
                        // Otherwise the body is read as plain UTF-8.
                        if (conn.getContentEncoding() != null && conn.getContentEncoding().equals("gzip")) {
                            GZIPInputStream gstream =
                                new GZIPInputStream(conn.getInputStream());
                            reader = new ResponseReader(new InputStreamReader(gstream, "UTF-8"));
                        } else
                            reader = new ResponseReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

                        success = ALInternal.getCore(internal).loadFromReader(reader);

                        if (success) {
                            Logger.verbose("Response content length (in Bytes): %d", reader.getBytesRead());

                            if(isDraftActive() && !isOverlayAvailable()) {
                                ALInternal.setFlag(internal, false);
                                ALInternal.updateState(internal);
                            }

                            if (myAlwaysReDownloadFlag) {
                                ALInternal.sendPendingTranslations(internal);
                            }
                        }

                        // This runs only once: the flag is cleared before localizeSetStatic is
                        // called. It happens on any 200 response, even when loading the body
                        // failed.
                        if (isEnabled()) {
                            setEnabled(false);
                            localizeSetStatic(ALInternal.this,
                                    EnumSet.of(LocalStringsAction.AL_LOCAL_STRINGS_ACTION_COLLECT_MISSING,
                                            LocalStringsAction.AL_LOCAL_STRINGS_ACTION_TAG)
                                    ,null,null);
                        }

                        // Only languages that now have a store entry are fetched. The follow-up
                        // passes false for fetchMissing, so there is at most one chained request.
                        if (fetchMissing) {
                            ArrayList<String> filteredMissing = new ArrayList<>();
                            for (String l : missing) {
                                if (store.hasEntry(l)) filteredMissing.add(l);
                            }

                            if (!filteredMissing.isEmpty()) {
                                // the follow-up update reports the result instead
                                finished = false;
                                loadAppDataStatic(ALInternal.this, store, null, filteredMissing, host, false, callback);
                            }
                        }

                    } else {
                        StringBuilder lines = new StringBuilder();
                        // Some error responses have no error stream, so reading falls back to the
                        // input stream.
                        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getErrorStream() != null ? conn.getErrorStream() : conn.getInputStream()));
                        String line;
                        while ((line = in.readLine()) != null)
                            lines.append(line);
                        resultString = lines.toString();
                        conn.disconnect();

                        JSONObject jsonObj;
                        try {
                            jsonObj = new JSONObject(resultString);
                        } catch (Exception jsonException) {
                            Logger.error("Error 166 - Exception while parsing response. (%s, StatusCode = %d)", jsonException.getLocalizedMessage(), statusCode,jsonException);
                            jsonObj = null;
                        }

                        // A non-JSON error body is logged as raw text, with no message lookup.
                        if (jsonObj == null){
                            Logger.error("Error 167 - Failed to parse json response. (%s, StatusCode = %d)",resultString,statusCode);
                        } else
                        {
                            try {
                                errorMessage = jsonObj.getString("message");
                            } catch (JSONException jsonException) {
                                Logger.debug("Error doesn't contain a message. (%s, StatusCode = %d)", resultString, statusCode);
                            }

                            final String errorStatus = errorMessage != null ? errorMessage : "No message found";
                            Logger.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d", errorStatus, statusCode);
                        }
                    }

                    conn.disconnect();
                } catch (final MalformedURLException malformedURLException) {
                    Logger.error("Error 169 - MalformedURLException %s - StatusCode %d", malformedURLException, statusCode, malformedURLException);
                } catch (IOException ioException) {
                    Logger.error("Error 170 - IOException %s - StatusCode %d", ioException, statusCode, ioException);
                    ioException.printStackTrace();
                } catch (Exception exception) {
                    Logger.error("Error 171a - Exception %s - StatusCode %d", exception, statusCode, exception);
                } finally {
                    // This block also runs after exceptions, so the callback gets false on network
                    // or parse failures unless a follow-up took over reporting.
                    if (finished) {

                        // The initialized message is logged only on the first update that
                        // finishes, whether or not it succeeded.
                        if (isEnabled2()) {
                            setEnabled2(false);
                            Logger.info("%sinitialized!", success ? "successfully " : "");
                        }

                        if (callback != null) {
                            callback.onLocalizeFinished(success);
                        }
                    }
                }
            }
        }.setCallback(callback);

        // With async set, the synchronized method only covers building and posting the runnable.
        // Without it, the whole network round trip runs under this object's lock on the caller's
        // thread.
        if(async) {
            postBackground(updateRunnable);
        } else {
            updateRunnable.run();
        }
    }

    public interface BooleanCallback {
        void onResult(boolean isEnabled);
    }

    public enum LocalStringsAction {
        AL_LOCAL_STRINGS_ACTION_COLLECT_MISSING,
        AL_LOCAL_STRINGS_ACTION_TAG
    }

    public interface LocalStringsListener {
        void addKey(String key);
        void onEvent(String key, HashMap<String, String> values);
        boolean isReady();
    }
}
