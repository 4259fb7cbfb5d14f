package com.sydalio.android;
import android.content.Context;
import android.os.HandlerThread;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"cast", "unchecked"})
class ALInternal {

    public static final String INIT_HAS_RUN_KEY = "SydalioInitHasRun";

    public static boolean initialUpdate = true;

    public String baseUrl = "https://sdkapicdn.sydalio.com";
    @SuppressWarnings({"CanBeFinal", "WeakerAccess"})
    public String customUrl = null;

    public HandlerThread handlerThread = null;
    // It starts as an empty weak reference, so get() returns null until a context is stored.
    public WeakReference<Object> contextRef = new WeakReference<>(null);

    public TranslationStore settings;

    public StateHandler stateHandler;

    public boolean initialized2 = false;
    public boolean firstRun;
    public boolean draftMode = false;

    public boolean debugMode = false;
    public ALDeviceUtil deviceUtil;
    public final HashMap<String, HashMap<String, String>> missingTranslations = new HashMap<>();

    public MissingTranslationTimer missingTimer;
    public String apiKey;

    public String lastLocale = null;

    // Each context from the provider is forwarded to handleContext on this instance.
    public final ContextProvider contextProvider = new ContextProviderImpl(new ContextCallback() {
        @Override
        public void onContext(Context context) {
            ALInternal.this.handleContext(context);
        }
    });

    public interface LocalStringsListener {
        void onEvent(String key, HashMap<String, String> values);

        void addKey(String key);

        boolean isReady();
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    public enum LocalStringsAction {
        AL_LOCAL_STRINGS_ACTION_COLLECT_MISSING,
        AL_LOCAL_STRINGS_ACTION_TAG,
    }

    public class StringPosition {
        public String key;
        public String value;
        public int x;
        public int y;
        public int width;
        public int height;

        public StringPosition(String keyString) {
            // A value of -1 for position and size marks them as unknown.
            x = -1;
            y = -1;
            width = -1;
            height = -1;
            key = keyString;
            value = null;
        }

        public StringPosition(String keyString, String stringValue) {
            x = -1;
            y = -1;
            width = -1;
            height = -1;
            key = keyString;
            value = stringValue;
        }

        public StringPosition(String keyString, String valueString, int posX, int posY, int w, int h) {
            key = keyString;
            value = valueString;
            x = posX;
            y = posY;
            width = w;
            height = h;
        }

