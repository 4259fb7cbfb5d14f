package com.sydalio.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.PreferenceGroup;
import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the SDK's runtime state and the settings read from the app manifest meta-data. Most fields
 * stay at their declared defaults until initInternal has finished, so code that runs before then
 * sees those defaults.
 */
class ALInternal {

    public String baseUrl = "https://sdkapicdn.sydalio.com";
    public String customUrl = null;


    public boolean isLocalized = false;
    public boolean active = true;

    public boolean debugLogging = false;
    public boolean draftMode = false;
    public boolean async = true;
    public boolean draftModeEnabled = true;
    public boolean convertPlaceholders = false;
    public TranslationStore settings;
    public DialogHelper dialogHelper = null;
    public String lastLocale = null;
    public LanguageMapping customFallback;

    public boolean isPending = false;

    public boolean isUpdating = false;
    public List<String> allowedHosts;


    /**
     * These are static, so every instance shares them, and the last initInternal to read the
     * matching meta-data sets them.
     */
    public static int batchSize = 20;
    public static boolean initialUpdate = true;
    public static boolean crashOnEmptyStringUpload = true;

    public ALDeviceUtil deviceUtil;
    public List<TouchListener> touchListeners = new ArrayList<>();
    public List<ScreenshotCallback<Object>> screenshotCallbacks = new ArrayList<>();
    /**
     * Starts out empty, so a get() made before a context is stored returns null.
     */
    public WeakReference<Object> contextRef = new WeakReference<>(null);
    public Handler handler = null;
    public final Handler mainHandler;

    public String appKey;
    public String apiKey;
    public List<String> ignoredKeys;
    public List<String> excludedKeys;
    public boolean firstRun;
    public boolean showIdMode = false;
    public boolean debugMode = false;
    public final HashMap<String, HashMap<String, String>> missingTranslations = new HashMap<>();
    public MissingTranslationTimer missingTimer;

    /**
     * Volatile because init may read this flag on one thread while initInternal sets it on a
     * background thread.
     */
    public volatile boolean initialized = false;

    public interface TouchListener {
        boolean isConsuming();

        void onTouch(MotionEvent event);
    }

    public interface BooleanCallback {
        void onResult(boolean result);

    }

    /**
     * A 10 s countdown with 1 s ticks. Only onFinish does any work: it sends the collected missing
     * translations in one batch.
     */
    public class MissingTranslationTimer extends CountDownTimer {

        public ALInternal owner;

        public MissingTranslationTimer(long delay,ALInternal owner) {
            super(delay, 1000);
            this.owner = owner;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // nothing
        }

        @Override
        public void onFinish() {
            int count;
            // Only the size is read under the lock. localize runs outside it, so other threads are
            // never held up waiting on the network call.
            synchronized (ALInternal.getMissingTranslations(owner)) {
                count = owner.missingTranslations.size();
            }
            if (count > 0) {
                Logger.verbose("Send missing Translations.");
                owner.localize(null, null, new SydalioCallback() {
                    @Override
                    public void onLocalizeFinished(boolean success) {
                        // The map is cleared only on success. After a failed send the entries stay
                        // in place for the next timer run.
                        if (success)
                            synchronized (ALInternal.getMissingTranslations(owner)) {
                                Logger.info("Updated missing Translations.");
                                owner.missingTranslations.clear();
                            }
                    }
                });
            }
            // This runs whether or not anything was sent, and before the localize callback has
            // arrived.
            ALInternal.setHasLoaded(owner,false);
        }
    }


    /**
     * When the provider reports a ready context, that context is passed back into init.
     */
    public final ContextProvider contextHolder = new ContextProviderImpl(new ContextCallback() {
        @Override
        public void onContextReady(Context c) {
            init(c);
        }
    });
    /**
     * This dispatcher has only the context provider. initInternal replaces it with one that also
     * has the device util, the store and the mode flags.
     */
    public Dispatcher contextWrapper = new Dispatcher(contextHolder);

