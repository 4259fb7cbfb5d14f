/*
 * Collects device and app facts and manages the SDK's choice of language inside an Android host.
 * The constructor fills the static device fields, loads or creates a persisted device id, reads
 * the language map, applies any stored language and then derives languageTag and shortLanguage
 * from the resource locale. setLanguage, applyStoredLanguage and setDeviceLocale change
 * Locale.getDefault and the host's contexts. updateCurrentLanguage then recomputes the tags that
 * buildLanguageList and collectLanguages expand into ordered candidate lists. Static helpers read
 * ActivityThread and WindowManagerGlobal internals by reflection to find the resumed activity and
 * the visible windows and to composite them into a PNG screenshot, next to hashing and test,
 * emulator and framework detection.
 */
package com.sydalio.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.os.LocaleListCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Instances share state through static fields: each construction rewrites the device fields and
 * reloads the single language store, so the last instance built decides what those fields hold.
 */
class ALDeviceUtil {
    /**
     * One store for the whole process; keyedHash, isExcludedLanguage and the module version checks
     * all read it, and every constructor reloads it from the host context.
     */
    public static final LanguageStore languageStore = new LanguageStore();
    /**
     * These device fields are static, so each new instance overwrites the values an earlier
     * instance wrote.
     */
    public static String deviceModel;
    public static String operatingSystem;
    public static String platform;
    public static String bundleIdentifier;
    public static String bundleVersion;
    /**
     * The constructor sets YES and switches to NO when isRooted finds test-keys build tags or the
     * Superuser package file.
     */
    public static String realDevice;
    /**
     * Persisted through storage so it stays the same across launches; under Robolectric it is the
     * device model instead.
     */
    public static String deviceId;
    /* currentLocaleTag contains the current locale's toString() representation. */
    @Deprecated
    public static String currentLocaleTag;
    /**
     * Language forced by setLanguage or by a stored preference; null means the locale follows the
     * host resources. A non-null value makes getLocaleList use the merged list and lets
     * updateLocaleIfChanged skip once appliedLocale matches it.
     */
    public Locale overrideLocale = null;
    /**
     * When true, buildLanguageList expands every locale of getLocaleList rather than only
     * languageTag and shortLanguage.
     */
    public final boolean useDeviceLocales;
    public final boolean debugging;
    /**
     * Test-detection caches: null means not computed yet, and resetTestFlags sets them back to
     * null to force a fresh check.
     */
    public static AtomicBoolean unitTestCache;
    public static AtomicBoolean espressoTestCache;
    /**
     * Persists through the host context's SharedPreferences and otherwise takes the defaults of
     * the two-argument constructor.
     */
    @Deprecated
    public ALDeviceUtil(ContextProvider pHost) {
        this(pHost, new SharedPrefsStorage(pHost.getContext()));
    }

    public ALDeviceUtil(ContextProvider pHost, DialogHelper storage) {
        // No simulated debugger, the language map read from manifest meta-data, no device-locale
        // expansion and no resolver.
        this(pHost, storage, false, null, false, null);
    }

    public ALDeviceUtil(ContextProvider pHost, boolean pUseDeviceLocales, LanguageMapping pLanguageResolver) {
        // Like the two-argument form, but the caller picks device-locale expansion and the
        // language resolver.
        this(pHost, new SharedPrefsStorage(pHost.getContext()), false, null, pUseDeviceLocales, pLanguageResolver);
    }