        @Override
        public String toString() {
            // Fields are joined with the platform line separator, one field per line.
            return this.getClass().getSimpleName() +
                    System.getProperty("line.separator") +
                    "key : " + this.key +
                    System.getProperty("line.separator") +
                    "value : " + this.value +
                    System.getProperty("line.separator") +
                    "x : " + this.x +
                    System.getProperty("line.separator") +
                    "y : " + this.y +
                    System.getProperty("line.separator") +
                    "width : " + this.width +
                    System.getProperty("line.separator") +
                    "height : " + this.height;
        }
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public final void uploadScreen(final String screenTag, final List<StringPosition> stringPositions,
                                   final Screenshot screenshotData,
                                   final boolean useOCR,
                                   final ScreenshotCallback<Boolean> cb) {
        Logger.debug("uploadScreen called with parameters screenTag: %s, screenshotData: %s", screenTag, screenshotData);

        // The upload runs on its own worker thread, so the callback is invoked there and not on
        // the caller's thread.
        ExecutorService es = Executors.newSingleThreadExecutor();
        es.execute(new Runnable() {
            @Override
            public void run() {
                ALInternal al = ALInternal.this;
                String locale = "";
                if (null != al && null != screenTag && !screenTag.isEmpty() && null != stringPositions) {
                    // The boundary includes the current time in milliseconds. It only has to
                    // differ from any byte run inside the PNG or the JSON body, because each part
                    // is opened with "--" plus the boundary.
                    String boundary = "***" + System.currentTimeMillis() + "***";
                    String lineEnd = "\r\n";
                    String twoHyphens = "--";
                    String twoBoundary = twoHyphens + boundary + lineEnd;
                    String payload;
                    HashMap<String, Object> localParams;
                    String baseUrl = getBaseUrl(al);
                    localParams = new HashMap<>();
                    localParams.put("stringPositions", stringPositions);
                    localParams.put("screenTag", screenTag);
                    boolean useOCR2Flag;
                    // The flag is true only when hasInitialised is false and either isRunning
                    // holds or the caller asked for OCR. Once hasInitialised is true, the caller's
                    // useOCR is ignored.
                    if (!hasInitialised(al) && (isRunning(al) || useOCR)) {
                        useOCR2Flag = true;
                    } else {
                        useOCR2Flag = false;
                    }
                    localParams.put("useOCR", useOCR2Flag);
                    localParams.put("deviceModel", ALDeviceUtil.deviceModel);
                    localParams.put("platform", ALDeviceUtil.platform);
                    String os = ALDeviceUtil.operatingSystem;
                    // The operating system string gets the ID mode suffix only when hasInitialised
                    // is true.
                    if (hasInitialised(al)) {
                        os += " - [Sydalio ID Mode]";
                    }
                    localParams.put("operatingSystem", os);
                    localParams.put("bundleVersion", ALDeviceUtil.bundleVersion);
                    // Only the first language from the device list is sent. When no device util is
                    // set, the empty locale is sent instead.
                    localParams.put("deviceLanguageLong", getDeviceUtil(ALInternal.this) != null ? (String) getDeviceUtil(ALInternal.this).getLanguages(ALInternal.getCore(ALInternal.this)).get(0) : locale);
                    localParams.put("width", screenshotData.width);
                    localParams.put("height", screenshotData.height);
                    // The branch segment is added only when isCoreReady() is true. Otherwise the
                    // upload goes to the app path without a branch.
                    String url = !isCoreReady() ?
                            baseUrl + "/" + "v3/mobile-apps/sdk" + "/" + ALInternal.getCore(al).getAppId() + "/" + "uploadScreenshot" :
                            baseUrl + "/" + "v3/mobile-apps/sdk" + "/" + ALInternal.getCore(al).getAppId() + "/" + "branch" + "/" + ALInternal.getCore(ALInternal.this).getBranchId() + "/" + "uploadScreenshot";
                    JSONObject jsonParams = new JSONObject();
                    // a failing entry is logged and skipped, the others are still added
                    for (String key : localParams.keySet()) {
                        try {
                            Object value = localParams.get(key);
                            if (value instanceof List) {
                                JSONArray jsonArray = new JSONArray();
                                // List items that are neither String nor StringPosition are
                                // dropped from the array without a log.
                                for (Object item : (List) value) {
                                    if (item instanceof String) {
                                        jsonArray.put(item);
                                    } else if (item instanceof StringPosition) {
                                        JSONObject jsonPosition = new JSONObject();
                                        StringPosition position = ((StringPosition) item);
                                        if (position.key != null && !position.key.isEmpty()) {
                                            jsonPosition.put("key", position.key);
                                        }
                                        jsonPosition.put("x", position.x);
                                        jsonPosition.put("y", position.y);
                                        jsonPosition.put("width", position.width);
                                        jsonPosition.put("height", position.height);
                                        // An entry without a key sends its value as text instead.
                                        // A keyed entry never sends text.
                                        if ((position.key == null || position.key.isEmpty()) && !position.value.isEmpty()) {
                                            jsonPosition.put("text", position.value);
                                        }
                                        jsonArray.put(jsonPosition);
                                    }
                                }
                                jsonParams.put(key, jsonArray);
                            } else {
                                jsonParams.put(key, value);
                            }
                        } catch (JSONException jex) {
                            Logger.error("Error 165 - Error creating JSONObject", jex.getLocalizedMessage(), jex);
                        }
                    }
                    Logger.debug("params as JSON : %s", jsonParams);
                    // The timestamp is in whole seconds, e.g. 12345678 ms becomes "12345". The
                    // same string is both signed and sent in the timestamp header.
                    String timestamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000);
                    payload = jsonParams.toString();
                    Logger.info("params as JSON : %s", payload);
                    // The timestamp sits on both sides of the payload. The HMAC covers exactly the
                    // JSON later written as the stringBody part, so payload must not change after
                    // this point or the signature no longer matches.
                    String stringToMac = timestamp + payload + timestamp;
                    Logger.debug("stringToMac : %s", stringToMac);
                    String hmac = ALDeviceUtil.hmacSha256(stringToMac, getCore(al).getSecret());
                    boolean result = false;
                    try {
                        URL url1;
                        url1 = new URL(url);
                        HttpURLConnection urlConnection = (HttpURLConnection) (FirebasePerfUrlConnection.instrument(url1.openConnection()));
                        urlConnection.setRequestMethod("POST");
                        urlConnection.setRequestProperty("timestamp", timestamp);
                        urlConnection.setRequestProperty("hmac", hmac);
                        urlConnection.setRequestProperty("X-Integration", "8");
                        // Allow Inputs & Outputs
                        urlConnection.setDoOutput(true);
                        urlConnection.setDoInput(true);

                        // Don't use a cached copy.
                        urlConnection.setUseCaches(false);

                        urlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);


                        OutputStream dos = urlConnection.getOutputStream();
                        // Body layout: a leading CRLF, then the file part (headers, blank line,
                        // PNG bytes, CRLF), then the stringBody part, then the closing boundary
                        // with a trailing "--". Changing any CRLF breaks part parsing.
                        dos.write(lineEnd.getBytes());
                        dos.write(twoBoundary.getBytes());
                        dos.write(("Content-Disposition: form-data; name=\"" + "file" + "\";filename=\""
                                + "screenshot.png" + "\"" + lineEnd).getBytes());
                        dos.write(("Content-Type: image/png" + lineEnd).getBytes());
                        dos.write(("Content-Length: " + screenshotData.data.length + lineEnd).getBytes());
                        dos.write(lineEnd.getBytes());
                        dos.write(screenshotData.data);
                        dos.write(lineEnd.getBytes());


                        dos.write(twoBoundary.getBytes());
                        dos.write(("Content-Disposition: form-data; name=\"" + "stringBody" + "\"" + lineEnd).getBytes());
                        dos.write(lineEnd.getBytes());
                        dos.write(payload.getBytes());
                        dos.write(lineEnd.getBytes());

                        dos.write((twoHyphens + boundary + twoHyphens + lineEnd).getBytes());

                        dos.flush();
                        int statusCode = urlConnection.getResponseCode();
                        Logger.debug("response code %s", statusCode);
                        // Only status 200 counts as success. Every other code, including other 2xx
                        // codes, reports false.
                        result = statusCode == 200;
                        if (!result) {
                            StringBuilder sb = new StringBuilder();
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                            String line;
                            while ((line = bufferedReader.readLine()) != null) {
                                sb.append(line);
                            }
                            String response = sb.toString();
                            urlConnection.disconnect();
                            JSONObject jObj = null;
                            try {
                                jObj = new JSONObject(response);
                            } catch (Exception ex) {
                                Logger.error("Error 166 - Exception while parsing response. (%s)", ex.getLocalizedMessage(), ex);
                            }
                            if(jObj == null) {
                                Logger.error("Error 167 - Failed to parse json response. (%s)", response);
                            } else {
                                String msg = null;
                                try { msg = jObj.getString("message"); }
                                catch (JSONException jex) { Logger.debug("Error doesn't contain a message. (%s)", response); }

                                if(msg == null){
                                    msg = "No message found";
                                }
                                Logger.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d", msg, statusCode);
                            }

                        }
                        urlConnection.disconnect();
                    } catch (MalformedURLException ex) {
                        Logger.error("Error 169 - MalformedURLException %s", ex, ex);
                    } catch (IOException ioe) {
                        Logger.error("Error 170 - IOException %s", ioe, ioe);
                    } catch (Exception ex) {
                        Logger.error("Error 171c - Exception %s", ex, ex);
                    } finally {
                        if (null != cb)
                            cb.execute(result);
                    }
                    // Returning here keeps the abort logging below for calls whose tag or
                    // positions check failed.
                    return;

                }
                // Four digits, each 1 when its check passed: instance, tag non-null, tag
                // non-empty, positions non-null. A present but empty tag gives "1101". The first
                // digit is always 1 because al is ALInternal.this.
                String err = "" +
                        ((null != al) ? 1 : 0) +
                        ((null != screenTag) ? 1 : 0) +
                        ((null != screenTag && !screenTag.isEmpty()) ? 1 : 0) +
                        ((null != stringPositions) ? 1 : 0);
                if (null == screenTag || screenTag.isEmpty()) {
                    Logger.error("Error 198 - No screenshot tag was specified.");
                }
                Logger.error("Error 199 - Uploading screen aborted. Additional error code: " + err);

                if (null != cb)
                    cb.execute(false);
            }
        });

    }

