// Stand-in for com.salesforce.marketingcloud.messages.push.PushMessageManager of the Salesforce
// Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served by Maven Central.
// Keeps the device's push registration (FCM token, push on or off) in SharedPreferences and shows a
// Marketing Cloud push as a notification that opens the app with the push data as extras.
package com.salesforce.marketingcloud.messages.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class PushMessageManager {

    private static final String KEY_TOKEN = "push_token";
    private static final String KEY_ENABLED = "push_enabled";
    private static final String CHANNEL_ID = "marketing_cloud";

    private final Context context;
    private final SharedPreferences prefs;

    public PushMessageManager(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /** A Marketing Cloud push carries "_sid" = "SFMC" in its data. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return "SFMC".equals(message.getData().get("_sid"));
    }

    public void setPushToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getPushToken() {
        return prefs.getString(KEY_TOKEN, null);
    }

    public void enablePush() {
        prefs.edit().putBoolean(KEY_ENABLED, true).apply();
    }

    public void disablePush() {
        prefs.edit().putBoolean(KEY_ENABLED, false).apply();
    }

    public boolean isPushEnabled() {
        return prefs.getBoolean(KEY_ENABLED, true);
    }

    /**
     * Shows the push ("title", "alert") as a notification when push is on; returns whether the
     * message was a Marketing Cloud push and push is on.
     */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message) || !isPushEnabled()) return false;
        Map<String, String> data = message.getData();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, "Marketing Cloud", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) open = new Intent();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            open.putExtra(entry.getKey(), entry.getValue());
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, data.hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon != 0
                ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        Notification notification = builder
                .setSmallIcon(icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("alert"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(data.hashCode(), notification);
        return true;
    }
}
