package com.sydalio.android;
import android.content.Context;
import android.os.HandlerThread;
import android.view.View;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ALInternal
{
    public WeakReference<Object> contextRef = new WeakReference<>(null);
    public final StringLookup contextHolder = new CachingStringLookup(new ContextCallback() {
        @Override
        public void onContext(final Context context) {
            // When the caching lookup obtains a context, it is used to initialize this instance.
            init(context);
        }
    });

    public StringLocalizer contextWrapper = new StringLocalizer(contextHolder);

    public static final String INIT_HAS_RUN_KEY = "SydalioInitHasRun";
    public static SydalioScreenshotInterface screenshotInterface = null;

    public TranslationStore settings;

    public String baseUrl = "https://sdkapicdn.sydalio.com";
    public String customUrl = null;
    public boolean debugMode = false;
    public HandlerThread handlerThread = null;

    public static boolean enabled2 = true;

    public boolean initialized2 = false;
    public boolean isLocalized = false;


    /**
     * class which represents the position of a string for the screenshots
     */
    public class StringPosition {
        /**
         * variable key
         */
        public String key;
        /**
         * value associated with this key
         */
        public String value;
        /**
         * x position
         */
        public int x = -1;
        /**
         * y position
         */
        public int y = -1;
        /**
         * width of this object
         */
        public int width = -1;
        /**
         * height of this object
         */
        public int height = -1;

        public StringPosition(String key) {
            this.key = key;
            this.value = null;
        }

        public StringPosition(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * A value of -1 in any position field means no geometry is known for this string.
         */
        public StringPosition(String key, String value, int x, int y, int width, int height) {
            this.key = key;
            this.value = value;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName() + System.getProperty("line.separator") +
                    "key : " + key + System.getProperty("line.separator") +
                    "value : " + value + System.getProperty("line.separator") +
                    "x : " + x + System.getProperty("line.separator") +
                    "y : " + y + System.getProperty("line.separator") +
                    "width : " + width + System.getProperty("line.separator") +
                    "height : " + height;
        }
    }

    public interface BooleanCallback {
        void onResult(boolean success);
    }

    public void uploadKeysWithTag(List<String> keys, String screenTag, BooleanCallback callback) {

        // A null callback becomes a no-op, so the code below never needs to check for null.
        final BooleanCallback finalCallback = callback == null ? new BooleanCallback() {
            @Override
            public void onResult(boolean success) {
            }
        } : callback;

        // A blank tag fails at once, on the caller's thread, before any executor is created.
        if (screenTag == null || screenTag.trim().length() == 0) {
            finalCallback.onResult(false);
            return;
        }
        // Null keys are sent as an empty JSON array rather than being omitted.
        final List<String> finalKeys = keys == null ? new ArrayList<String>() : keys;
        Logger.debug("uploadKeysWithTag");
        final Map<String, Object> payload = new HashMap<>();
        payload.put("tagName", screenTag);
        payload.put("keys", finalKeys);

        // Each call creates its own single-thread executor, so concurrent uploads do not queue
        // behind one another.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // If the instance has gone away by the time the task runs, report failure instead
                // of building a URL.
                ALInternal self = peekInstance();
                if (self == null) {
                    Logger.warn("uploadKeysWithTag aborted.");
                    finalCallback.onResult(false);
                    return;
                }

                String url = self.baseUrl;
                // Before the core is ready, the path stops at the source. Afterwards it adds a
                // branch segment built from the version.
                if (!isCoreReady())
                    url += "/v3/mobile-apps/sdk/" + self.settings.getSource() + "/screenTag";
                else
                    url += "/v3/mobile-apps/sdk/" + self.settings.getSource() + "/branch/" + settings.getVersion() + "/screenTag";

                URL urlob = null;
                HttpURLConnection urlConnection = null;
                OutputStream os;
                BufferedReader br;
                StringBuilder sb;
                int responseCode;
                boolean result = false;
                JSONObject param = new JSONObject(payload);
                // The timestamp is in whole seconds, not milliseconds. For example, 12345678 ms
                // becomes "12345".
                String timeStamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000);
                String paramstring = param.toString();
                Logger.debug("paramstring : %s", paramstring);
                // The HMAC covers timestamp + body + timestamp, keyed by the settings path. The
                // same timeStamp string is sent in a header and the same paramstring is written as
                // the body, so all three must stay in step.
                String signature = ALDeviceUtil.hmacSha256(timeStamp + paramstring + timeStamp, self.settings.getPath());
                try {
                    urlob = new URL(url);
                    urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlob.openConnection());
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    urlConnection.setRequestProperty("timestamp", timeStamp);
                    urlConnection.setRequestProperty("hmac", signature);
                    urlConnection.setRequestProperty("X-Integration", "8");
                    urlConnection.setDoOutput(true);
                    os = urlConnection.getOutputStream();
                    os.write(paramstring.getBytes());
                    os.flush();
                    responseCode = urlConnection.getResponseCode();

                    // A non-OK status is only logged. Execution still reaches result = true, so
                    // the callback reports that the request completed, not that the server
                    // accepted it.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        String success = "uploadAllKeysWithTag finished OK";
                        Logger.debug(success);
                    } else {
                        String failed = "Failed to uploadAllKeysWithTag!";
                        Logger.error(failed);
                        String errorMessage = null;
                        sb = new StringBuilder();
                        br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        String s = sb.toString();
                        urlConnection.disconnect();
                        JSONObject errorObj = null;
                        try {
                            errorObj = new JSONObject(s);
                        } catch (Exception ex) {
                            String errorJson = "Error 166 - Exception while parsing response. (%s)";
                            Logger.error(errorJson, ex.getLocalizedMessage(), ex);
                        }
                        if (errorObj == null) {
                            String errorJson = "Error 167 - Failed to parse json response. (%s)";
                            Logger.error(errorJson, s);
                        } else {
                            try {
                                errorMessage = errorObj.getString("message");
                            } catch (JSONException ex) {
                                String errorJson = "Error doesn't contain a message. (%s)";
                                Logger.debug(errorJson, s);
                            }
                            String errorJson = "Error 168 - Response ErrorMessage: %s - StatusCode: %d";
                            Logger.error(errorJson, errorMessage == null ? "No message found" : errorMessage, responseCode);
                        }
                    }
                    // the request completed without an exception
                    result = true;
                    urlConnection.disconnect();
                } catch (MalformedURLException ex) {
                    Logger.error("Error 169 - MalformedURLException %s", ex, ex);
                } catch (IOException ex) {
                    Logger.error("Error 170 - IOException %s", ex, ex);
                } catch (Exception ex) {
                    Logger.error("Error 171d - Exception %s", ex, ex);
                } finally {
                    // This runs on every path, including exceptions, so the callback is invoked
                    // exactly once. It is handed to postDelayed with no delay rather than called
                    // on this worker thread.
                    final boolean finalResult = result;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finalCallback.onResult(finalResult);
                        }
                    }, 0L);
                }
            }
        });
    }

    public final void captureScreenshotOfView(List<View> views, String screenlabel, List<String> keyArray, boolean overwrite, String stringPositions, ScreenshotCallback<Boolean> callback) {
        Logger.debug("captureScreenshotOfView called with parameters screenTag: %s", screenlabel);
        // A missing label ends the call before any view is walked. The callback, if any, gets
        // false.
        if (screenlabel == null || screenlabel.isEmpty()) {
            Logger.error ("No Label supplied! Supply a screen label to upload a screenshot.");
            if(callback != null)
                callback.execute (false);
            return;
        }

        try {
            final ArrayList<StringPosition> stringPositionsFound = new ArrayList<>();
            Context ctx = null;
            // The context comes from the first view. With an empty view list it stays null and is
            // passed that way to the lookups below.
            for (View v : views) {
                stringPositionsFound.addAll(getStringPositions(v));
                if (ctx == null) {
                    ctx = v.getContext();
                }
            }

            Logger.debug("number of stringPositions found %s", stringPositionsFound.size());

            if (keyArray != null) {
                for (String k : keyArray) {
                    // Only keys the localizer recognizes are added. They carry no geometry, so
                    // their position fields stay at -1.
                    if (k != null && !k.isEmpty() && contextWrapper.is(ctx, k)) {
                        StringPosition m = new StringPosition(k, contextWrapper.getString(ctx, k, null, new Object[0]));
                        stringPositionsFound.add(m);
                    }
                }
            }

            if (stringPositions != null) {
                try {
                    JSONObject jsonStringPositions = new JSONObject(stringPositions);
                    JSONArray jsonArray = jsonStringPositions.getJSONArray("ALStringPositions");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);

                        // The key is optional. A missing, empty or unrecognized key leaves it
                        // null, and the entry is then kept only by the initialization check below.
                        String key = null;
                        try {
                            String tempStr = obj.getString("key");
                            if (!tempStr.isEmpty() && contextWrapper.is(ctx, tempStr))
                                key = tempStr;
                        } catch (JSONException ignored) {
                            /* Interface doesn't support key field */
                        }

                        // The value and the four geometry fields are required. A missing one
                        // throws JSONException, which stops the remaining entries, but entries
                        // already added are still uploaded.
                        String value = obj.getString("value");

                        int x = obj.getInt("x");
                        int y = obj.getInt("y");
                        int width = obj.getInt("width");
                        int height = obj.getInt("height");

                        // If source is not loaded successfully, upload all values found
                        boolean checkKey = (!initialized2 || !(key == null || !contextWrapper.is(ctx, key)));
                        if (checkKey) {
                            StringPosition stringPosition = new StringPosition(key, value, x, y, width, height);
                            stringPositionsFound.add(stringPosition);
                        }
                    }
                } catch (JSONException e) {
                    Logger.error("Error Parsing string positions: %s - Error: %s", stringPositions, e.toString());
                }
            }
            uploadScreen(screenlabel, stringPositionsFound, (screenshotInterface != null) ? ALDeviceUtil.captureScreenshot(views) : ALDeviceUtil.captureScreenshot(views), overwrite, callback);
        } catch (Exception e) {
            Logger.debug("Exception while capturing screenshot : %s", e);
            if (callback != null)
                callback.execute(false);
        }
    }

    public synchronized void localize(final List<String> localeList, final List<String> tagList, final SydalioCallback callback) {
        // don't localize in robolectric tests
        if (ALDeviceUtil.isRobolectric()) {
            return;
        }
        final ALInternal owner = this;
        // The custom URL is tried first. On failure, the request is repeated against the standard
        // URL, and that second result goes straight to the caller's callback.
        if (customUrl != null) {

            localizeWithUrl(localeList, tagList, customUrl, new SydalioCallback() {
                @Override
                public void onLocalizeFinished(boolean isSucceeded) {
                    if (!isSucceeded) { // try the standard url
                        owner.localizeWithUrl(localeList, tagList, ALInternal.getBaseUrl(owner), callback);
                    } else {
                        if (callback != null) {
                            callback.onLocalizeFinished(true);
                        }
                    }
                }
            });
        } else {
            localizeWithUrl(localeList, tagList, baseUrl, callback);
        }
    }

    public final synchronized void localizeWithUrl(final List<String> localeList, final List<String> tagList, final String urlToUse, SydalioCallback callback) {
        update(this.settings, localeList, tagList, urlToUse, Boolean.TRUE, callback);
    }

    public static boolean isEnabled() {
        return ALInternal.enabled2;
    }
}
