package it.galvenex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import it.galvenex.testing.BackendTestRunner;
import it.galvenex.testing.Device;

/**
 * The start (build-support/start): runs the app from the manifest's launcher activity, prints
 * what the screen shows (visible texts and view ids) and writes a PNG of it; the steps file named
 * by -Dstart.steps drives it further as a user would, printing the screen after each step (steps:
 * see README); -Dstart.locale (a qualifier such as it-rIT) is the device's language. Not a test:
 * surefire's default names leave it out of `mvn test`.
 */
@RunWith(BackendTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Activity current;
    private ShadowActivity.PermissionsRequest answered;
    private int shot;
    /** The window the soft keyboard shows over, while it shows. */
    private View keyboardOver;

    @Test
    public void start() throws Exception {
        String locale = System.getProperty("start.locale");
        if (locale != null && !locale.isEmpty()) RuntimeEnvironment.setQualifiers(locale);
        Application app = RuntimeEnvironment.getApplication();
        // a device has its shared storage mounted and always has an id; Robolectric's host has neither
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        keyboard();
        // and its location on, at a position in Milan, and a few pictures in its gallery (testing/Device)
        Device.locationOn(app);
        Device.gallery(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(launcher.packageName, launcher.name);
        open(launch);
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

    /** Starts the activity over the current one, which pauses and stops (or, finishing, goes) as on a device. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (current != null && current.isFinishing()) stack.pop().pause().stop().destroy();
        else if (current != null) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent));
        markTaskRoot();
        current = stack.peek().setup().get();
    }

    /**
     * As on a device, a screen started from another joins its task: only a screen with none below it
     * that isn't finishing (the first one) is the task's root (Activity.isTaskRoot).
     */
    private void markTaskRoot() {
        boolean below = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.descendingIterator(); it.hasNext(); ) {
            Activity a = it.next().get();
            shadowOf(a).setIsTaskRoot(!below);
            below |= !a.isFinishing();
        }
    }

    /** When the current activity finished, the one below it comes back, as on a device. */
    private void leaveFinished() {
        if (!current.isFinishing() || stack.size() < 2) return;
        stack.pop().pause().stop().destroy();
        while (stack.size() > 1 && stack.peek().get().isFinishing()) stack.pop().destroy();
        current = stack.peek().restart().resume().get();
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "click": {
                View v = find(line.substring(6).trim());
                if (v == null) throw new IllegalArgumentException("nothing to click: " + line);
                // a tap goes to the nearest clickable view holding the point
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (!v.isEnabled()) System.out.println("   (disabled: the tap does nothing)");
                else v.performClick();
                break;
            }
            case "type": {
                View v = find(w[1]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field: " + line);
                String text = w.length > 2 ? w[2] : "";
                if (text.equals("@code")) text = latestOutbox("code");
                // the tap on the field focuses it and brings up the keyboard, as TextView's touch does
                v.requestFocus();
                if (((EditText) v).getShowSoftInputOnFocus()) imm().showSoftInput(v, 0);
                ((EditText) v).setText(text);
                break;
            }
            case "scroll": {
                View v = find(w[1]);
                if (!(v instanceof RecyclerView)) throw new IllegalArgumentException("no list: " + line);
                scroll((RecyclerView) v, Integer.parseInt(w[2]));
                break;
            }
            case "open":
                // a tapped link (a VIEW intent the manifest's filters resolve), or `am start -n PACKAGE/CLASS`
                deliver(w[1].contains(":") ? new Intent(Intent.ACTION_VIEW, Uri.parse(w[1])).addCategory(Intent.CATEGORY_BROWSABLE)
                        : new Intent().setClassName(w[1].split("/")[0], w[1].split("/")[1].replaceFirst("^\\.", w[1].split("/")[0] + ".")));
                break;
            case "mail":
                // as a mail app: the link in the stand-in's latest mail
                deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(latestOutbox("link"))).addCategory(Intent.CATEGORY_BROWSABLE));
                break;
            case "back": {
                // back closes the keyboard first, then a dialog on top, as on a device
                Dialog dialog = topDialog();
                if (shadowOf(imm()).isSoftInputVisible()) imm().hideSoftInputFromWindow(current.getWindow().getDecorView().getWindowToken(), 0);
                else if (dialog != null) dialog.onBackPressed();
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

    /** Starts what the system resolves the intent to; from outside the app only exported activities can be. */
    private void deliver(Intent intent) throws Exception {
        System.out.println("   (opens " + intent.toUri(0) + ")");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> found = intent.getComponent() != null ? pm.queryIntentActivities(intent, 0)
                : pm.queryIntentActivities(intent.addCategory(Intent.CATEGORY_DEFAULT), PackageManager.MATCH_DEFAULT_ONLY);
        if (found.isEmpty() || !found.get(0).activityInfo.exported) throw new IllegalArgumentException("no exported activity for " + intent);
        open(intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
    }

    /** Scrolls a list as a finger does until its item n starts in view; the list may load more items on the way. */
    private void scroll(RecyclerView list, int n) throws Exception {
        boolean vertical = list.getLayoutManager().canScrollVertically();
        int size = vertical ? list.getHeight() : list.getWidth();
        for (int tries = 0; tries < 100; tries++) {
            View item = list.getLayoutManager().findViewByPosition(n);
            int start = item == null ? 0 : vertical ? item.getTop() : item.getLeft();
            if (item != null && start >= 0 && start < size) return;
            boolean before = item != null ? start < 0 : list.getChildCount() > 0 && n < list.getChildAdapterPosition(list.getChildAt(0));
            int step = (before ? -1 : 1) * size / 3;
            if (vertical ? list.canScrollVertically(step) : list.canScrollHorizontally(step)) list.scrollBy(vertical ? 0 : step, vertical ? step : 0);
            settle(100);
        }
        System.out.println("   (the list has no item " + n + ": " + list.getAdapter().getItemCount() + " items)");
    }

    /** The latest value under key in the backend stand-in's outbox (what it mailed or texted). */
    @SuppressWarnings("unchecked")
    private static String latestOutbox(String key) throws Exception {
        List<Map<String, Object>> outbox;
        try (java.io.Reader in = new java.io.InputStreamReader(new URL(BackendTestRunner.baseUrl() + "/outbox").openStream())) {
            outbox = new Gson().fromJson(in, List.class);
        }
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).get(key) != null) return String.valueOf(outbox.get(i).get(key));
        }
        throw new IllegalStateException("nothing with a " + key + " in the outbox");
    }

    /**
     * Lets the main looper (its clock too, for delayed posts) and the app's background work run for
     * a while, answering a permission request as a user who allows what the manifest declares.
     */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            ShadowActivity.PermissionsRequest asked = current == null ? null : shadowOf(current).getLastRequestedPermission();
            if (asked != null && asked != answered) answer(answered = asked);
        } while (System.currentTimeMillis() < end);
    }

    private void answer(ShadowActivity.PermissionsRequest asked) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> declared = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean allowed = declared.contains(asked.requestedPermissions[i]);
            if (allowed) shadowOf(app).grantPermissions(asked.requestedPermissions[i]);
            results[i] = allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        System.out.println("   (asked for " + Arrays.toString(asked.requestedPermissions) + ", answered " + Arrays.toString(results) + ")");
        // as the system delivers it, which also ends the pending request (the activity cancels any new one until then)
        Device.answer(current, asked.requestCode, asked.requestedPermissions, results);
    }

    private void show(String label) throws Exception {
        settle(1500);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) continue; // answered in settle
            if (next.getComponent() == null) {
                System.out.println("   (asks the system: " + next.getAction() + " " + next.getDataString() + ")");
                continue;
            }
            open(next);
            settle(1500);
        }
        leaveFinished();
        markTaskRoot();
        // the keyboard goes when another window (a screen, a dialog) comes over the one it showed on
        if (shadowOf(imm()).isSoftInputVisible() && keyboardOver != null && keyboardOver != topWindow()) imm().hideSoftInputFromWindow(keyboardOver.getWindowToken(), 0);
        keyboardOver = shadowOf(imm()).isSoftInputVisible() ? topWindow() : null;
        print(label);
    }

    private static InputMethodManager imm() {
        return (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The device's soft keyboard (job tests may have it too): while the input method shows it
     * (Robolectric's soft-input visibility), it covers the bottom two fifths of the screen, so the
     * windows' visible frame (getWindowVisibleDisplayFrame: Robolectric's is the display's app area)
     * ends above it, and the windows lay out again when it shows and when it goes, as on a device.
     */
    public static void keyboard() {
        Display display = ShadowDisplay.getDefaultDisplay();
        Rect screen = new Rect();
        display.getRectSize(screen);
        shadowOf(imm()).setSoftInputVisibilityHandler(shown -> {
            shadowOf(display).setHeight(shown ? screen.height() * 3 / 5 : screen.height());
            WindowManagerGlobal.getInstance().getWindowViews().forEach(View::requestLayout);
        });
    }

    /** The window on top: a showing dialog's, else the current screen's. */
    private View topWindow() {
        Dialog dialog = topDialog();
        return (dialog != null ? dialog.getWindow() : current.getWindow()).getDecorView();
    }

    /** The showing dialog on top of the current activity's window, if any. */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c instanceof ContextWrapper && c != current) c = ((ContextWrapper) c).getBaseContext();
            if (shown.get(i).isShowing() && c == current) return shown.get(i);
        }
        return null;
    }

    private void print(String label) throws Exception {
        View root = current.getWindow().getDecorView();
        System.out.println("== " + label + " -> " + current.getClass().getName());
        List<String> lines = new ArrayList<>();
        describe(root, "", lines);
        Dialog dialog = topDialog();
        if (dialog != null) {
            lines.add("   dialog:");
            describe(dialog.getWindow().getDecorView(), "     ", lines);
        }
        if (shadowOf(imm()).isSoftInputVisible()) lines.add("   (the keyboard is up over the screen's bottom two fifths)");
        lines.forEach(System.out::println);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            // the dialog's window over the dimmed activity, placed as its gravity says
            View top = dialog.getWindow().getDecorView();
            Rect at = new Rect();
            WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
            Gravity.apply(attrs.gravity, top.getWidth(), top.getHeight(), new Rect(0, 0, w, h), at);
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (255 * attrs.dimAmount), 0, 0, 0));
            canvas.translate(at.left, at.top);
            top.draw(canvas);
        }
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

    /** The view with the id or text KEY (KEY@N: the N-th such, from 0), searched in the dialog on top first, then the activity. */
    private View find(String key) {
        int at = key.matches(".*@\\d+") ? Integer.parseInt(key.substring(key.lastIndexOf('@') + 1)) : 0;
        if (key.matches(".*@\\d+")) key = key.substring(0, key.lastIndexOf('@'));
        List<View> found = new ArrayList<>();
        Dialog dialog = topDialog();
        if (dialog != null) find(dialog.getWindow().getDecorView(), key, found);
        if (found.isEmpty()) find(current.getWindow().getDecorView(), key, found);
        return at < found.size() ? found.get(at) : null;
    }

    private static void find(View v, String key, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (key.equals(idName(v)) || v instanceof TextView && key.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), key, found);
        }
    }
}