    /**
     * Captures the current screen and uploads it under the given tag.
     *
     * @param screenTag The tag that you want to associate with this screenshot.
     * @param cb        called with the result of the capture.
     */
    @SuppressWarnings("WeakerAccess")
    public void captureScreenshot(String screenTag, final List<String> excludedKeys, final boolean extractStrings, final ScreenshotCallback<Boolean> cb) {
        captureScreenshotWithTag(screenTag, excludedKeys, extractStrings, null, cb);
    }

    /**
     * Captures the current screen and uploads it under the given tag. Only runs with an attached debugger,
     * in draft mode or while UI tests are running.
     *
     * @param screenTag The tag that you want to associate with this screenshot.
     * @param cb        called with the result of the capture.
     */
    public void captureScreenshotWithTag(String screenTag, final List<String> excludedKeys, final boolean extractStrings, String optLanguage,
                                         final ScreenshotCallback<Boolean> cb) {
        // In unit tests the callback gets false before anything else is tried.
        if (ALDeviceUtil.isUnitTestRunning()) {
            if (null != cb)
                cb.execute(false);
            Logger.warn("Warning 26 - captureScreenshot in unit tests not working.");
            return;
        }
        Logger.debug("captureScreenshot called with parameters screenTag: %s", screenTag);
        // Capturing goes ahead only with an attached debugger, an active draft, a running Espresso
        // test or the Flutter plugin. Otherwise the callback gets false right away.
        if ((null == deviceUtil || !deviceUtil.isDebuggerConnected()) && !isDraftActive() && !ALDeviceUtil.isEspressoTestRunning() && !ALDeviceUtil.isFlutterPluginPresent()) {
            Logger.error("captureScreenshot can only be executed in draft mode or debug mode or while running UITests!");
            if (null != cb)
                cb.execute(false);
            return;
        }
        ALInternal.this.uploadScreenshot(screenTag, excludedKeys, extractStrings, optLanguage, cb);
    }

