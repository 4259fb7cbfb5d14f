package it.galvenex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device as a user has it, where Robolectric's host has nothing: location on, at a position in
 * Milan a couple of km from the seed's Milan store; a gallery of a few pictures in the media store;
 * permission answers delivered as the system delivers them. The start sets it up at launch; job
 * tests that need location or the gallery call it (the others keep the host's device).
 */
public final class Device {
    /** Milano Centrale. */
    public static final double LATITUDE = 45.4862, LONGITUDE = 9.2045;

    private Device() {
    }

    /** Location services on, a last known position, and the network provider reporting it (once a second) while asked. */
    public static void locationOn(Application app) {
        ShadowLocationManager location = shadowOf(app.getSystemService(LocationManager.class));
        location.setLocationEnabled(true);
        for (String provider : Arrays.asList(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
            location.setProviderEnabled(provider, true);
            location.setLastKnownLocation(provider, position(provider));
        }
        // a listener gets the position once per request: the same one again is less than its minimum distance away
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                location.simulateLocation(position(LocationManager.NETWORK_PROVIDER));
                main.postDelayed(this, 1000);
            }
        });
    }

    private static Location position(String provider) {
        Location at = new Location(provider);
        at.setLatitude(LATITUDE);
        at.setLongitude(LONGITUDE);
        at.setAccuracy(20);
        at.setTime(System.currentTimeMillis());
        at.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return at;
    }

    /** Three pictures (plain shapes drawn here) in the shared Pictures folder, listed by the media store. */
    public static void gallery(Application app) throws IOException {
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        int[] colors = {Color.rgb(200, 60, 60), Color.rgb(60, 120, 200), Color.rgb(60, 160, 90)};
        for (int i = 0; i < colors.length; i++) {
            File file = new File(folder, "IMG_000" + (i + 1) + ".png");
            Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            canvas.drawColor(colors[i]);
            Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
            white.setColor(Color.WHITE);
            canvas.drawCircle(240, 320, 80 + 40 * i, white);
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, file.getPath());
            row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000 - 3600 * (colors.length - i));
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    /** The media store's images, as a device's media provider keeps them: a table queried as the caller asks. */
    public static class MediaStoreImages extends ContentProvider {
        private SQLiteDatabase images;

        @Override
        public boolean onCreate() {
            images = SQLiteDatabase.create(null);
            images.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return images.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, images.insert("images", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return images.delete("images", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return images.update("images", values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }
    }

    /**
     * Delivers the answer to an activity's permission request as the system does, which also ends
     * the request it has pending (until then the activity cancels any further one).
     */
    public static void answer(Activity activity, int requestCode, String[] permissions, int[] results) {
        Intent answer = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, answer), ClassParameter.from(String.class, "permissions"));
    }
}
