// Stand-in for com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK of the OneTrust
// headless consent SDK (com.onetrust.cmp:native-sdk), which Maven Central does not serve. The
// consent choices are kept as the user sets them, in SharedPreferences: per consent group
// (1 given, 0 refused) plus the last "accept all" / "reject all", which applies to every group not
// set on its own. startSDK loads no configuration from the consent server (none is reachable here);
// the preference center is a dialog listing the consent groups the app has asked about.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class OTPublishersHeadlessSDK {

    /** Status of a group with no choice made yet. */
    private static final int NOT_SET = -1;
    private static final String PREFS = "OTT_DEFAULT_USER";
    private static final String KEY_GROUPS = "known_groups";
    private static final String KEY_ALL = "consent_all";
    private static final String KEY_GROUP_PREFIX = "consent_";

    private final SharedPreferences prefs;
    private final List<OTEventListener> listeners = new ArrayList<>();
    private String theme;

    public OTPublishersHeadlessSDK(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the domain, language and country the consent applies to, and reports success. */
    public void startSDK(String domainUrl, String domainIdentifier, String languageCode,
                         OTSdkParams params, OTCallback callback) {
        theme = params.getOTUXParams() != null ? params.getOTUXParams().getOTSDKTheme() : null;
        prefs.edit()
                .putString("domain_url", domainUrl)
                .putString("domain_id", domainIdentifier)
                .putString("language", languageCode)
                .putString("country", params.getOTCountryCode())
                .apply();
        callback.onSuccess(new OTResponse("OT_SUCCESS", 200, "Consent data loaded for " + domainIdentifier));
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    /** 1 when consent was given for the group, 0 when refused, -1 when no choice was made. */
    public int getConsentStatusForGroupId(String groupId) {
        Set<String> groups = new HashSet<>(prefs.getStringSet(KEY_GROUPS, new HashSet<>()));
        if (groups.add(groupId)) {
            prefs.edit().putStringSet(KEY_GROUPS, groups).apply();
        }
        return prefs.getInt(KEY_GROUP_PREFIX + groupId, prefs.getInt(KEY_ALL, NOT_SET));
    }

    /** Shows the preference center: one switch per known consent group and the three choices. */
    public void showPreferenceCenterUI(Activity activity) {
        final String[] groups = new TreeSet<>(prefs.getStringSet(KEY_GROUPS, new HashSet<>())).toArray(new String[0]);
        final boolean[] checked = new boolean[groups.length];
        for (int i = 0; i < groups.length; i++) {
            checked[i] = getConsentStatusForGroupId(groups[i]) == 1;
        }
        int dialogTheme = theme != null && theme.contains("DARK")
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        AlertDialog dialog = new AlertDialog.Builder(activity, dialogTheme)
                .setTitle("Privacy preference center")
                .setMultiChoiceItems(groups, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("Accept all", (d, which) -> {
                    setAll(1);
                    for (OTEventListener l : copyOfListeners()) l.onPreferenceCenterAcceptAll();
                    dismissed("preferenceCenterAcceptAll");
                })
                .setNegativeButton("Reject all", (d, which) -> {
                    setAll(0);
                    for (OTEventListener l : copyOfListeners()) l.onPreferenceCenterRejectAll();
                    dismissed("preferenceCenterRejectAll");
                })
                .setNeutralButton("Confirm my choices", (d, which) -> {
                    SharedPreferences.Editor editor = prefs.edit();
                    for (int i = 0; i < groups.length; i++) {
                        int status = checked[i] ? 1 : 0;
                        if (getConsentStatusForGroupId(groups[i]) != status) {
                            for (OTEventListener l : copyOfListeners()) {
                                l.onPreferenceCenterPurposeConsentChanged(groups[i], status);
                            }
                        }
                        editor.putInt(KEY_GROUP_PREFIX + groups[i], status);
                    }
                    editor.apply();
                    for (OTEventListener l : copyOfListeners()) l.onPreferenceCenterConfirmChoices();
                    dismissed("preferenceCenterConfirmChoices");
                })
                .create();
        dialog.setOnCancelListener(d -> dismissed("preferenceCenterClose"));
        dialog.show();
        for (OTEventListener l : copyOfListeners()) l.onShowPreferenceCenter();
    }

    /** Accept or reject all: the choice applies to every group, replacing the ones made one by one. */
    private void setAll(int status) {
        SharedPreferences.Editor editor = prefs.edit().putInt(KEY_ALL, status);
        for (String group : prefs.getStringSet(KEY_GROUPS, new HashSet<>())) {
            editor.remove(KEY_GROUP_PREFIX + group);
        }
        editor.apply();
    }

    private void dismissed(String interactionType) {
        for (OTEventListener l : copyOfListeners()) {
            l.onHidePreferenceCenter();
            l.allSDKViewsDismissed(interactionType);
        }
    }

    private List<OTEventListener> copyOfListeners() {
        return new ArrayList<>(listeners);
    }
}