    /**
     * The host resources' LocaleList as last read by updateLocaleIfChanged; getLocaleList returns
     * it while no override is set.
     */
    public LocaleList resourceLocales;
    /**
     * Captured at construction, before any locale change, so setLanguage(null) can restore
     * systemLocale and mergeLocales can append the original list.
     */
    public final LocaleList systemLocales;
    public final Locale systemLocale;
    /**
     * Locale last passed to updateCurrentLanguage; changes are detected by comparing toString
     * values against it.
     */
    public Locale appliedLocale;
    /**
     * Long tag built by updateCurrentLanguage, such as de-DE or zh-Hant; shortLanguage holds the
     * mapped language code alone.
     */
    public String languageTag;
    /**
     * Filled from the SydalioLanguageFallback meta-data by readFallbackLanguage and left as it was
     * when that value is missing.
     */
    public String fallbackLanguage;
    public String shortLanguage;
    /**
     * Normalized tag to replacement tag, taken from the constructor argument or from
     * loadLanguageMap and consulted through applyLanguageMap.
     */
    public Map<String, String> languageMap;
    public final ContextProvider host;
    public final DialogHelper storage;
    public final LanguageMapping languageResolver;
    /**
     * Per-process detection caches: null until the matching check runs once, then fixed for the
     * life of the process, whatever context later instances use.
     */
    public static Boolean flutterAssetsInUse = null;
    public static Boolean soLoaderPresent = null;
    public static Boolean flutterPluginInUse = null;
    public static Boolean reactNativeModuleInUse = null;
    public static Boolean robolectricTest = null;
    /**
     * Set to true in the static block, so every AssertionError check guarded by it is skipped.
     */
    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    public ALDeviceUtil(ContextProvider pHost, DialogHelper pStorage, boolean simulateDebugger, Map<String, String> map, boolean pUseDeviceLocales, LanguageMapping pLanguageResolver) {
        host = pHost;
        storage = pStorage;
        useDeviceLocales = pUseDeviceLocales;
        languageResolver = pLanguageResolver;
        debugging = simulateDebugger;
        // Read before applyStoredLanguage changes the default, so these keep the system's own
        // choice for later restoring and merging.
        systemLocale = Locale.getDefault();
        systemLocales = pHost.getContext().getResources().getConfiguration().getLocales();

        // Device codename and model joined by a slash, for example DEVICE x and MODEL y give x/y.
        deviceModel = Build.DEVICE + "/" + Build.MODEL;
        operatingSystem = StringBuilders.builderOf("Android ")
                .append(Build.VERSION.RELEASE)
                .append(" ")
                .append(Build.VERSION.INCREMENTAL).toString();
        platform = "android";
        realDevice = "YES";
        bundleIdentifier = pHost.getContext().getPackageName();
        // Stays empty when the package info read below fails.
        bundleVersion = "";

        // The map has to be in place before applyStoredLanguage, because updateCurrentLanguage
        // runs every tag through it.
        if (map != null) {
            languageMap = map;
        } else {
            loadLanguageMap();
        }

        Logger.debug("DeviceModel : %s, OperatingSystem : %s, Platform : %s, bundleIdentifier : %s", deviceModel, operatingSystem, platform, bundleIdentifier);
        if (hasStoredLanguage()) {
            Logger.info("Sydalio.setLanguage is active with the following language: %s. To turn it off use Sydalio.setLanguage(null).", storage.readLanguageTag());
        }
        // A missing package is only logged; bundleVersion then stays empty and construction goes
        // on.
        try {
            bundleVersion = pHost.getContext().getPackageManager().getPackageInfo(pHost.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Error 158 - Could not read packageInfo. %s", e.getLocalizedMessage(), e);
        }
        Logger.debug("BundleVersion: %s", bundleVersion);
        Logger.debug("SdkVersion: %s", "4.0.197");

        // A class-wide lock, so two instances built at the same time cannot both find no id and
        // then each save a different one.
        synchronized (ALDeviceUtil.class) {
            // Robolectric reports this fingerprint; there the id is the device model, so no id is
            // read from or written to storage.
            if ("robolectric".equals(Build.FINGERPRINT)) {
                deviceId = deviceModel;
            } else {
                deviceId = storage.loadDeviceId();
                // A new id is made only when none was saved, and it is saved at once so later
                // launches reuse it.
                if (deviceId == null) {
                    try {
                        deviceId = UUID.randomUUID().toString();
                    } catch (Exception ex) {
                        // fall back to random bytes if no UUID could be created
                        byte[] bytes = new byte[7];
                        Random random = new Random();
                        random.nextBytes(bytes);
                        deviceId = new String(bytes, Charset.forName("UTF-8"));
                    }

                    storage.saveDeviceId(deviceId);
                }
            }
        }

        Logger.trace("did: %s", deviceId);

        // Runs after the device fields are set, so the default YES is replaced here only when a
        // root sign is found.
        if (isRooted()) {
            realDevice = "NO";
        }

        // Fills the static detection caches, each of which logs once when its framework is found.
        isFlutterInUse();
        isSoLoaderPresent();
        isFlutterPluginPresent();
        isReactNativeModulePresent();

        ALDeviceUtil.isRobolectric();

        // Order matters: the store is loaded first, the stored language then sets overrideLocale
        // and possibly the default locale, and refreshLocale derives the tags. When a stored
        // locale was applied, appliedLocale equals overrideLocale and refreshLocale returns at
        // once.
        languageStore.loadFromContext(pHost.getContext());
        applyStoredLanguage();
        refreshLocale(pHost.getContext().getResources());
    }

    /**
     * Reads the listener that is currently set on a ViewGroup. Any argument that is not a
     * ViewGroup throws IllegalArgumentException, and a reflection failure is printed and gives
     * null.
     */
    public static ViewGroup.OnHierarchyChangeListener getHierarchyChangeListener(Object parameter) {
        if (!(parameter instanceof  ViewGroup)) {
            throw new IllegalArgumentException("pParameter must be a ViewGroup!");
        }

        try {
            // The private field is read by reflection on ViewGroup itself, so it works for
            // subclasses too.
            Field field = ViewGroup.class.getDeclaredField("mOnHierarchyChangeListener");
            field.setAccessible(true);

            return (ViewGroup.OnHierarchyChangeListener) field.get(parameter);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Walks the ContextWrapper chain from the view's context until an Activity appears; a null
     * view or a chain that ends without one gives null.
     */
    public static Activity getActivityFromView(View pView) {
        if (pView == null) {
            Logger.debug("getActivityFromView view is null!");
            return null;
        }

        Context cxt = pView.getContext();

        if (cxt instanceof Activity) {
            return (Activity) cxt;
        }

        while (cxt instanceof ContextWrapper) {
            if (cxt instanceof Activity) {
                return (Activity) cxt;
            }

            cxt = ((ContextWrapper) cxt).getBaseContext();
        }

        return null;
    }

    /**
     * Follows getBaseContext until the context is no longer a ContextWrapper and returns that
     * innermost context. Activity is itself a ContextWrapper, so an Activity context is unwrapped
     * past rather than returned.
     */
    public static Context unwrapContext(Context pContext) {
        if (pContext == null) {
            Logger.debug("getActivityFromView view is null!");
            return null;
        }

        Context cxt = pContext;

        while (cxt instanceof ContextWrapper) {
            cxt = ((ContextWrapper)cxt).getBaseContext();
        }

        return cxt;
    }

    // returns the last activity that is not paused, read via reflection from ActivityThread
    public static Activity findResumedActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // ActivityThread.currentActivityThread holds mActivities, a map of records that each carry
        // activity and paused fields. Reflection failures surface as the declared exceptions.
        Class activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
        Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
        activitiesField.setAccessible(true);

        Object activityRecords = activitiesField.get(activityThread);
        Map activities = ((Map)activityRecords);
        Activity foundActivity = null;

        for(Object activityRecord : activities.values()) {
            Class activityRecordClass = activityRecord.getClass();
            Field activityField = activityRecordClass.getDeclaredField("activity");
            activityField.setAccessible(true);
            Activity activity = (Activity) activityField.get(activityRecord);
            Field pausedField = activityRecordClass.getDeclaredField("paused");
            pausedField.setAccessible(true);

            // Each unpaused record overwrites the result, so the last unpaused one in the map's
            // iteration order wins; when all are paused the result is null.
            if (!pausedField.getBoolean(activityRecord)) {
                foundActivity = activity;
            }
        }

        return foundActivity;
    }

    /**
     * Any reflection failure in findResumedActivity becomes null, which setDeviceLocale treats as
     * no current activity.
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = null;

        try {
            currentActivity = findResumedActivity();
        } catch (Exception ex) {
            Logger.debug("Error in getCurrentActivity %s", ex);
        }

        return currentActivity;
    }

    /**
     * WindowManagerGlobal keeps mViews and mParams as parallel lists, so the index where the root
     * view is found also picks its LayoutParams. Returns null when the root view is not listed or
     * when reflection fails.
     */
    public static WindowManager.LayoutParams getWindowLayoutParams(View theWindowView) {
        // the root view is what WindowManagerGlobal keeps in mViews
        View window = theWindowView.getRootView();

        try {
            Class windowMgrGlobal = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = windowMgrGlobal.getMethod("getInstance");
            // getInstance is static, so invoke gets no target object.
            WeakReference windowManager = new WeakReference<>(getInstance.invoke(null, null));

            Field mViewsField = windowMgrGlobal.getDeclaredField("mViews");
            mViewsField.setAccessible(true);
            Field mParamsField = windowMgrGlobal.getDeclaredField("mParams");
            mParamsField.setAccessible(true);

            ArrayList<View> mViews = ((ArrayList<View>) mViewsField.get(windowManager.get()));
            ArrayList<WindowManager.LayoutParams> mParams = ((ArrayList<WindowManager.LayoutParams>) mParamsField.get(windowManager.get()));

            // Searching from the end meets the most recently added window first.
            int count = mViews.size() - 1;
            while (count >= 0) {
                View w = mViews.get(count);

                if (w.equals(window)) {
                    return mParams.get(count);
                }

                count--;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return null;
    }

    /**
     * Wraps one view in a list so it goes through the same compositing path as several windows.
     */
    public static Screenshot captureViewScreenshot(View pWindow) {
        List<View> wdws = new ArrayList<View>(Arrays.asList(pWindow));
        Screenshot rawImage = captureScreenshot(wdws);

        return rawImage;
    }

    /**
     * Composites the given root views, in list order, into one PNG with the size of the largest
     * view. Returns null for a null or empty list, for zero size, or when an exception stops the
     * capture before the byte stream exists.
     */
    public static Screenshot captureScreenshot(List<View> pWindows) {
        if (pWindows == null || pWindows.size() == 0) {
            Logger.warn("CaptureScreenshot failed : views is null or empty!");
            return null;
        }

        // Width and height are maxima taken separately: views of 1080x2000 and 900x2200 give a
        // 1080x2200 canvas.
        int width = 0;
        int height = 0;

        for (int i = 0; i < pWindows.size(); i++) {
            if (pWindows.get(i).getWidth() > width) {
                width = pWindows.get(i).getWidth();
            }
            if (pWindows.get(i).getHeight() > height) {
                height = pWindows.get(i).getHeight();
            }
        }

        // Zero here means every view has zero width or every view has zero height, so there is
        // nothing to draw.
        if (width == 0 || height == 0) {
            Logger.warn("captureScreenshot failed : could not get view's height and width!");
            return null;
        }

        ByteArrayOutputStream bs = null;

        try{
            int[] locInWindow = null;
            Bitmap screenImage = null;
            Canvas screenCanvas = null;

            for (int i = 0; i < pWindows.size(); i++) {
                View window = pWindows.get(i);
                // The layout params supply the window type, dim flag and dim amount used below.
                WindowManager.LayoutParams layoutParams = getWindowLayoutParams(window);

                Logger.debug("drawing view type : %s, alpha :%s, view %s, context : %s", layoutParams.type, layoutParams.alpha, window, unwrapContext(window.getContext()));
                // Each view is drawn into its own bitmap of its own size first, then copied onto
                // the screen bitmap at its screen position.
                Bitmap screenShot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenShot);

                // this draws the view to the canvas but not the SurfaceView's
                window.draw(canvas);

                List<SurfaceView> svs = new ArrayList<>();
                collectSurfaceViews(window, svs);

                // The capturer gets a bitmap the size of each SurfaceView, which is then drawn
                // over the view's bitmap at the SurfaceView's left and top.
                SurfaceCapturer capturer = new SurfaceCapturer();
                for (int k = 0; k < svs.size(); k++) {
                    SurfaceView sv = svs.get(k);
                    Bitmap blend = Bitmap.createBitmap(sv.getWidth(), sv.getHeight(), Bitmap.Config.ARGB_8888);
                    capturer.captureSurface(sv, blend);
                    // draw blend ontop
                    Canvas overlay = new Canvas(screenShot);
                    // need to use sv position
                    overlay.drawBitmap(blend, sv.getLeft(), sv.getTop(), null);
                }

                // Allocated once and reused for every window's position.
                if (locInWindow == null) {
                    locInWindow = new int[2];
                }

                // get the x,y position of the sub window view
                window.getLocationOnScreen(locInWindow);

                // The screen bitmap is created on the first window, with the size found above, and
                // all later windows draw onto the same canvas.
                if (screenImage == null) {
                    screenImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    screenCanvas = new Canvas(screenImage);
                }

                boolean isDim = false;
                // A window that dims what lies behind it darkens everything composited so far with
                // black at alpha round(255 * dimAmount); a dimAmount of 0.6 gives 153. Earlier
                // windows in the list end up under the dim.
                if ((layoutParams.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    Logger.debug("Dimmed Background detected! Drawing!! Amount %s", layoutParams.dimAmount);
                    screenCanvas.drawARGB(Math.round(255.f * layoutParams.dimAmount), 0, 0, 0);
                    isDim = true;
                }
                Logger.debug("screen w: %s, h: %s", screenImage.getWidth(), screenImage.getHeight());
                Logger.debug("drawing view - img w %s view w %s, img h %s view %s", screenShot.getWidth(), window.getWidth(), screenShot.getHeight(), window.getHeight());
                Logger.debug("view elevation : %s", window.getElevation());
                // The offset comes from getLocationOnScreen, so a dialog that does not start at
                // the top-left is placed where it shows.
                screenCanvas.drawBitmap(screenShot, locInWindow[0], locInWindow[1], null);

                // dont draw any borders on top of a dimmed background
                if (!isDim && (screenShot.getWidth() != screenImage.getWidth() || screenShot.getHeight() != screenImage.getHeight())) {
                    // draw borders if subwindow
                    Logger.debug("drawing borders!");
                    // A window smaller than the screen bitmap gets a faint outline inside its
                    // padding, alpha 255 / 7 = 36 in integer arithmetic; dimmed windows get none.
                    Paint borderPaint = new Paint();
                    borderPaint.setColor(Color.BLACK);
                    borderPaint.setStrokeWidth(1);
                    borderPaint.setStyle(Paint.Style.STROKE);
                    borderPaint.setAlpha(255 / 7);
                    screenCanvas.drawRect(locInWindow[0] + window.getPaddingLeft(), locInWindow[1] + window.getPaddingTop(), locInWindow[0] + screenShot.getWidth() - window.getPaddingRight(), locInWindow[1] + screenShot.getHeight() - window.getPaddingBottom(), borderPaint);
                }
            }

            // The stream is created only after every window has been drawn, so an earlier
            // exception leaves bs null.
            bs = new ByteArrayOutputStream();
            screenImage.compress(Bitmap.CompressFormat.PNG, 100, bs);
        } catch (Exception ex) {
            Logger.debug("Exception capturing screenshot! %s", ex);
        }

        // Width and height in the Screenshot are the composite canvas size, not the size of any
        // single view.
        return bs != null ? new Screenshot(width, height,  bs.toByteArray()) : null;
    }

    /**
     * Depth-first in child order. A SurfaceView is not a ViewGroup, so it is reached only through
     * the else branch and nothing below it is searched.
     */
    public static void collectSurfaceViews(View root, List<SurfaceView> output) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectSurfaceViews(group.getChildAt(i), output);
            }
        } else if (root instanceof SurfaceView) {
            output.add((SurfaceView) root);
        }
    }

    /**
     * Turns the null that hmacHex returns on failure into an empty string.
     */
    public static String hmacSha256(String data, String key) {
        String result = hmacHex(data, key, "HmacSHA256");
        return result == null ? "" : result;
    }

    /**
     * Key and data are both UTF-8 encoded, and the MAC is written as lowercase hex, two digits per
     * byte. An unknown algorithm, a rejected key or a missing encoding gives null.
     */
    public static String hmacHex(String data, String key, String algo) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("UTF-8"), algo);
            Mac mac = Mac.getInstance(algo);
            mac.init(signingKey);