    public enum LocalStringsAction {
        AL_LOCAL_STRINGS_ACTION_COLLECT_MISSING,
        AL_LOCAL_STRINGS_ACTION_TAG
    }

    public interface LocalStringsListener {
        boolean isReady();

        void onEvent(String action, HashMap<String, String> info);

        void addKey(String key);
    }

    /**
     * Blocks the caller until isReady() holds. Work runs on a background thread when async is set,
     * and inline otherwise. A second call skips all setup and only refreshes resources for the
     * given context.
     */
    public void init(Context _context) {
        Logger.verbose("Sydalio init");

        if (initialized) {
            Logger.verbose("Sydalio already initialized");
            updateResources(_context);
            return;
        }

        // A null context makes this return before the logger or the provider is touched. Nothing
        // is initialized in that case.
        if (_context == null) {
            Logger.error("Error 162 - context can not be null");
            return;
        }

        if (ALDeviceUtil.isUnitTestRunning())
            Logger.init(_context, false);
        else
            Logger.init(_context);

        contextHolder.setContext(_context);

        if (async) {
            postBackground(initTask);
        } else {
            initTask.run();
        }

        // just wait for finish
        synchronized (initTask) {
            try {
                // The loop re-checks isReady() after every wake, so a spurious wakeup goes back to
                // waiting.
                while (!isReady()) {
                    initTask.wait();
                }
            } catch (InterruptedException e) {
                Logger.info("Init interrupted: " + e.getMessage());
                // If the wait is interrupted, initialization finishes synchronously on the calling
                // thread. initInternal's own guard stops it from running twice.
                if (!isReady()) {
                    try {
                        // never taken; lets the catch below name the checked exception
                        if (false) {
                            throw (InitializationException) null;
                        }
                        initInternal(_context);
                    } catch (InitializationException e2) {
                        Logger.error("Error 173a - Sydalio initialization went wrong: " + e.getClass().getSimpleName() + " msg: " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                Logger.error("Error 173 - Sydalio initialization went wrong: " + e.getClass().getSimpleName() + " msg: " + e.getMessage());
            }
        }
    }

    /**
     * Synchronized, and it returns at once if initialized is already set. Each manifest setting
     * below is read in its own try block, so one that is missing or malformed never stops the
     * others from being read.
     */
    public final synchronized void initInternal(Context _context) {
        Logger.verbose("Sydalio _init");

        if (initialized) {
            Logger.debug("Sydalio.init called twice.");
            return;
        }

        try {
            ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                // firstRun changes only when the key is present. Without the key it keeps its
                // previous value.
                if (ai.metaData.containsKey("SydalioRobolectricEnabled")) {
                    firstRun = ai.metaData.getBoolean("SydalioRobolectricEnabled");
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioRobolectricEnabled", firstRun);
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        // In testing mode the flag is set and the method returns here. deviceUtil, settings,
        // dialogHelper and the key lists all stay null, so later code must not assume they exist.
        if (ALDeviceUtil.isTestingMode(firstRun)) {
            initialized = true;
            Logger.info("Unit tests are running! Sydalio returns local strings only.");
            return ;
        }
        dialogHelper = new SharedPrefsStorage(_context);
        try {
            ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

            String se = null;
            if (ai.metaData != null) {
                se = ai.metaData.getString("SydalioLanguageFallback");
            }

            if (se != null) {
                appKey = se;
                Logger.info("Sydalio Setting found: %s value: %s", "SydalioLanguageFallback", (isSystemLocale() ? "system" : "sydalio"));
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        try {
            ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);


            if (ai.metaData != null) {
                // getInt gives 0 for a missing key. The > 0 test therefore skips the lookup both
                // when the key is absent and when it holds no resource id.
                int resId = ai.metaData.getInt("SydalioCustomLanguageFallback");
                if (resId > 0) {
                    try {
                        XmlResourceParser resource = _context.getResources().getXml(resId);
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioCustomLanguageFallback", _context.getResources().getResourceEntryName(resId));
                        if (resource != null) {
                            customFallback = LanguageMapping.fromXml(resource);
                        }
                    } catch (Resources.NotFoundException ignore) {
                        Logger.warn("%s not found", "SydalioCustomLanguageFallback");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }





        deviceUtil = new ALDeviceUtil(contextHolder, isSystemLocale(), customFallback);


        // ViewPump.init replaces the global configuration. Interceptors registered earlier are
        // copied in after the four localizing ones so they are kept. Without this loop they would
        // be dropped.
        List<Interceptor> interceptors = ViewPump.get().interceptors();
        ViewPump.Builder builder = ViewPump.builder()
                .addInterceptor(new TextLocalizeInterceptor())
                .addInterceptor(new ViewLocalizeInterceptor())
                .addInterceptor(new BottomNavigationInterceptor())
                .addInterceptor(new MenuLocalizeInterceptor());
        for (int i = 0; i < interceptors.size(); i++) {
            builder.addInterceptor(interceptors.get(i));
        }
        ViewPump.init(builder.build());


        Logger.info("Version: %s", Sydalio.sdkVersion());

        allowedHosts = new ArrayList<>();
        allowedHosts.add("cloud-host.example");
        allowedHosts.add("dev-host.example");

        // 10000 ms before the missing-translation batch is sent.
        missingTimer = new MissingTranslationTimer(10000, this);

        if ((!ALDeviceUtil.isUnitTestRunning())) {
            // WebView content debugging is switched on only for debuggable builds, and never while
            // unit tests run.
            if ((_context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                if (!ALDeviceUtil.isUnitTestRunning()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WebView.setWebContentsDebuggingEnabled(true);
                        }
                    }, 0);
                }
            }
        }


        try {
            ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                String ll = ai.metaData.getString("SydalioLogLevel");
                if (ll != null) {
                    Logger.setLogLevel(ll);
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioLogLevel", ll);
                }
            }
        } catch (Exception e) {
            Logger.debug("Error 18 - getting loglevel. %s", e.getMessage());
        }

        try {
            ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

            if (ai.metaData != null && ai.metaData.containsKey("SydalioConvertPlaceholders")) {
                Boolean value = ai.metaData.getBoolean("SydalioConvertPlaceholders");
                Logger.info("Sydalio Setting found: %s value: %s", "SydalioConvertPlaceholders", value);
                convertPlaceholders = value;
            }
        } catch (Exception ignore) {
        }

        Logger.debug("LogLevel: %d", Logger.getLogLevel());

        // Draft mode is settled here, before the store and dispatcher are built, because the
        // dispatcher receives isEditing() as it stands at that moment.
        setDraftMode(isInDraftMode());

        try {
            // If this throws, settings stays null. An error dialog is scheduled, and the
            // store-dependent block below is skipped.
            settings = new ALDatabase(_context, deviceUtil, debugLogging, deviceUtil.getDelegate(), convertPlaceholders);
        } catch (InitializationException e) {
            scheduleInitError(deviceUtil.getCurrentActivity(), e);
            Logger.error(e.getMessage(), e);
        }

        contextWrapper = new Dispatcher(contextHolder, deviceUtil, settings, showIdMode, debugLogging, isEditing());

        contextWrapper.getString(_context, "Sydalio_DBTest_1337", null, new Object[0]);

        if (ALDeviceUtil.getLanguageEntries() != null) {
            for (ProjectModule module : ALDeviceUtil.getLanguageEntries()) {
                Logger.info("Plugin version: %s Module: '%s'", module.version, module.name);
            }
        }

        if (!(ALDeviceUtil.allSdkVersionsMatch() && ALDeviceUtil.allSdkVersionsCurrent())) {
            if (ALDeviceUtil.getLanguageEntries() != null) {
                Logger.warn("All Modules should use the same Sydalio plugin version!");
            }
            Logger.warn("Sydalio SDK version and Sydalio plugin version should be equal!");
        }


        // Everything in this block depends on a usable store. When it is skipped, ignoredKeys and
        // excludedKeys stay null.
        if (settings != null && settings.isAvailable()) {

            ignoredKeys = new ArrayList<>();
            excludedKeys = new ArrayList<>();

            apiKey = ALDeviceUtil.findResourcePackage(ALDeviceUtil.getLanguageData());
            // When no package is found from the language data, the application's own package name
            // is tried next.
            if (apiKey == null) {
                apiKey = ALDeviceUtil.findResourcePackage((_context.getApplicationContext()).getPackageName());
            }

            if (!isDraftActive() && !(deviceUtil.isDebuggerConnected())) {
                Logger.info("Strings will NOT be uploaded. Neither the debugger is connected nor the app is in draft mode!");
            }

            Logger.verbose("App is in debug mode: %s", deviceUtil.isDebuggerConnected());
            Logger.verbose("App is in showIdMode: %s", showIdMode);
            Logger.verbose("App is in draftMode: %s", debugLogging);

            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                String keys = null;
                if (ai.metaData != null) {
                    keys = ai.metaData.getString("SydalioUpdateGroups");
                }

                // The value is a comma-separated list. Each item is trimmed and repeats are
                // dropped. For example "a, b,a," becomes [a, b], because split drops the trailing
                // empty item.
                if (keys != null && keys.length() > 0) {
                    String[] split = keys.split(",");
                    for (String str : split) {
                        String tmp = str.trim();
                        if (!ignoredKeys.contains(tmp)) {
                            ignoredKeys.add(tmp);
                        }
                    }
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioUpdateGroups", keys);
                }
            } catch (Exception e) {
                Logger.debug("Error trying to read SydalioUpdateGroups. %s", e.getMessage());
            }

            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                String keys = null;
                if (ai.metaData != null) {
                    keys = ai.metaData.getString("SydalioUpdateLanguages");
                }

                if (keys != null && keys.length() > 0) {
                    String[] split = keys.split(",");
                    for (String str : split) {
                        String tmp = str.trim();
                        if (!excludedKeys.contains(tmp)) {
                            excludedKeys.add(tmp);
                        }
                    }
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioUpdateLanguages", keys);
                }
            } catch (Exception e) {
                Logger.debug("Error trying to read SydalioUpdateLanguages. %s", e.getMessage());
            }

            // The URL is reset before the override is read. An exception during the read also
            // falls back to this default.
            baseUrl = "https://sdkapicdn.sydalio.com";
            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                if (ai.metaData != null) {
                    String host = ai.metaData.getString("SydalioHost");
                    if (host != null) {
                        baseUrl = host;
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioHost", baseUrl);
                    }
                }
            } catch (Exception e) {
                baseUrl = "https://sdkapicdn.sydalio.com";
            }

            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                if (ai.metaData != null) {
                    String host = ai.metaData.getString("SydalioProxyHost");
                    if (host != null) {
                        customUrl = host;
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioProxyHost", customUrl);
                    }
                }
            } catch (Exception e) {
                customUrl = null;
            }


            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                Boolean uw = null;
                if (ai.metaData != null) {
                    // getBoolean gives false when the key is missing. uw is therefore never null
                    // here, and an absent key sets draftMode to false.
                    uw = ai.metaData.getBoolean("SydalioTranslateWebViews");
                }

                if (uw != null && uw != draftMode) {
                    draftMode = uw;
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioTranslateWebViews", draftMode);
                }
            } catch (PackageManager.NameNotFoundException ignore) {
            }

            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                // Unlike the reads around it, this one checks containsKey first. An absent key
                // leaves active unchanged.
                if (ai.metaData != null && ai.metaData.containsKey("SydalioPersistentSetLanguage")) {
                    boolean st = ai.metaData.getBoolean("SydalioPersistentSetLanguage");
                    if (st != active) {
                        active = st;
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioPersistentSetLanguage", st);
                    }
                }
            } catch (PackageManager.NameNotFoundException ignore) {
            }

            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                Boolean uw = null;
                if (ai.metaData != null) {
                    // An absent key reads as false, the same as in the draft-mode read above.
                    uw = ai.metaData.getBoolean("SydalioListenOnLayoutChange");
                }

                if (uw != null && uw != isPending) {
                    isPending = uw;
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioListenOnLayoutChange", isPending);
                }
            } catch (Exception ignore) {
            }

            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                Boolean uw = null;
                if (ai.metaData != null) {
                    uw = ai.metaData.getBoolean("SydalioLogGetString");
                }

                if (uw != null && uw != isUpdating) {
                    isUpdating = uw;
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioLogGetString", isUpdating);
                }
            } catch (Exception ignore) {
            }

            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                Boolean uw = null;
                if (ai.metaData != null) {
                    uw = ai.metaData.getBoolean("SydalioLogPrintError");
                }

