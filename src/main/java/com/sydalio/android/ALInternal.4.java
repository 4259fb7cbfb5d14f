package com.sydalio.android;
import android.app.AlertDialog;
import android.widget.Toast;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ALInternal {
    public String identifier;
    public ALDeviceUtil deviceUtil;
    public UpdateTimer timer;
    public ALSettings settings;
    public String baseUrl = "https://sdkapicdn.example";
    public String secondaryUrl = null;
    public boolean started = false;
    public boolean initialized = false;
    public boolean enabled = true;
    public boolean async = true;

    /** Callback interface used internally to deliver boolean results. */
    public interface BooleanCallback {
        void onResult(boolean b);
    }

    /** Listener notified about keys and events. */
    public interface LocalStringsListener {
        boolean isReady();
        void addKey(String key);
        void onEvent(String name, HashMap<String, String> params);
    }

    /**
     * Submits a Jira issue with the given summary and description and, on success,
     * attaches a screenshot to the created issue.
     */
    public final void requestJiraIssue(final String summary, final String description) {

        // Without settings, or with settings disabled, nothing is sent and only an error is
        // logged.
        if (this.settings != null && this.settings.isEnabled()) {
            Runnable runnable = new Runnable() {
                public void run() {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    HashMap<String, Object> hashMap2 = new HashMap<String, Object>();
                    hashMap.put("did", ALDeviceUtil.deviceId);
                    hashMap.put("sdkVersion", Sydalio.sdkVersion());
                    hashMap.put("summary", summary);
                    hashMap.put("description", description);

                    // The locale source's language name is preferred. The device's short language
                    // is used only when that name is null.
                    String s = ALInternal.getLocaleSource(ALInternal.this).getLanguageName();
                    if (s == null) {
                        s = ALInternal.this.deviceUtil.getShortLanguage();
                    }
                    hashMap.put("languageName", s);

                    String apiType = "mobile-apps";
                    // For a source of "abc" this gives "v3/mobile-apps/sdk/abc/createJiraIssue",
                    // appended to baseUrl after a slash.
                    String apiRouteKey = "v3/" + apiType + "/sdk/" + ALInternal.this.settings.getSource() + "/" + "createJiraIssue";
                    String jiraUrl = ALInternal.this.baseUrl + "/" + apiRouteKey;
                    JSONObject jsonObject = new JSONObject();
                    // Lists become arrays that keep only String elements. Maps become objects that
                    // keep only String keys mapped to maps, and within those only String keys with
                    // Integer values. Anything else is put as-is. An entry that fails is logged
                    // and left out, and the rest is still sent.
                    for (String key : hashMap.keySet()) {
                        try {
                            Object o = hashMap.get(key);
                            if (o instanceof List<?>) {
                                JSONArray jsonArray = new JSONArray();
                                for (Object io : ((Collection<?>) o)) {
                                    if (io instanceof String) {
                                        jsonArray.put((String) io);
                                    }
                                }
                                o = jsonArray;
                            } else if (o instanceof HashMap<?, ?>) {
                                JSONObject jsonMap = new JSONObject();
                                for (Object ko : ((HashMap<?, ?>) o).keySet()) {
                                    if (ko instanceof String && ((HashMap<?, ?>) o).get(ko) instanceof HashMap<?, ?>) {
                                        JSONObject jo = new JSONObject();
                                        HashMap<?, ?> hm = (HashMap<?, ?>) ((HashMap<?, ?>) o).get(ko);
                                        for (Object hmko : hm.keySet()) {
                                            if (hmko instanceof String && hm.get(hmko) instanceof Integer) {
                                                jo.put((String) hmko, (int) hm.get(hmko));
                                            }
                                        }
                                        jsonMap.put((String) ko, jo);
                                    }
                                }
                                jsonObject.put(key, jsonMap);
                                continue;
                            }
                            jsonObject.put(key, o);
                        } catch (JSONException e) {
                            Logger.error("Error 165 - Error creating JSONObject", e.getLocalizedMessage(), e);
                        }
                    }
                    // This stays -1 in the error logs when the failure happens before a response
                    // code is read.
                    int statusCode = -1;
                    String paramString = jsonObject.toString();
                    Logger.verbose("Report Issue paramString: " + paramString);
                    // The request body is signed with the fixed timestamp wrapped around it.
                    String beforehashedTimestamp = "213374411" + paramString + "213374411";
                    // The signature covers the exact serialized body with the timestamp on both
                    // sides, keyed by the settings path. Any change to the body after this line,
                    // or to the timestamp sent in the header, leaves the signature out of step
                    // with what is sent.
                    String hmac = ALDeviceUtil.hmacSha256(beforehashedTimestamp, ALInternal.this.settings.getPath());
                    try {
                        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(jiraUrl).openConnection());
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/json");
                        // This header carries the same value that wraps the body before hashing,
                        // so the two must change together.
                        connection.setRequestProperty("timestamp", "213374411");
                        connection.setRequestProperty("hmac", hmac);
                        connection.setRequestProperty("X-Integration", "8");
                        connection.setDoOutput(true);
                        // The declared length must equal the number of bytes written below. Both
                        // calls use getBytes() with the same default charset, so a multi-byte
                        // summary counts as its encoded length, not its character count.
                        connection.setFixedLengthStreamingMode(paramString.getBytes().length);
                        OutputStream out = connection.getOutputStream();
                        out.write(paramString.getBytes());
                        out.flush();
                        statusCode = connection.getResponseCode();
                        Logger.debug("Report Issue Server code :", Integer.toString(statusCode));
                        // Any code other than 200 shows the dialog and skips the screenshot
                        // upload.
                        if (statusCode != 200) {
                            new AlertDialog.Builder(ALInternal.this.deviceUtil.getCurrentActivity())
                                    .setTitle("Error Creating Jira Issue")
                                    .setMessage("ERROR: Jira is not connected. Please add your jira credentials to your Transora project settings.")
                                    .setNegativeButton(android.R.string.ok, null)
                                    .setIcon(android.R.drawable.ic_dialog_alert).show();
                        } else {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                            StringBuilder responseBuilder = new StringBuilder();
                            String line;
                            while ((line = reader.readLine()) != null) {
                                responseBuilder.append(line);
                            }
                            String response = responseBuilder.toString();
                            Logger.debug("Report Issue Server response : %s", response);
                            JSONObject jsonResponse = null;
                            try {
                                jsonResponse = new JSONObject(response);
                            } catch (Exception e) {
                                Logger.error("Error 166 - Exception while parsing response. (%s, StatusCode = %d)", e.getLocalizedMessage(), statusCode, e);
                            }
                            // Both fields must be present. A missing one throws, which the outer
                            // catch logs as Error 171b, so no screenshot is taken.
                            final String tag = jsonResponse.getString("tag");
                            final String jiraIssue = jsonResponse.getString("jiraIssue");
                            Logger.debug("Created issue", jiraIssue);
                            // The tag returned by the server ties the uploaded screenshot to the
                            // created issue. The callback's result decides which message the toast
                            // shows.
                            captureScreenshot(tag, null, false,
                                    new ScreenshotCallback<Boolean>() {
                                        @Override
                                        public void execute(Boolean result) {
                                            final String toastMessage;
                                            if (result.booleanValue()) {
                                                toastMessage = StringBuilderUtil.builderOf("Successfully created issue: ").append(jiraIssue).append("!").toString();
                                            } else {
                                                toastMessage = "Failed to upload screenshot!";
                                            }
                                            Logger.info(toastMessage);
                                            // The toast is posted rather than shown directly from
                                            // the screenshot callback.
                                            postDelayedStatic(ALInternal.this, new Runnable() {
                                                public void run() {
                                                    Toast.makeText(getContextHolder(ALInternal.this).getContext(), toastMessage, Toast.LENGTH_SHORT).show();
                                                }
                                            }, 0);
                                        }
                                    });
                        }
                        connection.disconnect();
                    } catch (MalformedURLException e) {
                        Logger.error("Error 169 - MalformedURLException %s - StatusCode %d", e, statusCode, e);
                    } catch (IOException e) {
                        Logger.error("Error 170 - IOException %s - StatusCode %d", e, statusCode, e);
                        e.printStackTrace();
                    } catch (Exception e) {
                        Logger.error("Error 171b - Exception %s - StatusCode %d", e, statusCode, e);
                    }
                }
            };
            // When async is false, the whole request runs on the calling thread, which blocks
            // until the response is handled.
            if (this.async) {
                postBackground(runnable);
            } else {
                runnable.run();
            }
        } else {
            Logger.error("Trying to request an issue tag before DB is ready");
        }
    }

}