            byte[] rawHmac = mac.doFinal(data.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : rawHmac) {
                // b & 0xff turns the signed byte into 0..255. Values below 16 give one digit, so a
                // 0 is prepended: byte 0x0a becomes 0a, and SHA-256 output comes to 64 characters.
                String currentHex = Integer.toHexString(b & 0xff);
                if (currentHex.length() == 1) {
                    hex.append('0');
                }
                hex.append(currentHex);
            }

            return hex.toString();
        } catch (UnsupportedEncodingException e) {
            return null;
        } catch (InvalidKeyException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    // walks up the package hierarchy until a package with an R class is found
    public static String findResourcePackage(String packageName) {
        // Tries Class.forName(pkg + ".R") and, on failure, drops the last dotted segment: a.b.c
        // tries a.b.c.R, then a.b.R, then a.R. The first package found is returned. When no dot is
        // left, the warning is logged and null is returned.
        String resourcePackage = null;
        if (packageName == null) {
            return null;
        }

        boolean searching = true;
        while (searching) {
            try {
                Class.forName(packageName + ".R");
                resourcePackage = packageName;
            } catch (ClassNotFoundException e) {
                if (packageName.length() <= 0) {
                    break;
                }
                int lastDot = packageName.lastIndexOf(".");
                if (lastDot != -1) {
                    packageName = packageName.substring(0, lastDot);
                    continue;
                }
                Logger.warn("Could not determine package name for android resource class! Please check proguard settings regarding to the Sydalio documentation.");
            }
            // Reached after a successful lookup or after the warning, so either way the loop ends;
            // only the continue above keeps it searching.
            searching = false;
        }

        return resourcePackage;
    }

    /**
     * The string is encoded with the platform default charset. Returns null only when MD5 is
     * unavailable.
     */
    public static String md5Hex(String pString) {
        try
        {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(pString.getBytes());
            byte messageDigest[] = md5.digest();

            int len = messageDigest.length;
            StringBuilder buf = new StringBuilder(len << 1);
            for (int j = 0; j < len; j++) {
                // High nibble first, then low nibble: 0x3f gives 3f, so the 16-byte digest becomes
                // 32 characters.
                buf.append(Character.forDigit((messageDigest[j] & 0xF0) >> 4, 16));
                buf.append(Character.forDigit(messageDigest[j] & 0x0F, 16));
            }
            return buf.toString();
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Delegates to the shared language store.
     */
    public static String keyedHash(String pString, String pKey, String pPlural) {
        return languageStore.computeHash(pString, pKey, pPlural);
    }

    /**
     * True for a JUnit run outside Robolectric, or for Robolectric while reset is false; under
     * Robolectric with reset true it is false.
     */
    public static boolean isTestingMode(boolean reset) {
        return (isUnitTestRunning() && !isRobolectric()) || (isRobolectric() && !reset);
    }

    /**
     * A fresh ClassChecker is passed on each call, but after the first call the cached result is
     * returned.
     */
    public static synchronized boolean isUnitTestRunning() {
        return isJUnitRunning(new ClassChecker());
    }

    public static synchronized boolean isEspressoTestRunning() {
        return isEspressoTest(new ClassChecker());
    }

    /**
     * Clears every test cache, so the next query detects again, for example after
     * Build.FINGERPRINT changes in a test.
     */
    public static synchronized void resetTestFlags() {
        espressoTestCache = null;
        unitTestCache = null;
        robolectricTest = null;
    }

    /**
     * JUnit on the classpath counts as a unit test only under Robolectric or when
     * Build.FINGERPRINT is null; with a real fingerprint outside Robolectric this reports false.
     * The first result is cached until resetTestFlags.
     */
    public static synchronized boolean isJUnitRunning(ClassChecker classChecker) {
        if (unitTestCache != null) {
            return unitTestCache.get();
        }

        boolean junitAvailable = classChecker.hasClass("org.junit.Test");
        boolean fingerprintMissing = Build.FINGERPRINT == null;
        boolean isRunning = junitAvailable && (isRobolectric() || fingerprintMissing);

        unitTestCache = new AtomicBoolean(isRunning);

        return isRunning;
    }

    public static synchronized boolean isEspressoTest(ClassChecker classChecker) {
        if (espressoTestCache != null) {
            return espressoTestCache.get();
        }

        boolean unitTestRunning = isJUnitRunning(classChecker);

        // A detected unit test rules Espresso out; otherwise any one of the listed names found by
        // the checker makes the result true.
        boolean result = !unitTestRunning && (classChecker.hasClass("androidx.test.espresso.Espresso.onView") ||
                classChecker.hasClass("androidx.test.espresso.Espresso") ||
                classChecker.hasClass("android.support.test.runner.AndroidJUnitRunner") ||
                classChecker.hasClass("android.support.test.uiautomator.UiObject") ||
                classChecker.hasClass("androidx.test.internal.runner.junit4.AndroidJUnit4ClassRunner"));

        espressoTestCache = new AtomicBoolean(result);
        return result;
    }

    /**
     * Compares the fingerprint once and caches the answer until resetTestFlags clears it.
     */
    public static boolean isRobolectric() {
        if (robolectricTest != null) {
            return robolectricTest;
        }

        robolectricTest = "robolectric".equals(Build.FINGERPRINT);

        return robolectricTest;
    }

    public static boolean isEmulator() {
        final String FINGERPRINT = Build.FINGERPRINT;
        boolean isEmulator = false;

        // Three independent groups of checks: the full set of current Google emulator image
        // markers, any single known emulator or Genymotion marker, or generic brand and device
        // together or the google_sdk product. Any one group matching is enough.
        if (FINGERPRINT.startsWith("google/sdk_gphone_")
                && FINGERPRINT.endsWith(":user/release-keys")
                && Build.MANUFACTURER.equals("Google")
                && Build.PRODUCT.startsWith("sdk_gphone_")
                && Build.BRAND.equals("google")
                && Build.MODEL.startsWith("sdk_gphone_")) {
            isEmulator = true;
        } else if (FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || FINGERPRINT.contains("sdk_google_atv")
                || FINGERPRINT.contains("sdk_gphone_arm64")
                || FINGERPRINT.contains("sdk_gphone_x86_arm")
                || FINGERPRINT.contains("sdk_gphone64_arm64/emu")
                || FINGERPRINT.contains("sdk_gphone64_x86_64/emulator64")) {
            isEmulator = true;
        } else if ((Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)) {
            isEmulator = true;
        }

        return isEmulator;
    }

    public boolean isDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }

    /**
     * Either sign is enough; the constructor uses the result to mark realDevice as NO.
     */
    public boolean isRooted() {
        return hasTestKeys() || isSuperuserInstalled();
    }

    public boolean hasTestKeys() {
        String buildTags = Build.TAGS;

        // Null tags count as no test keys.
        return buildTags != null && buildTags.contains("test-keys");
    }

    /**
     * Only the presence of this one APK path is checked; any exception while checking counts as
     * not installed.
     */
    public boolean isSuperuserInstalled() {
        // simple test for installed superuser on device
        try {
            File superuser = new File("/system/app/Superuser.apk");

            if (superuser.exists()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public boolean isFlutterInUse() {
        if (flutterAssetsInUse != null) {
            return flutterAssetsInUse;
        }

        try {
            AssetManager assets = host.getContext().getAssets();
            // Lists only the root of the assets; a flutter_assets entry there counts as Flutter in
            // use, and a failed listing counts as absent.
            List<String> assetFiles = Arrays.asList(assets.list(""));

            flutterAssetsInUse = assetFiles.contains("flutter_assets");
        } catch (IOException e) {
            flutterAssetsInUse = false;
            e.printStackTrace();
        }

        if (flutterAssetsInUse) {
            Logger.info("Flutter in use.");
        }

        return flutterAssetsInUse;
    }

    public boolean isSoLoaderPresent() {
        if (soLoaderPresent != null) {
            return soLoaderPresent;
        }

        try {
            // Presence of the SoLoader class is what gets reported as React-Native in use.
            Class.forName("com.facebook.soloader.SoLoader");
            soLoaderPresent = true;
        } catch (ClassNotFoundException e) {
            soLoaderPresent = false;
        }

        if (soLoaderPresent) {
            Logger.info("React-Native in use.");
        }

        return soLoaderPresent;
    }

    public static boolean isFlutterPluginPresent() {
        if (flutterPluginInUse != null) {
            return flutterPluginInUse;
        }

        try {
            // Only the class's presence on the classpath is tested; the class is not initialized
            // further.
            Class.forName("com.sydalio.sydalio_flutter.SydalioFlutterPlugin");
            flutterPluginInUse = true;
        } catch (ClassNotFoundException e) {
            flutterPluginInUse = false;
        }

        if (flutterPluginInUse) {
            Logger.info("Sydalio Flutter SDK in use.");
        }

        return flutterPluginInUse;
    }

    public static boolean isReactNativeModulePresent() {
        if (reactNativeModuleInUse != null) {
            return reactNativeModuleInUse;
        }

        try {
            Class.forName("com.sydalio.android.react.SydalioModule");
            reactNativeModuleInUse = true;
        } catch (ClassNotFoundException e) {
            reactNativeModuleInUse = false;
        }

        if (reactNativeModuleInUse) {
            Logger.info("Sydalio React-Native SDK in use.");
        }

        return reactNativeModuleInUse;
    }

    public boolean isDebugging() {
        return debugging;
    }

    /**
     * A null delegate clears the stored branch instead of storing null.
     */
    public void setDelegate(Branch delegate) {
        if (delegate == null) {
            storage.clearBranch();
        } else {
            storage.storeBranch(delegate);
        }
    }

    public Branch getDelegate() {
        return storage.getBranch();
    }

    /**
     * Unfiltered candidate list ending with the given fallback.
     */
    public List<String> getFallbackLanguages(String languageFallback) {
        return buildLanguageList(languageFallback, null, false);
    }

    /**
     * Candidates are filtered by the store's entries, and the store's name is added as the final
     * fallback.
     */
    public List<String> getLanguagesFor(TranslationStore iapp) {
        return buildLanguageList(iapp.getName(), iapp, true);
    }

    /**
     * Builds the ordered list of language candidates, most specific first. With languageSupported,
     * each candidate except the fallback must have an entry in iapp.
     */
    public final List<String> buildLanguageList(String languageFallback, TranslationStore iapp, boolean languageSupported) {
        if (!assertionsDisabled && iapp == null && languageSupported) {
            throw new AssertionError();
        }
        LocaleListCompat localeList = getLocaleList();
        ArrayList<String> languages = new ArrayList<>();

        if (!assertionsDisabled && localeList.isEmpty()) {
            throw new AssertionError();
        }

        // Each locale of getLocaleList is expanded in list order, so the first locale's variants
        // take priority over the next locale's.
        if (useDeviceLocales && !localeList.isEmpty()) {
            for (int i = 0; i < localeList.size(); i++) {
                addLocaleVariants(localeList.get(i), languages, iapp, languageMap, true, languageResolver, languageSupported);
            }
        } else {
            // A resolver result for languageTag replaces languageTag, the zh-Hant rule and
            // shortLanguage.
            List<String> mappedLanguages = languageResolver != null ? languageResolver.getMappedLanguages(languageTag) : null;
            if (mappedLanguages != null) {
                for (String mappedLang : mappedLanguages) {
                    if (languageSupported) {
                        addIfSupported(mappedLang, languages, iapp);
                    } else {
                        addIfAbsent(mappedLang, languages);
                    }
                }
            } else {
                if (languageSupported) {
                    addIfSupported(languageTag, languages, iapp);
                } else {
                    addIfAbsent(languageTag, languages);
                }
                // zh-Hant-HK also offers zh-Hant, after the language map, between the full tag and
                // the short one.
                if (languageTag.equals("zh-Hant-HK")) {
                    // simply support zh-Hant as a language for zh-Hant-HK
                    String lang = applyLanguageMap("zh-Hant", languageMap);
                    if (languageSupported) {
                        addIfSupported(lang, languages, iapp);
                    } else {
                        addIfAbsent(lang, languages);
                    }
                }
                if (languageSupported) {
                    addIfSupported(shortLanguage, languages, iapp);
                } else {
                    addIfAbsent(shortLanguage, languages);
                }
            }
        }


        // The fallback skips the support check, so even in filtered mode it is present whenever it
        // is non-null. For example, languageTag de-AT, shortLanguage de and fallback en,
        // unfiltered, give [de-AT, de, en].
        addIfAbsent(languageFallback, languages);

        return languages;
    }

    /**
     * Null languages are ignored; anything else must have an entry in the store.
     */
    public static void addIfSupported(String language, List<String> languages, TranslationStore app) {
        if (language != null && app.hasEntry(language)) {
            addIfAbsent(language, languages);
        }
    }

    /**
     * Keeps first-seen order and drops duplicates and nulls, so earlier candidates keep their
     * priority.
     */
    public static void addIfAbsent(String language, List<String> languages) {
        if (language != null && !languages.contains(language)) {
            languages.add(language);
        }
    }

    /**
     * Adds candidates from most to least specific: the full tag, language-script, language-country
     * (only with supportCountry) and the bare language, each run through the map. For zh-Hant-TW
     * that is zh-Hant-TW, zh-Hant, zh-TW, zh. A resolver result for the full tag replaces all of
     * these.
     */
    public static void addLocaleVariants(Locale locale, ArrayList<String> languages, TranslationStore iApp, Map<String, String> map, boolean supportCountry, LanguageMapping languageMapping, boolean supportedLanguage) {
        String languageTag = applyLanguageMap(toLanguageTag(locale), map);
        List<String> mappedLanguages = languageMapping != null ? languageMapping.getMappedLanguages(languageTag) : null;
        if (mappedLanguages != null) {
            for (String mappedLang : mappedLanguages) {
                if (supportedLanguage) {
                    addIfSupported(mappedLang, languages, iApp);
                } else {
                    addIfAbsent(mappedLang, languages);
                }
            }
            return;
        }

        if (supportedLanguage) {
            addIfSupported(languageTag, languages, iApp);
        } else {
            addIfAbsent(languageTag, languages);
        }

        // Legacy ISO codes are renamed here, so a locale reporting in produces tags built on id.
        String languageCode = normalizeLanguageCode(locale.getLanguage());
        String script = getLocaleScript(locale);
        String country = locale.getCountry();

        if (!script.isEmpty()) {
            languageTag = applyLanguageMap(languageCode + "-" + script, map);
            if (supportedLanguage) {
                addIfSupported(languageTag, languages, iApp);
            } else {
                addIfAbsent(languageTag, languages);
            }
        }

        if (supportCountry) {
            if (!country.isEmpty()) {
                languageTag = applyLanguageMap(languageCode + "-" + country, map);
                if (supportedLanguage) {
                    addIfSupported(languageTag, languages, iApp);
                } else {
                    addIfAbsent(languageTag, languages);
                }
            }
        }

        languageTag = applyLanguageMap(languageCode, map);
        if (supportedLanguage) {
            addIfSupported(languageTag, languages, iApp);
        } else {
            addIfAbsent(applyLanguageMap(languageTag, map), languages);
        }
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        if (text == null) {
            return true;
        }

        return text.length() == 0;
    }

    // reads the SydalioLanguageFallback meta-data setting and reports whether it is "system"
    public boolean readFallbackLanguage() {
        // Returns true only when the value, new or earlier, equals system ignoring case, for
        // example SYSTEM; default, sydalio or no value give false. Package and bundle errors are
        // swallowed and the earlier fallbackLanguage stays.
        Context context = host.getContext();

        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            BaseBundle bundle = app.metaData;
            String possibleLanguageFallback = bundle.getString("SydalioLanguageFallback");

            if (possibleLanguageFallback != null && !possibleLanguageFallback.equalsIgnoreCase(fallbackLanguage)) {
                fallbackLanguage = possibleLanguageFallback;
                Logger.info("Sydalio Setting found: %s value: %s", "SydalioLanguageFallback", fallbackLanguage);
            }
        } catch (Exception ignored) { }

        return !isNullOrEmpty(fallbackLanguage) && !fallbackLanguage.equalsIgnoreCase("default") && !fallbackLanguage.equalsIgnoreCase("sydalio") && fallbackLanguage.equalsIgnoreCase("system");
    }

    /**
     * Parses the SydalioLanguageMap meta-data as comma-separated from=to pairs. The field is
     * replaced every time, with an empty map when nothing is configured or the meta-data cannot be
     * read.
     */
    public void loadLanguageMap() {
        String languageMapString = null;
        try {
            ApplicationInfo app = host.getContext().getPackageManager().getApplicationInfo(host.getContext().getPackageName(), PackageManager.GET_META_DATA);
            BaseBundle bundle = app.metaData;

            if (bundle != null && bundle.containsKey("SydalioLanguageMap")) {
                languageMapString = app.metaData.getString("SydalioLanguageMap");
                Logger.info("Sydalio Setting found: %s value: %s", "SydalioLanguageMap", languageMapString);
            }
        } catch (Exception ignored) { }

        HashMap<String, String> localLanguageMap = new HashMap<>();

        if (languageMapString != null && !languageMapString.isEmpty()) {
            String[] langs = languageMapString.split(",");
            for (String _lang : langs) {
                String lang = "";
                String langMapped = "";

                // Each pair needs exactly one equals sign; other pairs are logged and skipped.
                String[] elems = _lang.split("=");

                if (elems.length != 2) {
                    Logger.warn("SydalioLanguageMap: %s could not be parsed", Arrays.toString(elems));
                } else {
                    try {
                        // Both sides are normalized, so pt-br = pt is stored as pt-BR mapped to
                        // pt.
                        lang = normalizeLanguageTag(elems[0].trim());
                        langMapped = normalizeLanguageTag(elems[1].trim());
                    } catch (Exception ignored) { }

                    // Pairs where either side normalizes to nothing are logged as invalid and left
                    // out.
                    if (lang.length() > 0 && langMapped.length() > 0) {
                        localLanguageMap.put(lang, langMapped);
                        Logger.info("SydalioLanguageMap: %s is mapped to %s", lang, langMapped);
                    } else {
                        Logger.warn("SydalioLanguageMap: %s=%s is not valid", lang, langMapped);
                    }
                }
            }
        }

        languageMap = localLanguageMap;
    }

    /**
     * Ends the whole process with status 0.
     */
    public void exitApp() {
        System.exit(0);
    }

    // apply the stored language preference, if there is one
    public void applyStoredLanguage() {
        // loadStoredLocale also sets overrideLocale, even when the stored locale already equals
        // the default and nothing else happens here.
        Locale storedLocale = loadStoredLocale();

        if (storedLocale != null && !storedLocale.equals(Locale.getDefault())) {
            Logger.debug("Sydalio stored language preference found, setting locale to %s from %s.", storedLocale, Locale.getDefault());
            setDeviceLocale(storedLocale);
            updateCurrentLanguage(storedLocale);
        }
    }

    public boolean setLanguage(String languageTag, ContextProvider contextProvider, TranslationStore iapp) {
        return setLanguage(languageTag, true, contextProvider, iapp);
    }

    /**
     * Returns false only for a language the store does not have; otherwise it returns true,
     * whether or not anything changed.
     */
    public boolean setLanguage(String languageTag, boolean pStoreLanguage, ContextProvider contextProvider, TranslationStore iapp) {
        String requestedLanguage;

        // A null tag removes the preference, restores the locale captured at construction and
        // rereads the resource locale.
        if (languageTag == null) {
            storage.clearStoredLanguage();
            overrideLocale = null;

            Logger.debug("Language has been reset and will revert to system language on restart.");

            setDeviceLocale(systemLocale);
            refreshLocale(contextProvider.getContext().getResources());
            return true;
        } else {
            // Case and separators are rebuilt first, so zh_hans_cn becomes zh-Hans-CN, and a
            // languageMap entry may then replace it.
            requestedLanguage = normalizeLanguage(languageTag);
            String mappedLang = languageMap.get(requestedLanguage);
            if (mappedLang != null && !mappedLang.isEmpty()) {
                requestedLanguage = mappedLang;
            }
        }

        Logger.debug("Language change requested with %s, was parsed to %s", languageTag, requestedLanguage);

        // An unsupported language leaves the stored preference and the locale untouched.
        if (!iapp.hasEntry(requestedLanguage)) {
            Logger.warn("Language %s not supported! Please make sure the language has been added in the Sydalio dashboard!", requestedLanguage);

            return false;
        }

        String oldLanguageTag = storage.readLanguageTag();
        Locale newLocale = parseLocale(requestedLanguage);

        Logger.debug("Language change requested to locale %s", newLocale);

        // Nothing to do when the same tag is already stored and the default locale already
        // matches.
        if (requestedLanguage.equals(oldLanguageTag) && Locale.getDefault().equals(newLocale)) {
            Logger.debug("Current language already is %s", requestedLanguage);

            return true;
        }

        // When not storing, any earlier stored choice is cleared, so the new language lasts only
        // for this process and applyStoredLanguage will not restore it.
        if (pStoreLanguage) {
            storage.storeLanguage(requestedLanguage);
        } else {
            storage.clearStoredLanguage();
        }

        overrideLocale = newLocale;
        setDeviceLocale(newLocale);
        updateCurrentLanguage(overrideLocale);

        Logger.info("Language changed to %s from %s", requestedLanguage, oldLanguageTag);

        return true;
    }

    public final void setDeviceLocale(Locale pLocale) {
        // Without an available context it logs and returns before Locale.getDefault is changed.
        if (host == null || !host.isContextAvailable()) {
            Logger.error("Error 184 - Could not find a Context: Set device locale failed.");
            return;
        }

        // The process default changes first, so Locale.getDefault already reports pLocale when the
        // host receives its new context.
        Locale.setDefault(pLocale);
        Resources res = null;

        // A copy, so the host's current configuration object is left alone while the new context
        // is built from it.
        Configuration config = new Configuration(host.getContext().getResources().getConfiguration());
        setConfigLocale(config, pLocale);

        // hand a context with the new configuration back to the host
        Context oldContext = host.getContext();
        // force update context
        host.updateContext(createLocalizedContext(oldContext, null, config), true);

        // resources of the current activity, if there is one
        Activity currentActivity = getCurrentActivity();

        // update existing activities with new config
        if (currentActivity != null) {
            // The resumed activity's configuration gets the locale too, and a configuration
            // context built from that activity is handed to the host through replaceContext.
            res = currentActivity.getBaseContext().getResources();
            config = res.getConfiguration();
            setConfigLocale(config, pLocale);
            // let's replace the current context
            host.replaceContext(createLocalizedContext(currentActivity, res, config));
        }

        Logger.debug("setDeviceLocale :  defLocale " + Locale.getDefault() + " activity locale " + (res != null ? getPrimaryLocale(res) : " failed to access ") + " appCxt locale " + getPrimaryLocale(host.getContext().getResources()));
    }

    public static Context createLocalizedContext(Context pContext, Configuration config) {
        return createLocalizedContext(pContext, null, config);
    }

    public static Context createLocalizedContext(Context pContext, Resources pRes, Configuration config) {
        // The returned context comes from pContext.createConfigurationContext with the given
        // config.
        if (pRes == null) {
            pRes = pContext.getResources();
        }

        return pContext.createConfigurationContext(config);
    }

    public static Locale parseLocale(String language) {
        if (language == null) {
            return null;
        }

        // forLanguageTag accepts only hyphens, so pt_BR becomes pt-BR, which gives language pt and
        // country BR; null in gives null out.
        language = language.replaceAll("_", "-");

        return Locale.forLanguageTag(language);
    }

    /**
     * Returns the full-tag slot of splitLanguageTag, rebuilt with normalized case.
     */
    @Deprecated
    public static String normalizeLanguage(String language) {
        if (language == null) {
            return null;
        }
        String[] _lang = splitLanguageTag(language);
        return _lang[1];
    }

    public static String normalizeLanguageTag(String languageTag) {
        // Keeps language, script and country from the parsed tag, in that order and in canonical
        // case, and drops variants and extensions: zh-hant-tw gives zh-Hant-TW.
        Locale locale = Locale.forLanguageTag(languageTag);

        String l = locale.getLanguage();
        String s = locale.getScript();
        String c = locale.getCountry();

        if (s.length() > 0) {
            l = String.format("%s-%s", l, s);
        }

        if (c.length() > 0) {
            l = String.format("%s-%s", l, c);
        }

        return l;
    }

    public static String normalizeLanguageCode(String language) {
        // Null passes through, and any code other than the three legacy ones comes back unchanged.
        if (language == null) {
            return null;
        }

        // map legacy ISO 639 codes to the current ones
        switch (language) {
            case "in":
                language = "id";
                break;
            case "iw":
                language = "he";
                break;
            case "ji":
                language = "yi";
                break;
            default:
                break;
        }

        return language;
    }

    public static String getLocaleScript(Locale locale) {
        return locale.getScript();
    }

    /*
    * Parses the languageTag
    *
    * @return String[] { language code (eg. de, zh), full tag (eg. de-DE, zh-Hans-CN), last parsed subtag or null }
    */
    public static String[] splitLanguageTag(String languageTag) {
        if (languageTag == null) {
            return null;
        }

        String delemiters = "-|_";
        // Splits on both hyphens and underscores, and only the first three subtags are used:
        // sr_latn_rs gives {sr, sr-Latn-RS, RS}.
        String[] _lngg = languageTag.split(delemiters);

        String _l = normalizeLanguageCode(_lngg[0].toLowerCase());
        String _c;
        String _l_full = null;

        if (_lngg.length > 1) {
            // A two-letter second subtag stays uppercase as a region, so de_at gives de-AT; longer
            // ones get title case as scripts.
            _c = _lngg[1].toUpperCase();
            if (_c.length() > 2) {
                // need to make the following char lowercase, for cases when sub country remains intact (eg. zh-Hans)
                _c = _c.substring(0, 1).toUpperCase() + _c.substring(1).toLowerCase();
            }
            _l_full = _l + "-" + _c;
            // The third subtag is always uppercased and becomes the last returned slot.
            if (_lngg.length > 2) {
                _c = _lngg[2].toUpperCase();
                _l_full += "-" + _c;
            }
        } else {
            // With a single subtag there is no region, so the last slot is null and the full tag
            // is just the language.
            _c = null;
            _l_full = _l;
        }

        return new String[] { _l, _l_full, _c };
    }

    public static boolean isExcludedLanguage(String entry) {
        // Matches the entry exactly, case included, against the store's listed entries after
        // trimming each one; blank listed entries never match, and a null or empty entry is never
        // excluded.
        if (entry != null && !entry.isEmpty()) {
            if (languageStore.getListedEntries() != null) {
                for (String listed : languageStore.getListedEntries()) {
                    String trimmed = listed.trim();
                    if (trimmed.length() > 0 && entry.contentEquals(trimmed)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static String applyLanguageMap(String languageTag, Map<String, String> map) {
        if (map != null) {
            // A mapping to null or to an empty string counts as no mapping, so the tag comes back
            // unchanged, as it does with a null map.
            String mappedTag = map.get(languageTag);
            if (mappedTag != null && !mappedTag.isEmpty()) {
                return mappedTag;
            }
        }

        return languageTag;
    }

    public static boolean hasSuperclassNamed(Class<?> pClass, String pClassName) {
        // Compares simple names only, so a class of that name in any package matches; it checks
        // the class itself and then each superclass up to Object.
        if (pClass.getSimpleName().equals(pClassName)) {
            return true;
        } else if (pClass.getSuperclass() != null) {
            if (pClass.getSuperclass().getSimpleName().equals(pClassName)) {
                return true;
            } else {
                return hasSuperclassNamed(pClass.getSuperclass(), pClassName);
            }
        }

        return false;
    }

    public static List<View> getVisibleWindowViews() {
        List<View> sWindows = new ArrayList<View>();
        HashMap<View, Integer> windowType = new HashMap<View, Integer>();

        try {
            // Returns shown windows other than ALOverlayView sorted by window type; any reflection
            // failure is printed and whatever was collected so far is returned.
            Class windowMgrGlobal = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = windowMgrGlobal.getMethod("getInstance");
            WeakReference windowManager = new WeakReference<>(getInstance.invoke(null, null));

            Field mViewsField = windowMgrGlobal.getDeclaredField("mViews");
            mViewsField.setAccessible(true);
            Field mParamsField = windowMgrGlobal.getDeclaredField("mParams");
            mParamsField.setAccessible(true);

            Field mRootsField = windowMgrGlobal.getDeclaredField("mRoots");
            mRootsField.setAccessible(true);

            ArrayList<View> mViews = ((ArrayList<View>) mViewsField.get(windowManager.get()));
            ArrayList<WindowManager.LayoutParams> mParams = ((ArrayList<WindowManager.LayoutParams>) mParamsField.get(windowManager.get()));
            int dialogWindowCount = 0;

            // Walks mViews from the end, reading each view's type from the same index in mParams.
            int count = mViews.size() - 1;
            while (count >= 0) {
                View w = mViews.get(count);

                // check views...
                if (w.isShown() && !(w instanceof ALOverlayView)) {
                    // Views of type ALOverlayView and hidden views get no type entry and so are
                    // left out of the result.
                    int wType = mParams.get(count).type;
                    // Only base application windows among the shown ones are counted; more than
                    // one is just logged.
                    if (wType == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                        dialogWindowCount++;
                    }
                    windowType.put(w, wType);
                }

                // Logged for every registered view, shown or not.
                int[] loc = new int[2];
                w.getLocationOnScreen(loc);
                Logger.debug("View found %s, type : %s, activity %s, pos x: %s, pos y: %s, isShown %s", w, mParams.get(count).type, getActivityFromView(w), loc[0], loc[1], w.isShown());
                count--;
            }

            if (dialogWindowCount > 1) {
                Logger.debug("More than one active visible Application window found!! Count : %s", dialogWindowCount);
            }

            // order the views by window type, so views with a higher window type come later
            for (Map.Entry<View, Integer> e : windowType.entrySet()) {
                View w = e.getKey();
                int wType = e.getValue();
                int insertAt = -1;

                // Insertion by window type: each view goes before the first placed view with a
                // larger type, so the list ends in ascending type order. Types 2, 1 and 1000 end
                // up as 1, 2, 1000, and equal types keep the HashMap's iteration order.
                for (int i = 0; i < sWindows.size(); i++) {
                    if (windowType.get(sWindows.get(i)) > wType) {
                        insertAt = i;
                        break;
                    }
                }

                if (insertAt >= 0) {
                    sWindows.add(insertAt, w);
                } else {
                    sWindows.add(w);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sWindows;
    }

    /**
     * These three delegate to the shared language store.
     */
    public static String getLanguageData() {
        return languageStore.getDefaultLanguage();
    }

    public static boolean hasLanguageData() {
        return languageStore.hasData();
    }

    public static Set<ProjectModule> getLanguageEntries() {
        return languageStore.getModules();
    }

    public static boolean allSdkVersionsMatch()
    {
        // The first module's version becomes the reference and each later one must equal it; a
        // null module set gives false and an empty one gives true.
        String version = "";
        if (languageStore.getModules() == null)
            return false;

        for (ProjectModule module : languageStore.getModules()) {
            if (version.equals("")) {
                version = module.version;
            }

            if (!module.version.equals(version)) {
                return false;
            }
        }

        return true;
    }

    public static boolean allSdkVersionsCurrent()
    {
        // Needs at least one module, and each must report exactly Sydalio.sdkVersion().
        if (languageStore.getModules() == null || languageStore.getModules().size() < 1)
            return false;

        for (ProjectModule module : languageStore.getModules()) {
            if (!module.version.equals(Sydalio.sdkVersion())) {
                return false;
            }
        }

        return true;
    }

    public String getLanguageTag() {
        return languageTag;
    }

    public String getShortLanguage() {
        return shortLanguage;
    }

    /**
     * defLoc comes first, then the list's locales in order without duplicates: de-DE with [en-US,
     * de-DE, fr-FR] gives [de-DE, en-US, fr-FR].
     */
    public static Locale[] mergeLocales(Locale defLoc, LocaleList llist) {
        List<Locale> mergedLocales = new ArrayList<Locale>();
        mergedLocales.add(defLoc);

        for (int i = 0; i < llist.size(); i++) {
            if (!mergedLocales.contains(llist.get(i))) {
                mergedLocales.add(llist.get(i));
            }
        }

        Locale[] result = new Locale[mergedLocales.size()];
        mergedLocales.toArray(result);

        return result;
    }

    public LocaleListCompat getLocaleList() {
        // Without an override this is the resource list from the last updateLocaleIfChanged; with
        // one, the override comes first, followed by the locales captured at construction.
        return LocaleListCompat.wrap(overrideLocale == null ? resourceLocales : new LocaleList(mergeLocales(overrideLocale, systemLocales)));
    }

    public final Locale loadStoredLocale() {
        String languageTag = storage.readLanguageTag();

        Locale storedLocale = null;

        if (languageTag != null) {
            // The stored tag is normalized before parsing, so a stored de_at becomes the locale
            // de-AT.
            storedLocale = parseLocale(normalizeLanguage(languageTag));
        }

        // Sets overrideLocale as a side effect, to null when nothing is stored, which switches
        // getLocaleList back to the resource locales.
        overrideLocale = storedLocale;
        return storedLocale;
    }

    /**
     * Parses the raw stored tag without normalizing it and leaves overrideLocale alone.
     */
    public Locale getStoredLocale() {
        return parseLocale(storage.readLanguageTag());
    }

    public SharedPreferences getPreferences() {
        return storage.getSharedPreferences();
    }

    public String getStoredLanguage() {
        return storage.readLanguageTag();
    }

    public final boolean hasStoredLanguage() {
        return storage.readLanguageTag() != null;
    }

    public static void setConfigLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }

    /**
     * Writes the public locale field directly instead of going through setLocale.
     */
    public static void setLegacyConfigLocale(Configuration config, Locale locale) {
        config.locale = locale;
    }

    /**
     * Reads the single-locale configuration field, not the LocaleList.
     */
    public static Locale getConfigurationLocale(Resources resources) {
        return resources.getConfiguration().locale;
    }

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    /**
     * The first entry of the configuration's LocaleList; here it is used only for logging.
     */
    public Locale getPrimaryLocale(Resources resources) {
        return resources.getConfiguration().getLocales().get(0);
    }

    public void refreshLocale(Resources resources) {
        updateLocaleIfChanged(resources);
    }

    public final void updateLocaleIfChanged(Resources resources) {
        // While an override is in force and already applied, this returns at once, so resources
        // still carrying the old locale cannot undo the override.
        if (appliedLocale != null && overrideLocale != null && appliedLocale.toString().equals(overrideLocale.toString())) {
            return;
        }

        // Rereads the resource LocaleList, which getLocaleList uses, and recomputes the tags only
        // when its first locale differs by toString from appliedLocale.
        resourceLocales = resources.getConfiguration().getLocales();
        Locale theLocale = resourceLocales.get(0);

        if (appliedLocale == null || !appliedLocale.toString().equals(theLocale.toString())) {
            Logger.debug("language has changed from %s to %s", appliedLocale, theLocale.toString());
            updateCurrentLanguage(theLocale);
        }
    }

    /**
     * Builds language[-script][-country] with legacy codes renamed, applies languageMap, reparses
     * the result and cuts it down to the long tag by the rules below.
     */
    public final void updateCurrentLanguage(Locale locale) {
        currentLocaleTag = locale.toString();
        appliedLocale = locale;

        // A locale reporting in with country ID starts as id-ID here.
        String rawLang = normalizeLanguageCode(locale.getLanguage());

        // normalize
        if (!locale.getScript().isEmpty()) {
            rawLang = String.format("%s-%s", rawLang, locale.getScript());
        }

        if (!locale.getCountry().isEmpty()) {
            rawLang = String.format("%s-%s", rawLang, locale.getCountry());
        }

        languageTag = rawLang;

        // With pt-BR=pt in the map, pt-BR becomes pt here, so both tags end up as pt.
        languageTag = applyLanguageMap(languageTag, languageMap);

        Locale mappedLocale = Locale.forLanguageTag(languageTag);

        String localeScript = mappedLocale.getScript();
        String localeCountry = mappedLocale.getCountry();
        String languageString = normalizeLanguageCode(mappedLocale.getLanguage());

        // Examples: sr-Latn-RS gives sr-Latn, zh-Hant-TW gives zh-Hant, zh-Hant-HK stays whole,
        // de-DE stays de-DE and fr gives fr.
        String short_tag = languageString;

        /* The long tag keeps its script only for sr-Latn and the Chinese scripts (Hant, Hans),
         * script and region only for zh-Hant-HK; otherwise it is language and region.
         */
        if (languageString.equals("sr") && localeScript.equals("Latn")) {
            languageTag = short_tag + "-" + localeScript;
        } else if (languageString.equals("zh") && localeCountry.equals("HK") && localeScript.equals("Hant")) {
            languageTag = String.format("%s-%s-%s", languageString, localeScript, localeCountry);
        } else if (localeScript.equals("Hant") || localeScript.equals("Hans")) {
            languageTag = String.format("%s-%s", languageString, localeScript);
        } else if (!localeCountry.isEmpty()) {
            languageTag = String.format("%s-%s", languageString, localeCountry);
        } else {
            languageTag = languageString;
        }

        // The short tag is the mapped tag's language with the map applied once more, so a map
        // entry for the bare code also affects it.
        shortLanguage = applyLanguageMap(short_tag, languageMap);

        Logger.debug("updateCurrentLanguage called with locale: %s ; short: %s ; long:%s", currentLocaleTag, shortLanguage, languageTag);

        Logger.debug("updateCurrentLanguage locale toString %s", locale.toString());
        Logger.debug("updateCurrentLanguage locale toLanguageTag %s", locale.toLanguageTag());
    }

    /**
     * Unfiltered mode: primaryLang is the fallback, and storage's skip list for appName filters
     * the result.
     */
    public Set<String> collectLanguagesWithSet(String primaryLang, String appName, Set<String> additionalLanguageTags) {
        return collectLanguages(null, appName, primaryLang, false, additionalLanguageTags);
    }

    /**
     * Filtered mode: the app's name is the fallback, and each candidate must have an entry in the
     * app.
     */
    public Set<String> collectLanguagesFor(TranslationStore app, List<String> additionalLanguageTags) {
        return collectLanguages(app, app.getSource(), app.getName(), true, additionalLanguageTags == null ? null : new HashSet<>(additionalLanguageTags));
    }

    /**
     * Takes the candidate list, adds extra tags and filters the whole. With languageSupported only
     * tags the app has are kept; otherwise tags storage marks as skipped for source are dropped.
     * The result is a HashSet, so the priority order is lost.
     */
    public final Set<String> collectLanguages(TranslationStore app, String source, String primaryLang, boolean languageSupported, Set<String> additionalLanguageTags) {
        ArrayList<String> checkLanguages = new ArrayList<>();
        checkLanguages.addAll(app == null ? getFallbackLanguages(primaryLang) : getLanguagesFor(app));

        if (additionalLanguageTags != null && additionalLanguageTags.size() > 0) {
            for (String languageTag : additionalLanguageTags) {
                // Each extra tag is normalized and mapped, then followed by its bare language when
                // that differs: fr_CA adds fr-CA and then fr.
                languageTag = applyLanguageMap(normalizeLanguage(languageTag), languageMap);
                addIfAbsent(languageTag, checkLanguages);
                // also add the short language if it differs
                String shortTag = parseLocale(languageTag).getLanguage();
                // A tag whose bare language is empty adds nothing more.
                if (!shortTag.isEmpty()) {
                    shortTag = applyLanguageMap(shortTag, languageMap);
                    if (!shortTag.equalsIgnoreCase(languageTag)) {
                        addIfAbsent(shortTag, checkLanguages);
                    }
                }
            }
        }

        HashSet<String> filtered = new HashSet<>();

        for (String language : checkLanguages) {
            if (languageSupported) {
                if (!assertionsDisabled && app == null) {
                    throw new AssertionError();
                }
                if (!app.hasEntry(language)) {
                    continue;
                }
            } else {
                // The skip check is keyed by source together with the language.
                if (storage.isLanguageSkipped(source, language)) {
                    continue;
                }
            }
            filtered.add(language);
        }

        return filtered;
    }
}