                if (uw != null && uw != Logger.isPrintError()) {
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioLogPrintError", uw);
                    Logger.setPrintError(uw);
                }
            } catch (Exception ignore) {
            }

            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                if (ai.metaData != null && ai.metaData.containsKey("SydalioInitialUpdate")) {
                    Boolean iu = ai.metaData.getBoolean("SydalioInitialUpdate");
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioInitialUpdate", iu);
                    initialUpdate = iu;
                }
            } catch (Exception ignore) {
            }

            try {
                // This lookup uses the context's own package name, not the one from the provider.
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(_context.getPackageName(), PackageManager.GET_META_DATA);

                if (ai.metaData != null && ai.metaData.containsKey("SydalioCrashOnEmptyStringUpload")) {
                    Boolean iu = ai.metaData.getBoolean("SydalioCrashOnEmptyStringUpload");
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioCrashOnEmptyStringUpload", iu);
                    crashOnEmptyStringUpload = iu;
                }
            } catch (Exception ignore) {
            }

            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                if (ai.metaData != null && ai.metaData.containsKey("SydalioDraftModeEnabled")) {
                    Boolean iu = ai.metaData.getBoolean("SydalioDraftModeEnabled");
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioDraftModeEnabled", iu);
                    draftModeEnabled = iu;
                }
            } catch (Exception ignore) {
            }

            // With no language data and a React Native or Flutter module present, isLocalized is
            // forced to true and the manifest flag is never read.
            if (!ALDeviceUtil.hasLanguageData() && (ALDeviceUtil.isReactNativeModulePresent() || ALDeviceUtil.isFlutterPluginPresent())) {
                // Maybe vanilla react native app??? || flutter app
                isLocalized = true;
                Logger.info("Skipping allow strings because vanilla React Native or Flutter app");
            } else {
                try {
                    ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                    Boolean iu = null;
                    if (ai.metaData != null) {
                        iu = ai.metaData.getBoolean("SydalioSkipAllowStrings");
                    }

                    if (iu != null && iu != isLocalized) {
                        isLocalized = iu;
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioSkipAllowStrings", iu);
                    }
                } catch (Exception ignore) {
                }
            }

            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);

                if (ai.metaData != null) {
                    // getString returns null when the key is absent. The comparison then throws,
                    // the catch below logs it, and lastLocale keeps its value.
                    String keys = ai.metaData.getString("SydalioTagLocalStringsPrefix");
                    if (!keys.equalsIgnoreCase(lastLocale)) {
                        lastLocale = keys;
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioTagLocalStringsPrefix", keys);
                    }
                }
            } catch (Exception e) {
                Logger.debug("Error trying to read SydalioUploadStringsTagPrefix. %s", e.getMessage());
            }
            Logger.verbose("Current Language: %s", deviceUtil.getLanguageTag());

        }

        // Exactly one swipe detector is added on each run. Its argument depends only on whether
        // the device is an emulator.
        if (ALDeviceUtil.isEmulator()) {
            touchListeners.add(new SwipeDetector(1));
        } else {
            touchListeners.add(new SwipeDetector(2));
        }
        screenshotCallbacks.add(new ScreenshotCallback<Object>() {
            @Override
            public void execute(Object context) {
                Logger.debug("Executing gesture callback - toggleOverlay");
                ALInternal.toggleOverlay(ALInternal.this);
            }
        });

        // apply() writes asynchronously. The stored flag may reach disk after initialized is set.
        SharedPreferences pref = deviceUtil.getPreferences();
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("SydalioInitHasRun", true);
        e.apply();

        Logger.verbose("_init done");
        // This is set last, so the early-return guards only trip once every field above has been
        // assigned.
        initialized = true;

    }


    /**
     * Installs the toolbar, then tags its first child with the title's string id. A child that is
     * already tagged makes the method return without changing the title.
     */
    public void setNativeActionBar(Activity a, android.widget.Toolbar t) {
        try {
            a.setActionBar(t);
            View v = t.getChildAt(0);
            if (v != null && v.getTag(R.id.SYDALIO_TEXT_STRINGID_KEY) != null) {
                return;
            }

            int titleId = -1;
            try {
                // The activity's own label is tried first and the application label second. A
                // labelRes of 0 means no label is declared.
                titleId = a.getPackageManager().getActivityInfo(a.getComponentName(), 0).labelRes;
            } catch (Exception ignore) {
            }
            try {
                if (titleId <= 0) {
                    titleId = a.getPackageManager().getApplicationInfo(a.getPackageName(), 0).labelRes;
                }
            } catch (Exception ignore) {
            }

            if (titleId <= 0) {
                return;
            }

            setActivityTitle(a, titleId);
            // Only a TextView child gets the tag. The title is set whatever the child type.
            if (v instanceof TextView) {
                v.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, contextHolder.getStringId(a, titleId));
            }
        } catch (Exception e) {
            Logger.error("Sydalio: setNativeActionBar failed. ", e);
        }
    }

    public void localizePreferences(int instance_id, final Object preferences) {
        // Anything that is not a PreferenceGroup, null included, goes to the support-library path.
        if (preferences instanceof PreferenceGroup) {
            Logger.info("localize Preferences!");
            localizePreferenceGroup(instance_id, (PreferenceGroup) preferences);
        } else {
            Logger.info("localize SupportPreferences!");
            localizeSupportPreferences(instance_id, preferences);
        }
    }

    /**
     * When context is null it retries with the current activity, not the original context. Retries
     * are rescheduled while count <= 3, so starting from 1 there are at most four attempts (counts
     * 1 to 4) before it gives up.
     */
    public final void showInitError(final Context context, final int count, final InitializationException error) {
        Logger.debug("showNotInitializedError called, count: " + count);
        if (context == null) {
            Logger.error("Failed to show error dialog! count: " + count);
            if (count <= 3)
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showInitError(deviceUtil.getCurrentActivity(), count + 1, error);
                    }
                }, 2);

            return;
        }

        AlertDialog.Builder dlg = new AlertDialog.Builder(context);
        // Only the not-enough-space error gives a cancelable dialog with an OK button. Every other
        // error shows one that cannot be cancelled and has no buttons.
        if (error instanceof NotEnoughSpaceException) {
            dlg.setCancelable(true);
            dlg.setMessage(contextHolder.getString(context, R.string.ID_SYDALIO_SETTINGS_FILE_MEMORY_ERROR));
            dlg.setTitle(contextHolder.getString(context, R.string.ID_SYDALIO_TITLE_NOT_ENOUGH_SPACE));
            dlg.setPositiveButton("OK", null);

        } else {
            dlg.setCancelable(false);
            dlg.setMessage(contextHolder.getString(context, R.string.ID_SYDALIO_SETTINGS_FILE_OUTDATED));
            dlg.setTitle(contextHolder.getString(context, R.string.ID_SYDALIO_TITLE_ERROR));

        }
        dlg.show();
    }



    /**
     * The dialog is posted, not shown inline, so the error raised during initialization is
     * displayed from the posted runnable. It starts at count 1.
     */
    public final void scheduleInitError(final Context context, final InitializationException e) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showInitError(context, 1, e);
            }
        }, 0);
    }

}
