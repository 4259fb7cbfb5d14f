package it.galvenex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import it.galvenex.testing.BackendTestRunner;

/**
 * The start (build-support/start): runs the app from the manifest's launcher activity, prints
 * what the screen shows (visible texts and view ids) and writes a PNG of it; the steps file named
 * by -Dstart.steps (click ID|TEXT, type ID TEXT, back, wait MS) drives it further, printing the
 * screen after each step; -Dstart.locale (a qualifier such as it-rIT) is the device's language. Not a test: surefire's default names leave it out of `mvn test`.
 */
@RunWith(BackendTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {
    private Activity current;
    private int shot;

    @Test
    public void start() throws Exception {
        String locale = System.getProperty("start.locale");
        if (locale != null && !locale.isEmpty()) RuntimeEnvironment.setQualifiers(locale);
        Application app = RuntimeEnvironment.getApplication();
        // as a user who allows notifications when first asked
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // a device always has an id; Robolectric's host has none
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(launcher.packageName, launcher.name);
        current = open(launch);
        settle(1500);
        print("start");
        show("on from " + current.getClass().getSimpleName());
        String steps = System.getProperty("start.steps");
        if (steps == null || steps.isEmpty()) return;
        for (String line : Files.readAllLines(Paths.get(steps))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            step(line);
            show(line);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "click": {
                View v = find(current.getWindow().getDecorView(), line.substring(6).trim());
                if (v == null) throw new IllegalArgumentException("nothing to click: " + line);
                v.performClick();
                break;
            }
            case "type": {
                View v = find(current.getWindow().getDecorView(), w[1]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field: " + line);
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "back": {
                // back closes a dialog on top first, as on a device
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else current.onBackPressed();
                break;
            }
            case "wait":
                settle(Long.parseLong(w[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** Lets the main looper (its clock too, for delayed posts) and the app's background work run for a while. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        } while (System.currentTimeMillis() < end);
    }

    private void show(String label) throws Exception {
        settle(1500);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("   (asks the system: " + next.getAction() + " " + next.getDataString() + ")");
                continue;
            }
            current = open(next);
            settle(1500);
        }
        print(label);
    }

    private void print(String label) throws Exception {
        View root = current.getWindow().getDecorView();
        System.out.println("== " + label + " -> " + current.getClass().getName());
        List<String> lines = new ArrayList<>();
        describe(root, "", lines);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            lines.add("   dialog:");
            describe(dialog.getWindow().getDecorView(), "     ", lines);
        }
        lines.forEach(System.out::println);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/start-" + (shot++) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file + ")");
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void describe(View v, String indent, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "";
        if (v instanceof ProgressBar && !((ProgressBar) v).isIndeterminate()) {
            text = ((ProgressBar) v).getProgress() + "/" + ((ProgressBar) v).getMax();
        }
        if (id != null || !text.isEmpty()) {
            out.add(indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "") + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), indent + "  ", out);
        }
    }

    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(v))) return v;
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }
}
