// Stand-in for com.salesforce.marketingcloud.sfmcsdk.SFMCSdk of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which Maven Central does not serve. Marketing
// Cloud is a service not rebuilt here: the SDK keeps this device's registration (contact key,
// profile attributes, push token, push on/off) in SharedPreferences and logs the events it is given.
// requestSdk calls back once configure has run (right away if it has).
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event;
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.ArrayList;
import java.util.List;

public class SFMCSdk {

    private static final String TAG = "SFMCSdk";
    private static final String PREFS = "marketing_cloud_registration";
    private static SFMCSdk instance;
    private static final List<SFMCSdkReadyListener> waiting = new ArrayList<>();

    private final PushModuleInterface pushModule;
    private final Identity identity;

    private SFMCSdk(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        final PushMessageManager pushMessageManager = new PushMessageManager(context, prefs);
        final RegistrationManager registrationManager = new RegistrationManager(prefs);
        pushModule = new PushModuleInterface() {
            @Override
            public PushMessageManager getPushMessageManager() {
                return pushMessageManager;
            }

            @Override
            public RegistrationManager getRegistrationManager() {
                return registrationManager;
            }
        };
        identity = new Identity(registrationManager);
    }

    /** Sets the SDK up (once) and hands it to every requestSdk caller that was waiting. */
    public static void configure(Context context) {
        List<SFMCSdkReadyListener> ready;
        synchronized (SFMCSdk.class) {
            if (instance == null) instance = new SFMCSdk(context.getApplicationContext());
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (SFMCSdkReadyListener listener : ready) listener.ready(instance);
    }

    public static void requestSdk(SFMCSdkReadyListener listener) {
        SFMCSdk sdk;
        synchronized (SFMCSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    /** Sends the events to Marketing Cloud analytics, which here means the log. */
    public static void track(Event... events) {
        for (Event event : events) {
            Log.i(TAG, "event " + event);
        }
    }

    /** Hands over the push module. */
    public void mp(PushModuleReadyListener listener) {
        listener.ready(pushModule);
    }

    public Identity getIdentity() {
        return identity;
    }
}