    // A null callback is swapped for a no-op, so every path below can report its result without
    // checks.
    public final void syncLocalStrings(EnumSet<LocalStringsAction> actions, final String tag, BooleanCallback callback) {
        if(callback == null){
            callback = new BooleanCallback() {
                @Override
                public void onResult(boolean result) { }
            };
        }
        final boolean isDebuggerConnected = (deviceUtil != null && deviceUtil.isDebuggerConnected());
        final BooleanCallback finalCallback = callback;
        // Missing strings are collected only when the action is requested, settings are ready, and
        // draft mode is active or a debugger is attached.
        final boolean shouldCollectMissing = actions.contains(LocalStringsAction.AL_LOCAL_STRINGS_ACTION_COLLECT_MISSING)
                                && settings.isReady() && (isDraftActive() || isDebuggerConnected);
        // Tagging needs the action plus either an explicit tag, or an attached debugger with a
        // non-blank lastLocale to build a tag name from.
        final boolean shouldTag = actions.contains(LocalStringsAction.AL_LOCAL_STRINGS_ACTION_TAG) && ((tag != null) || (isDebuggerConnected && lastLocale != null && lastLocale.trim().length() > 0));
        final HashSet<String> keys = new HashSet<>();
        // onEvent stores each key's strings in the missing map. addKey records keys only when
        // tagging. isReady tells the scan whether missing strings are wanted.
        if(shouldCollectMissing || shouldTag) fillMissingStringsFromLocal(new LocalStringsListener() {
            @Override
            public void onEvent(String titleKey, HashMap<String, String> stringsWithKeys) {
                getMissingTranslations(ALInternal.this).put(titleKey, stringsWithKeys);
            }

            @Override
            public void addKey(String titleKey) {
                if(shouldTag)  keys.add(titleKey);
            }

            @Override
            public boolean isReady() {
                return shouldCollectMissing;
            }
        });

        // missingTranslations is a field, so entries left from earlier calls are queued here as
        // well.
        if (missingTranslations.size() > 0) queueMissingTranslations();
        if(keys.size() > 0){
            final String tagName;
            // Keys exist only when shouldTag held, so a null tag here implies a non-blank
            // lastLocale. The name is locale plus bundle version, e.g. "de" and "1.2" give
            // "de1.2".
            if(tag == null) tagName = String.format("%s%s", lastLocale, ALDeviceUtil.bundleVersion);
             else tagName = tag;
            uploadKeysWithTag(new ArrayList<>(keys), tagName, new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if(result) Logger.info("Successfully uploaded all keys with tag: %s", tagName);
                    finalCallback.onResult(result);
                }
            });
        } else callback.onResult(true);
    }

}
