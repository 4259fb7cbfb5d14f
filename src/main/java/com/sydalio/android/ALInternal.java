/*
 * Runs the Android side of a localization SDK. A one-time initialization reads manifest settings,
 * installs ViewPump interceptors and builds the TranslationStore in settings and the Dispatcher in
 * contextWrapper. Those two then translate texts, hints, menus, toolbars, dialogs and preferences.
 * update builds a signed JSON request from groups, languages and queued missing strings, runs it
 * on a background HandlerThread and loads the reply into settings. In draft or debug use, local
 * resource strings that differ from the defaults are queued in missingTranslations and sent in
 * batches by a ten-second timer. Screens are uploaded with the on-screen bounds of their strings,
 * and touch gestures toggle a draft overlay.
 */
package com.sydalio.android;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.DialogPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.webkit.WebView;
import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;
import java.util.HashMap;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.Map;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import com.sydalio.android.util.ResponseReader;
import java.util.Collections;
import java.util.Iterator;
import android.view.MenuInflater;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import android.graphics.PointF;

/**
 * One object holds both the configuration read at initialization and the runtime state used by the
 * translation, upload and gesture paths. getInstance keeps a shared one, but the constructor is
 * public and further instances can be made. The static accessors near the end take the instance as
 * an explicit argument, so anonymous classes and outside callers can reach fields through them.
 * Many paths read settings and deviceUtil, which stay null until initInternal fills them.
 */
class ALInternal {
    /**
     * Store of downloaded translations and project data, created in initInternal as an ALDatabase.
     * It stays null before initialization and also when that constructor throws
     * InitializationException. update, the uploads, the string collection and the draft dialog all
     * read it.
     */
    public TranslationStore settings;
    /**
     * When the provider receives a context it calls back into init, so handing a context to the
     * provider is enough to start initialization. It is declared before contextWrapper because the
     * initial Dispatcher takes it as its constructor argument.
     */
    public final ContextProvider contextHolder = new ContextProviderImpl(new ContextCallback()
    {
        @Override
        public void onContextAvailable(Context ctx) {
            ALInternal.this.init(ctx);
        }
    });
    /**
     * Starts as a Dispatcher built from the context provider alone, so the field is not null
     * before initialization. initInternal replaces it with one that also carries deviceUtil,
     * settings and the draft and show-id flags of that moment.
     */
    public Dispatcher contextWrapper = new Dispatcher(contextHolder);
    public boolean disableFont = false;
    /**
     * Read by checkKey(String) as its active flag, so false makes every key check fail.
     * initInternal overwrites it from SydalioPersistentSetLanguage, but only when the manifest
     * actually contains that key.
     */
    public boolean active = true;
    /**
     * Package prefix for the generated array class that findArrayName loads: a package p makes it
     * load p.R$array.
     */
    public String packageName;

    /**
     * Proxy host from SydalioProxyHost. When set, localize sends its request there first and uses
     * baseUrl only after that request reports failure.
     */
    public String customUrl = null;
    public WeakReference<Object> contextRef = new WeakReference<>(null);
    /**
     * Set by collectStrings when it meets a view whose class name contains AndroidComposeView.
     * uploadScreen reads it through isRunning to decide whether to ask for OCR.
     */
    public boolean composeSeen;

    public interface BooleanCallback {
        void onResult(boolean value);
    }

    /**
     * One text found on screen: its key, the value shown and its screen bounds in pixels. Bounds
     * stay -1 when no view is involved, as for keys added in captureScreenshotOfView, and
     * uploadScreen sends them unchanged. A null or empty key marks text with no known resource
     * key; uploadScreen then sends its text instead of a key.
     */
    public class StringPosition {
        public String key;
        public String value;
        public int    x = -1;
        public int    y = -1;
        public int    width = -1;
        public int    height = -1;

        public StringPosition(String k) {
            key = k;
            value = null;
        }

        public StringPosition(String k, String v) {
            key = k;
            value = v;
        }

        public StringPosition(String k, String v, int x, int y, int width, int height) {
            key = k;
            value = v;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            String newLine = System.getProperty("line.separator");
            return this.getClass().getSimpleName() + newLine +
                    "key : " + key + newLine +
                    "value : " + value + newLine +
                    "x : " + x + newLine +
                    "y : " + y + newLine +
                    "width : " + width + newLine +
                    "height : " + height;
        }
    }

    // creates the on-screen bounds of a view together with its key and value
    public final StringPosition createTextBounds(String key, String value, View item) {
        int[] location = new int[2];
        // getLocationOnScreen fills x and then y in absolute screen coordinates, so bounds taken
        // from different windows share one frame. Width and height are the view's laid-out size,
        // which is 0 before layout.
        item.getLocationOnScreen(location);
        int width = item.getWidth();
        int height = item.getHeight();
        int x = location[0];
        int y = location[1];

        StringPosition bounds = new StringPosition(key, value, x, y, width, height);
        return bounds;
    }

    /**
     * Cleared by the first update that gets a 200 reply, which then runs syncLocalStrings once
     * with both actions; later updates skip that step. Being static, this once-only rule covers
     * every instance in the process.
     */
    public static boolean enabled = true;
    /**
     * Set from SydalioInitialUpdate when that manifest key is present. Being static, the value
     * applies to every instance.
     */
    public static boolean initialUpdate = true;

    public HandlerThread ht = null;

    /**
     * Server root for the requests built here. The sydalio.baseUrl system property overrides the
     * built-in default, and initInternal lets a SydalioHost manifest value override both.
     */
    public String baseUrl 		= System.getProperty("sydalio.baseUrl", "https://sdkapicdn.sydalio.com");
    /**
     * Filled in initInternal with two fixed host entries. isAllowedHost matches URL hosts against
     * it, and while it is null every URL is rejected.
     */
    public List<String> allowedHosts;

    public void showDraftModeDialog(Activity activity) {
        // The constructor leaves mainHandler null under unit tests, so UI work such as this dialog
        // is refused before anything tries to post to it.
        if (ALDeviceUtil.isUnitTestRunning()) {
            Logger.warn("Warning 28 - Draft Mode Dialog not available for unit tests.");
            return;
        }
        getDraftModeDialog().showDraftModeDialog(activity);
    }

    public boolean checkKey(String key) {
        // Passes the active field as the flag, so a false active makes every key check fail
        // whatever the key.
        return checkKey(key, active);
    }

    public MaterialAlertDialogBuilder setDialogMessage(MaterialAlertDialogBuilder builder, int resourceId) {
        return builder.setMessage(contextWrapper.getString(builder.getContext(), resourceId));
    }

    /**
     * An Integer title is taken as a string resource id. It is translated, and the toolbar's first
     * child, when it is a TextView, is tagged with the resource name so that collectStrings
     * reports its key. A CharSequence is set unchanged, other types are ignored, and any exception
     * is logged with the title left as it was.
     */
    public void setNativeActionBarTitle(android.widget.Toolbar toolbar, Object title) {
        try {
            View childAt = toolbar.getChildAt(0);
            if (title instanceof Integer) {
                toolbar.setTitle(contextWrapper.getString(toolbar.getContext(), ((Integer) title).intValue()));
                if (childAt instanceof TextView) {
                    childAt.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY,
                            contextHolder.getResourceName(toolbar.getContext(), ((Integer) title).intValue()));
                }
            } else if (title instanceof CharSequence) {
                toolbar.setTitle((CharSequence) title);
            }
        } catch (Exception e) {
            Logger.error("Linguo: setNativeActionBarTitle failed. ", e);
        }
    }

    /**
     * Returns null instead of the builder when the string lookup or the setter throws, so chained
     * calls on the result must expect null.
     */
    public MaterialAlertDialogBuilder setDialogNegativeButton(MaterialAlertDialogBuilder builder, int resourceId,
            DialogInterface.OnClickListener listener) {
        try {
            return builder.setNegativeButton(contextWrapper.getString(builder.getContext(), resourceId), listener);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AppCompat counterpart of setNativeActionBarTitle with the same rules: an Integer id is
     * translated and tagged on the first child, text is set as given, other types are ignored, and
     * failures are only logged.
     */
    public void setSupportActionBarTitle(Toolbar toolbar, Object title) {
        try {
            View childAt = toolbar.getChildAt(0);
            if (title instanceof Integer) {
                toolbar.setTitle(contextWrapper.getString(toolbar.getContext(), ((Integer) title).intValue()));
                if (childAt instanceof TextView) {
                    childAt.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY,
                            contextHolder.getResourceName(toolbar.getContext(), ((Integer) title).intValue()));
                }
            } else if (title instanceof CharSequence) {
                toolbar.setTitle((CharSequence) title);
            }
        } catch (Exception e) {
            Logger.error("Linguo: setSupportActionBarTitle failed. ", e);
        }
    }

    // maps a MotionEvent action code to its constant name
    public String getMotionActionName(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return "ACTION_DOWN";
            case MotionEvent.ACTION_UP:
                return "ACTION_UP";
            case MotionEvent.ACTION_MOVE:
                return "ACTION_MOVE";
            case MotionEvent.ACTION_CANCEL:
                return "ACTION_CANCEL";
            case MotionEvent.ACTION_POINTER_DOWN:
                return "ACTION_POINTER_DOWN";
            case MotionEvent.ACTION_POINTER_UP:
                return "ACTION_POINTER_UP";
            default:
                return null;
        }
    }

    public void applyToolbarSubtitle(Object toolbar, Object subtitle) {
        // Routes by toolbar class: the AppCompat toolbar and the framework toolbar each get their
        // own setter. Any other object is ignored without a log.
        if (toolbar instanceof Toolbar) {
            setSupportActionBarSubtitle((Toolbar) toolbar, subtitle);
        } else if (toolbar instanceof android.widget.Toolbar) {
            setActionBarSubtitle((android.widget.Toolbar) toolbar, subtitle);
        }
    }

    // looks up the name of the generated array resource whose entries equal the given ones
    public final String findArrayName(CharSequence[] entries) {
        // Returns the first array resource whose current entries equal the given ones element by
        // element (Arrays.equals). It returns null when entries is null, when the R$array class
        // cannot be loaded, or when no array matches.
        if (entries == null) {
            return null;
        }
        String className = packageName + ".R$array";
        Class<?> arrayClass = null;
        try {
            arrayClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // the app has no array resources
        }
        if (arrayClass != null) {
            for (Field field : arrayClass.getFields()) {
                String name = field.getName();
                // Only names that ALDeviceUtil.isExcludedLanguage accepts are compared. Fields
                // that cannot be read are skipped.
                if (ALDeviceUtil.isExcludedLanguage(name)) {
                    try {
                        int resourceId = field.getInt(arrayClass);
                        // A field value whose resource name differs from the field name is treated
                        // as stale and replaced by 0 before the comparison.
                        if (!name.equals(contextHolder.getResourceName(resourceId))) {
                            resourceId = 0;
                        }
                        if (Arrays.equals(entries, contextHolder.getStringArray(null, resourceId))) {
                            return name;
                        }
                    } catch (Exception e) {
                        // skip fields that cannot be read
                    }
                }
            }
        }
        return null;
    }

    public final void applyListPreferenceTranslation(Object context, Object preference, PreferenceTranslation translation)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Works by reflection, so any preference class with public setEntries(CharSequence[]) and
        // setDialogTitle(CharSequence) methods fits. A missing method surfaces to the caller as
        // NoSuchMethodException. Entries come from the translated string array, and the title key
        // becomes the dialog title.
        if (translation.getEntries() != null) {
            preference.getClass().getMethod("setEntries", CharSequence[].class).invoke(preference,
                    new Object[]{contextWrapper.getStringArray(context, translation.getEntries())});
        }
        if (translation.getTitle() != null) {
            preference.getClass().getMethod("setDialogTitle", CharSequence.class).invoke(preference,
                    contextWrapper.getFormattedString(context, translation.getTitle(), "", new Object[0]));
        }
    }

    public final String buildMenuText(Menu menu) {
        // Concatenates titles in pre-order, each item followed by its submenu, with no separator:
        // items A (holding A1 and A2) and B give AA1A2B. A null title adds the text null through
        // string concatenation.
        String text = "";
        int size = menu.size();
        for (int i = 0; i < size; i++) {

            MenuItem item = menu.getItem(i);
            text = text + item.getTitle();

            if (item.hasSubMenu()) {
                text = text + buildMenuText(item.getSubMenu());
            }
        }

        return text;
    }

    public final List<MenuItem> flattenMenuItems(Menu menu) {
        // Same pre-order as buildMenuText: A (holding A1 and A2) followed by B gives [A, A1, A2,
        // B]. collectStrings relies on this order when it pairs navigation rows with menu items.
        List<MenuItem> flattened = new ArrayList<MenuItem>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            flattened.add(item);
            if (item.hasSubMenu()) {
                flattened.addAll(flattenMenuItems(item.getSubMenu()));
            }
        }
        return flattened;
    }

    public static List<MenuItem> flattenMenuItems(ALInternal internal, Menu menu) {
        return internal.flattenMenuItems(menu);
    }

    public static boolean setComposeSeen(ALInternal internal, boolean seen) {
        internal.composeSeen = seen;
        return seen;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean setEnabled(boolean value) {
        enabled = value;
        return value;
    }

    public final void uploadScreenshot(final String tag, final List<String> screenShotUrls, final boolean deleteExistingJson, final String subDirectory, final ScreenshotCallback<Boolean> finishCallback) {
        // The last four arguments go on by position to captureScreenshotOfView. There the list
        // becomes its extra keys, the boolean reaches uploadScreen as the OCR request, and the
        // string is parsed as a JSON list of extra string positions. A null or empty tag fails the
        // callback at once.
        Logger.debug("captureScreenshotNoCheck called with parameters screenTag: %s", tag);
        if(tag==null || tag.isEmpty()){
            Logger.error("No tag supplied! Supply a screen tag to upload a screenshot.");
            if (finishCallback != null){
                finishCallback.execute(false);
            }
            return;
        }

        // Views are captured on the main thread, so a call from any other thread is reposted to
        // the main looper with no delay. In that case the visible windows are read inside the
        // runnable, on the main thread, not on the calling thread.
        if(Looper.getMainLooper().getThread() != Thread.currentThread()){
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ALInternal.accessCaptureScreenshot(ALInternal.this, ALDeviceUtil.getVisibleWindowViews(), tag, screenShotUrls, deleteExistingJson, subDirectory, finishCallback);
                }
            }, 0L);
        }
        else{
            captureScreenshotOfView(ALDeviceUtil.getVisibleWindowViews(), tag, screenShotUrls, deleteExistingJson, subDirectory, finishCallback);
        }
    }

    public void localizeBottomNavigationMenu(int resourceId, Menu menu) {
        // The false flag only suppresses a debug log in localizeMenu(String, Menu, boolean);
        // submenus are still localized there.
        Logger.info("localize BottomNavigationMenu!");
        localizeMenu(resourceId, menu, false);
    }

    public void localizeMenu(int resourceId, Menu menu, boolean recursive) {
        // Turns the menu resource id into its resource name, which is the key under which
        // languageStore keeps menu entries.
        localizeMenu(contextHolder.getResourceName(resourceId), menu, recursive);
    }

    public final boolean isAllowedHost(String url) {
        String host;
        // A malformed URL is logged and its host treated as empty, and that empty host is then
        // checked against the list like any other.
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            Logger.error("Error 163 - Could not build url from host: %s", url, e);
            host = "";
        }
        List<String> hosts = allowedHosts;
        if (hosts != null) {
            for (String allowedHost : hosts) {
                if (hostMatches(host, allowedHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hostMatches(String host, String allowedHost) {
        // An entry that begins with a dot matches any host ending in it. Any other entry must
        // equal the host or appear after a dot at its end: for the entry b.c, the hosts b.c and
        // a.b.c match but ab.c does not, because the dot is required.
        if (allowedHost.isEmpty() || allowedHost.startsWith(".")) {
            return host.endsWith(allowedHost);
        }
        return host.equals(allowedHost) || host.endsWith("." + allowedHost);
    }

    public void localizePreferences(int resourceId, PreferenceGroup p) {
        // Each child is looked up by the resource name of the preference XML and the child's key.
        // Only the texts whose keys the translation holds are set, and the others keep their
        // inflated values. Child groups are walked recursively, and a child with no translation
        // only logs a warning.
        Context context = p.getContext();
        for(int i = 0; i < p.getPreferenceCount(); i++) {
            Preference curPref = p.getPreference(i);
            if (curPref instanceof PreferenceGroup) {
                localizePreferences(resourceId, (PreferenceGroup)curPref);
            }

            PreferenceTranslation alp = ALDeviceUtil.languageStore.getPreferenceTranslation(
                    contextHolder.getResourceName(p.getContext(), resourceId), curPref.getKey());

            if (alp != null) {

                String et = alp.getTitle();
                if (et != null) {
                    curPref.setTitle(contextWrapper.getFormattedString(context, et, null, new Object[0]));
                }

                String es = alp.getSummary();
                if (es != null) {
                    curPref.setSummary(contextWrapper.getFormattedString(context, es, null, new Object[0]));
                }

                // Dialog texts apply to every DialogPreference. The two list types then also get
                // their entries, and their dialog title is set again from the title key, so for
                // them the title wins over the dialog title whenever both keys are present.
                if (curPref instanceof DialogPreference) {
                    DialogPreference dialogPref = (DialogPreference) curPref;

                    String eds = alp.getDialogMessage();
                    if (eds != null) {
                        dialogPref.setDialogMessage(contextWrapper.getFormattedString(context, eds, null, new Object[0]));
                    }
                    String ed = alp.getDialogTitle();
                    if (ed != null) {
                        dialogPref.setDialogTitle(contextWrapper.getFormattedString(context, ed, null, new Object[0]));
                    }
                    String pt = alp.getNegativeButtonText();
                    if (pt != null) {
                        dialogPref.setNegativeButtonText(contextWrapper.getFormattedString(context, pt, null, new Object[0]));
                    }
                    String pm = alp.getPositiveButtonText();
                    if (pm != null) {
                        dialogPref.setPositiveButtonText(contextWrapper.getFormattedString(context, pm, null, new Object[0]));
                    }

                    if (curPref instanceof ListPreference) {
                        ListPreference listPref = (ListPreference) curPref;
                        String ec = alp.getEntries();
                        if (ec != null) {
                            listPref.setEntries(contextWrapper.getStringArray(context, ec));
                        }
                        String et2 = alp.getTitle();
                        if (et2 != null) {
                            String ret = contextWrapper.getFormattedString(context, et2, "", new Object[0]);
                            dialogPref.setDialogTitle(ret);
                        }
                    }  else if (curPref instanceof MultiSelectListPreference) {
                        MultiSelectListPreference multiSelectListPref = (MultiSelectListPreference) curPref;
                        String ec = alp.getEntries();
                        if (ec != null) {
                            multiSelectListPref.setEntries(contextWrapper.getStringArray(context, ec));
                        }
                        String et2 = alp.getTitle();
                        if (et2 != null) {
                            String ret = contextWrapper.getFormattedString(context, et2, "", new Object[0]);
                            dialogPref.setDialogTitle(ret);
                        }
                    }

                } else if (curPref instanceof  TwoStatePreference) {
                    // Two-state preferences get their on and off summaries; switches also get
                    // their on and off labels.
                    TwoStatePreference twoStatePref = (TwoStatePreference)curPref;
                    String pt = alp.getSummaryOn();
                    if (pt != null) {
                        twoStatePref.setSummaryOn(contextWrapper.getFormattedString(context, pt, null, new Object[0]));
                    }
                    pt = alp.getSummaryOff();
                    if (pt != null) {
                        twoStatePref.setSummaryOff(contextWrapper.getFormattedString(context, pt, null, new Object[0]));
                    }
                    if (curPref  instanceof SwitchPreference) {
                        SwitchPreference switchPref = (SwitchPreference) curPref;
                        pt = alp.getSwitchTextOn();
                        if (pt != null) {
                            switchPref.setSwitchTextOn(contextWrapper.getFormattedString(context, pt, null, new Object[0]));
                        }
                        pt = alp.getSwitchTextOff();
                        if (pt != null) {
                            switchPref.setSwitchTextOff(contextWrapper.getFormattedString(context, pt, null, new Object[0]));
                        }
                    }

                }
                if (curPref instanceof PreferenceGroup) {
                    localizePreferences(resourceId, (PreferenceGroup)curPref);
                }
            } else {
                Logger.warn("Preference item with title : '%s' has no key! Linguo can translate preferences only if each item has a different key - rebuild your project and review your gradle logs or Linguo documentation.", curPref.getTitle());
            }
        }
    }

    public final List<StringPosition> collectStrings(View view) {
        // Walks the view tree in pre-order and returns one StringPosition per text or hint found,
        // plus menu labels. Null input returns null, not an empty list. Each view goes through
        // text, hint, action-menu, navigation and bottom-navigation checks in turn. Each check
        // catches its own exceptions, so one failing view does not stop the walk.
        if (view == null) {
            Logger.warn("collectStringsInView failed : view is null!");
            return null;
        }

        final List<StringPosition> valueTextArray = (new ArrayList<StringPosition>());

        try {
            forEachView(view, true,  new ScreenshotCallback<View>() {
                @Override
                public void execute(View item) {

                    if(item.getClass().getName().contains("AndroidComposeView")){
                        composeSeen = true;
                    }

                    TextView textItem = null;
                    if (item instanceof TextView) {
                        textItem = (TextView)item;
                    }

                    // 1. strings from Android layout
                    String stringId      = (String)item.getTag(R.id.SYDALIO_TEXT_STRINGID_KEY);

                    // In show-id mode the visible text is itself the key. It is trimmed and
                    // recorded as both key and value, but only when the store has a translation
                    // for it in the current language.
                    if(ALInternal.isShowIdMode(ALInternal.this)) {
                        try {
                            CharSequence currentTextString = null;
                            if (textItem != null) {
                                currentTextString = textItem.getText();
                            } else {
                                // e.g. card views
                                Method textMethod = item.getClass().getMethod("getText");
                                currentTextString = (CharSequence) textMethod.invoke(item);
                            }

                            if (currentTextString != null) {
                                String textKey = currentTextString.toString().trim();
                                if (settings.getTranslation(textKey, settings.getCurrentLanguage()) != null) {
                                    StringPosition positionObject = createTextBounds(textKey, textKey, item);
                                    valueTextArray.add(positionObject);
                                }
                            }
                        } catch (Exception showIdTextEx) {
                            Logger.debug("Screenshot Text Show Id Mode Exception: " + showIdTextEx.toString());
                        }

                    } else if (stringId != null && contextWrapper.hasString(item.getContext(), stringId)) {
                        // Tagged text: the key set by the localize methods is reported with the
                        // current text, or an empty value when the text is null. A tag the
                        // dispatcher does not know falls through to the untagged branch instead.
                        Logger.verbose("collect String from %s, tag for SYDALIO_TEXT_STRINGID_KEY is %s", item, stringId);
                        try {
                            CharSequence currentTextString = null;
                            if (textItem != null) {
                                currentTextString = textItem.getText();
                            } else {
                                // e.g. card views
                                Method textMethod = item.getClass().getMethod("getText");
                                currentTextString = (CharSequence) textMethod.invoke(item);
                            }
                            currentTextString = currentTextString == null ? "" : currentTextString;
                            StringPosition positionObject = createTextBounds(stringId, currentTextString.toString(), item);
                            valueTextArray.add(positionObject);
                        } catch (Exception keyTextEx) {
                            Logger.warn("Screenshot Text with key Exception: " + keyTextEx.toString());
                        }
                    } else {
                        // Untagged text is still reported, with an empty key, so uploadScreen
                        // sends it as plain text. Here only TextViews count; no reflection is
                        // tried for other views.
                        try {
                            String currentTextString = null;
                            if (textItem != null) {
                                CharSequence text = textItem.getText();
                                currentTextString = (text == null) ? null : text.toString();
                            }

                            if (currentTextString != null) {
                                StringPosition positionObject = createTextBounds("", currentTextString, item);
                                valueTextArray.add(positionObject);
                            }
                        } catch (Exception noKeyTextEx) {
                            Logger.warn("Screenshot Text without key Exception: " + noKeyTextEx.toString());
                        }
                    }

                    String hintStringId = (String)item.getTag(R.id.SYDALIO_HINT_STRINGID_KEY);

                    // Checked once for both hint branches. The test walks superclass names, so
                    // subclasses of TextInputLayout count too.
                    boolean parentIsTextInput = ALDeviceUtil.hasSuperclassNamed(item.getParent().getClass(), "TextInputLayout");
                    if (hintStringId != null && contextWrapper.hasString(item.getContext(), hintStringId)) {
                        Logger.verbose("collect String from %s, tag for SYDALIO_HINT_STRINGID_KEY is %s", item, hintStringId);
                        try {
                            CharSequence currentHintString = null;
                            if (textItem != null) {
                                currentHintString = textItem.getHint();
                            } else {
                                // e.g. card views
                                Method hintMethod = item.getClass().getMethod("getHint");
                                currentHintString = (CharSequence) hintMethod.invoke(item);
                            }
                            currentHintString = currentHintString == null ? "" : currentHintString;
                            StringPosition positionObject;
                            if (parentIsTextInput) {
                                // using parent view for textinputlayout for correct position and size
                                positionObject = createTextBounds(hintStringId, currentHintString.toString(), (View) item.getParent());
                            } else {
                                positionObject = createTextBounds(hintStringId, currentHintString.toString(), item);
                            }
                            valueTextArray.add(positionObject);
                        } catch (Exception keyHintEx) {
                            Logger.warn("Screenshot Hint with key Exception: " + keyHintEx.toString());
                        }
                    } else {
                        try {
                            String currentHintString = null;
                            if (textItem != null) {
                                CharSequence hint = textItem.getHint();
                                currentHintString = (hint == null) ? null : hint.toString();
                            }

                            if (currentHintString != null) {
                                StringPosition positionObject;
                                if (parentIsTextInput) {
                                    // using parent view for textinputlayout for correct position and size
                                    positionObject = createTextBounds("", currentHintString, (View) item.getParent());
                                } else {
                                    positionObject = createTextBounds("", currentHintString, item);
                                }
                                valueTextArray.add(positionObject);
                            }
                        } catch (Exception noKeyHintEx) {
                            Logger.warn("Screenshot Hint without key Exception: " + noKeyHintEx.toString());
                        }
                    }

                    // 2. strings from Menus
                    if (item.getClass().getSimpleName().equals("ActionMenuItemView")) {
                        // Action-bar items are matched by simple class name. Their title and
                        // condensed title are read by reflection from the private mItemData
                        // object, and each one is recorded under its translation key only when the
                        // reflection succeeds.
                        try {
                            int id = item.getId();
                            String resName = contextHolder.getResourceName(item.getContext(), id);
                            PreferenceTranslation alp = ALDeviceUtil.languageStore.getMenuItemTranslation(resName);
                            if (alp != null) {
                                if (alp.getTitle() != null) {
                                    String titleString;
                                    try {
                                        Field itemDataField = item.getClass().getDeclaredField("mItemData");
                                        itemDataField.setAccessible(true);
                                        Object menuItemData = itemDataField.get(item);
                                        Field titleField = menuItemData.getClass().getDeclaredField("mTitle");
                                        titleField.setAccessible(true);
                                        titleString = titleField.get(menuItemData).toString();
                                    } catch (Exception exception) {
                                        titleString = null;
                                    }
                                    if (titleString != null) {
                                        StringPosition positionObject = createTextBounds(alp.getTitle(), titleString, item);
                                        valueTextArray.add(positionObject);
                                    }
                                }

                                if (alp.getTitleCondensed() != null) {
                                    String condensedTextString = null;
                                    try {
                                        Field itemDataField = item.getClass().getDeclaredField("mItemData");
                                        itemDataField.setAccessible(true);
                                        Object menuItemData = itemDataField.get(item);
                                        Field condensedTitleField = menuItemData.getClass().getDeclaredField("mTitleCondensed");
                                        condensedTitleField.setAccessible(true);
                                        condensedTextString = condensedTitleField.get(menuItemData).toString();
                                    } catch (Exception exception) {
                                        condensedTextString = null;
                                    }
                                    if (condensedTextString != null) {
                                        StringPosition positionObject = createTextBounds(alp.getTitleCondensed(), condensedTextString, item);
                                        valueTextArray.add(positionObject);
                                    }
                                }
                            }
                        } catch (Exception e) {}
                    }

                    // 3. strings from NavigationView
                    if (item instanceof NavigationMenuView) {
                        // The navigation list's visible holders are paired in order with the
                        // pre-order flattened menu: each row that is a NavigationMenuItemView or a
                        // plain TextView takes the next menu item. Instead of adding a position,
                        // this tags the row's title TextView with the item's title key.
                        // forEachView runs the callback on a parent before its children, so the
                        // tagged-text branch reports those TextViews when the walk reaches them.
                        try {
                            NavigationMenuView navigationMenu = (NavigationMenuView)item;
                            Menu menu = ((NavigationView)(navigationMenu.getParent())).getMenu();
                            List<MenuItem> menuItemsCopy = flattenMenuItems(menu);

                            for (int i = 0; i < navigationMenu.getChildCount(); i++) {
                                RecyclerView.ViewHolder holder = ((NavigationMenuView)item).findViewHolderForAdapterPosition(i);
                                if (holder != null) {
                                    View view = holder.itemView;
                                    TextView menuTitleTextView = null;
                                    MenuItem menuItem = null;
                                    if (view instanceof NavigationMenuItemView) {
                                        menuItem = menuItemsCopy.remove(0);
                                        for (int j = 0; j < ((NavigationMenuItemView)view).getChildCount(); j++) {
                                            View child = ((NavigationMenuItemView)view).getChildAt(j);
                                            if (child instanceof TextView) {
                                                menuTitleTextView = (TextView)child;
                                            }
                                        }
                                    } else if (view instanceof TextView) {
                                        menuItem = menuItemsCopy.remove(0);
                                        menuTitleTextView = (TextView)view;
                                    }

                                    if (menuTitleTextView != null && menuItem != null) {
                                        int id = menuItem.getItemId();
                                        String resName = contextHolder.getResourceName(view.getContext(), id);
                                        PreferenceTranslation alp = ALDeviceUtil.languageStore.getMenuItemTranslation(resName);
                                        menuTitleTextView.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, alp.getTitle());
                                    }
                                }
                            }
                        } catch (Exception e) {}
                    }

                    // 4. strings from BottomNavigationView
                    if (item.getClass().getSimpleName().equals("BottomNavigationItemView")) {
                        // Bottom navigation labels are read from the private mLargeLabel and
                        // mSmallLabel TextViews. They are mapped to the title and condensed-title
                        // keys, and both use the bounds of the item view.
                        try {
                            int id = item.getId();
                            String resName = contextHolder.getResourceName(item.getContext(), id);
                            PreferenceTranslation alp = ALDeviceUtil.languageStore.getMenuItemTranslation(resName);
                            if (alp != null) {
                                if (alp.getTitle() != null) {
                                    String largeLabelString;
                                    try {
                                        Field itemDataField = item.getClass().getDeclaredField("mLargeLabel");
                                        itemDataField.setAccessible(true);
                                        TextView largeLabelTextView = (TextView)itemDataField.get(item);
                                        largeLabelString = largeLabelTextView.getText().toString();
                                    } catch (Exception exception) {
                                        largeLabelString = null;
                                    }
                                    if (largeLabelString != null) {
                                        StringPosition positionObject = createTextBounds(alp.getTitle(), largeLabelString, item);
                                        valueTextArray.add(positionObject);
                                    }
                                }

                                if (alp.getTitleCondensed() != null) {
                                    String condensedTextString = null;
                                    try {
                                        Field itemDataField = item.getClass().getDeclaredField("mSmallLabel");
                                        itemDataField.setAccessible(true);
                                        TextView smallLabelTextView = (TextView)itemDataField.get(item);
                                        condensedTextString = smallLabelTextView.getText().toString();
                                    } catch (Exception exception) {}
                                    if (condensedTextString != null) {
                                        StringPosition positionObject = createTextBounds(alp.getTitleCondensed(), condensedTextString, item);
                                        valueTextArray.add(positionObject);
                                    }
                                }
                            }

                        } catch (Exception e) {}
                    }
                }
            });
        } catch (Exception ex) {
            // An exception thrown out of forEachView ends the walk, but the positions collected so
            // far are still returned.
            Logger.warn("Exception while collecting strings : %s", ex);
        }

        return valueTextArray;
    }


    /**
     * When true, storeMissingEntry accepts every id; otherwise it accepts only ids that
     * ALDeviceUtil.isExcludedLanguage accepts. initInternal sets it when there is no language data
     * but a React Native or Flutter module is present, and otherwise from SydalioSkipAllowStrings.
     */
    public boolean isLocalized = false;

    /**
     * Holds the draft-mode state: setDraftMode writes it, and isDraftActive and isEditing read it.
     * When true, update requests drafts, uploads work without a debugger, missing strings are
     * collected and the overlay gesture is live.
     */
    public boolean debugLogging = false;
    /**
     * Set from the SydalioTranslateWebViews manifest value during initialization.
     */
    public boolean draftMode = false;
    public boolean async = true;
    /**
     * Read by isOverlayAvailable. False disables the draft gesture handling in dispatchTouch and
     * makes a successful update switch draft mode off.
     */
    public boolean draftModeEnabled = true;
    /**
     * Passed to the ALDatabase constructor and to the rebuilt Dispatcher, so initInternal reads it
     * from the manifest before building either. setConvertPlaceholdersEnabled later updates the
     * dispatcher directly.
     */
    public boolean convertPlaceholders = false;
    public DialogHelper dialogHelper = null;
    /**
     * Tag prefix from SydalioTagLocalStringsPrefix. Without an explicit tag, syncLocalStrings tags
     * keys with this prefix followed directly by the bundle version, so prefix P and version V
     * give PV.
     */
    public String lastLocale = null;
    /**
     * Language mapping parsed from the XML resource that SydalioCustomLanguageFallback names, then
     * passed to the ALDeviceUtil constructor.
     */
    public LanguageMapping customFallback;

    /**
     * Set from SydalioListenOnLayoutChange during initialization.
     */
    public boolean isPending = false;

    /**
     * Set from SydalioLogGetString during initialization.
     */
    public boolean isUpdating = false;


    /**
     * Used by storeMissingEntry as a length threshold. A key equal to its own text and longer than
     * this many UTF-8 bytes draws a warning, so a 21-byte self-keyed string warns and a 20-byte
     * one does not.
     */
    public static int batchSize = 20;
    /**
     * When true, storeMissingEntry throws on an empty key instead of skipping it with a warning.
     * SydalioCrashOnEmptyStringUpload overrides it for every instance.
     */
    public static boolean crashOnEmptyStringUpload = true;

    public ALDeviceUtil deviceUtil;
    /**
     * Parallel to screenshotCallbacks: when the listener at an index reports a consumed gesture,
     * dispatchTouch runs the callback at the same index. Both lists must therefore be added to in
     * the same order, as initInternal does.
     */
    public List<TouchListener> touchListeners = new ArrayList<>();
    public List<ScreenshotCallback<Object>> screenshotCallbacks = new ArrayList<>();
    /**
     * Background handler on handlerThread, created lazily by postBackground and reused afterwards.
     */
    public Handler handler = null;
    /**
     * Main-looper handler used by postDelayed. It is null under unit tests, so nothing may post to
     * it there.
     */
    public final Handler mainHandler;

    /**
     * SydalioLanguageFallback value. isSystemLocale is true only when it equals system, ignoring
     * case.
     */
    public String appKey;
    /**
     * Package whose R$string, R$plurals and R$array classes fillMissingStringsFromLocal loads. It
     * is resolved from the language data or, failing that, from the app package. While it is null
     * that scan aborts.
     */
    public String apiKey;
    /**
     * Groups from SydalioUpdateGroups, trimmed and without duplicates. update uses them when the
     * caller passes no groups.
     */
    public List<String> ignoredKeys;
    /**
     * Languages from SydalioUpdateLanguages, trimmed and without duplicates. update expands them
     * when the caller passes no languages.
     */
    public List<String> excludedKeys;
    /**
     * SydalioRobolectricEnabled manifest value. initInternal and setLanguage pass it to
     * ALDeviceUtil.isTestingMode.
     */
    public boolean firstRun;
    public boolean showIdMode = false;
    public boolean debugMode = false;
    /**
     * Strings waiting for upload, as language to (key to value). Every writer in this class locks
     * on the map itself, and update copies it into the request under the same lock.
     */
    public final HashMap<String, HashMap<String, String>> missingTranslations = new HashMap<>();
    /**
     * Batching timer created by initInternal and restarted by queueMissingTranslations.
     */
    public MissingTranslationTimer missingTimer;

    /**
     * Volatile because init polls it from the calling thread while initInternal sets it on the
     * background thread. It is also the condition init waits for.
     */
    public volatile boolean initialized = false;

    /**
     * Gesture detector contract: dispatchTouch hands every event to onTouch and then asks
     * isConsuming, which should report a finished gesture once.
     */
    public interface TouchListener {
        boolean isConsuming();

        void onTouch(MotionEvent event);
    }

    /**
     * One-shot countdown that batches missing strings; initInternal creates it with a 10000 ms
     * delay, and the one-second ticks do nothing. queueMissingTranslations starts it once, entries
     * stored before it ends just add to the map, and onFinish sends them together in one update.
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
            // Sends pending strings through localize with no groups or languages, so update falls
            // back to the manifest defaults and attaches missingTranslations as missingEntries.
            // The map is cleared only on success, so entries stay for a later send when the
            // request fails. hasLoaded is reset at once, before the asynchronous update answers,
            // so a new queue call can start the timer again.
            int count;
            synchronized (ALInternal.getMissingTranslations(owner)) {
                count = owner.missingTranslations.size();
            }
            if (count > 0) {
                Logger.verbose("Send missing Translations.");
                owner.localize(null, null, new SydalioCallback() {
                    @Override
                    public void onLocalizeFinished(boolean success) {
                        if (success)
                            synchronized (ALInternal.getMissingTranslations(owner)) {
                                Logger.info("Updated missing Translations.");
                                owner.missingTranslations.clear();
                            }
                    }
                });
            }
            ALInternal.setHasLoaded(owner,false);
        }
    }

    /**
     * Actions for syncLocalStrings: COLLECT_MISSING queues locally changed strings, and TAG
     * uploads the collected keys under a screen tag.
     */
    public enum LocalStringsAction {
        AL_LOCAL_STRINGS_ACTION_COLLECT_MISSING,
        AL_LOCAL_STRINGS_ACTION_TAG
    }

    /**
     * Callbacks for fillMissingStringsFromLocal. addKey receives every accepted key, isReady
     * decides whether values are compared at all, and onEvent receives one map of changed values
     * per locale.
     */
    public interface LocalStringsListener {
        boolean isReady();

        void onEvent(String action, HashMap<String, String> info);

        void addKey(String key);
    }

    public void init(Context _context) {
        // Blocks the caller until initInternal has finished. With async it posts initTask to the
        // background thread and waits on initTask's monitor; otherwise it runs the task inline.
        // Once initialized, a later call only refreshes the locale from the given context through
        // updateResources.
        Logger.verbose("Sydalio init");

        if (initialized) {
            Logger.verbose("Sydalio already initialized");
            updateResources(_context);
            return;
        }

        if (_context == null) {
            Logger.error("Error 162 - context can not be null");
            return;
        }

        if (ALDeviceUtil.isUnitTestRunning())
            Logger.init(_context, false);
        else
            Logger.init(_context);

        // Stored in the provider before the task runs, because initTask reads the context from
        // there rather than from this argument.
        contextHolder.setContext(_context);

        if (async) {
            postBackground(initTask);
        } else {
            initTask.run();
        }

        // just wait for finish
        synchronized (initTask) {
            // The loop re-checks isReady while holding the monitor, so a notifyAll sent before
            // this thread began waiting is not missed. A task that already finished has set
            // initialized, and the loop never waits.
            try {
                while (!isReady()) {
                    initTask.wait();
                }
            } catch (InterruptedException e) {
                Logger.info("Init interrupted: " + e.getMessage());
                // If the wait is interrupted before initialization finished, initInternal runs
                // directly on this thread. It is synchronized and returns at once if the
                // background run completed in the meantime.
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

    public final synchronized void initInternal(Context _context) {
        // Reads the manifest meta-data in an order the later steps depend on. The fallback
        // settings feed the ALDeviceUtil constructor, deviceUtil must exist before draft mode is
        // read from preferences, and the draft flag and placeholder setting go into ALDatabase.
        // initialized is set only at the end, except in testing mode, which returns early with
        // only the flag set.
        Logger.verbose("Sydalio _init");

        if (initialized) {
            Logger.debug("Sydalio.init called twice.");
            return;
        }

        try {
            ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                // Read first because testing mode decides whether anything else is set up.
                if (ai.metaData.containsKey("SydalioRobolectricEnabled")) {
                    firstRun = ai.metaData.getBoolean("SydalioRobolectricEnabled");
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioRobolectricEnabled", firstRun);
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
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

            // A SydalioLanguageFallback value replaces appKey, and isSystemLocale then compares it
            // with system.
            if (se != null) {
                appKey = se;
                Logger.info("Sydalio Setting found: %s value: %s", "SydalioLanguageFallback", (isSystemLocale() ? "system" : "sydalio"));
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        try {
            ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(contextHolder.getPackageName(_context), PackageManager.GET_META_DATA);


            if (ai.metaData != null) {
                // getInt returns 0 for an absent key, so only a positive XML resource id loads a
                // custom fallback mapping.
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





        // Built only once appKey and customFallback are known, because both go into its
        // constructor.
        deviceUtil = new ALDeviceUtil(contextHolder, isSystemLocale(), customFallback);


        // The SDK's four interceptors are added first; any interceptors already registered are
        // then added again after them, so the rebuilt ViewPump keeps all of them.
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

        // Fixed list; update checks its host against it through lookupLanguage.
        allowedHosts = new ArrayList<>();
        allowedHosts.add("cloud-host.example");
        allowedHosts.add("dev-host.example");

        missingTimer = new MissingTranslationTimer(10000, this);

        if ((!ALDeviceUtil.isUnitTestRunning())) {
            // In debuggable builds outside unit tests, WebView content debugging is enabled
            // through the main-thread handler.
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

        // Restores the draft flag that saveDraftMode stored in preferences. This must come after
        // deviceUtil exists and before ALDatabase receives the flag.
        setDraftMode(isInDraftMode());

        try {
            // If the store throws InitializationException, settings stays null and an error dialog
            // is posted for the current activity. The manifest settings inside the availability
            // check below are then skipped.
            settings = new ALDatabase(_context, deviceUtil, debugLogging, deviceUtil.getDelegate(), convertPlaceholders);
        } catch (InitializationException e) {
            scheduleInitError(deviceUtil.getCurrentActivity(), e);
            Logger.error(e.getMessage(), e);
        }

        // Rebuilt now that the store exists, so lookups go through it; settings can still be null
        // here after a failed load.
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


        // The remaining manifest settings are read only when the store is available; otherwise
        // those fields keep their defaults, and the key lists stay null.
        if (settings != null && settings.isAvailable()) {

            ignoredKeys = new ArrayList<>();
            excludedKeys = new ArrayList<>();

            // The resource package comes from the language data and falls back to the
            // application's own package name.
            apiKey = ALDeviceUtil.findResourcePackage(ALDeviceUtil.getLanguageData());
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

                // Comma-separated, trimmed and without duplicates: the value main, extra ,main
                // gives [main, extra].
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

            // Reset to the property or default before the manifest may override it, and restored
            // to the same value if the lookup fails.
            baseUrl = System.getProperty("sydalio.baseUrl", "https://sdkapicdn.sydalio.com");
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
                baseUrl = System.getProperty("sydalio.baseUrl", "https://sdkapicdn.sydalio.com");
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

                // Bundle.getBoolean returns false for an absent key and never null. A missing
                // entry therefore reads as false, which matches the field's default and changes
                // nothing; the same holds for the boolean reads that follow.
                Boolean uw = null;
                if (ai.metaData != null) {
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

                // Only an explicit SydalioPersistentSetLanguage entry can change active; without
                // the key it keeps its value.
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

                // initialUpdate and crashOnEmptyStringUpload are static, so these manifest values
                // apply to every instance.
                if (ai.metaData != null && ai.metaData.containsKey("SydalioInitialUpdate")) {
                    Boolean iu = ai.metaData.getBoolean("SydalioInitialUpdate");
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioInitialUpdate", iu);
                    initialUpdate = iu;
                }
            } catch (Exception ignore) {
            }

            try {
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
                    // Stored only when it differs from the current prefix, ignoring case.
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

        // The swipe that toggles the overlay needs one pointer on an emulator and two on a device.
        if (ALDeviceUtil.isEmulator()) {
            touchListeners.add(new SwipeDetector(1));
        } else {
            touchListeners.add(new SwipeDetector(2));
        }
        // Paired by index with the detector just added. A consumed swipe runs it, and it toggles
        // the draft overlay.
        screenshotCallbacks.add(new ScreenshotCallback<Object>() {
            @Override
            public void execute(Object context) {
                Logger.debug("Executing gesture callback - toggleOverlay");
                ALInternal.toggleOverlay(ALInternal.this);
            }
        });

        // Records that initialization has completed at least once, under the key INIT_HAS_RUN_KEY
        // also names.
        SharedPreferences pref = deviceUtil.getPreferences();
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("SydalioInitHasRun", true);
        e.apply();

        Logger.verbose("_init done");
        initialized = true;

    }


    public void setNativeActionBar(Activity a, android.widget.Toolbar t) {
        // Installs the toolbar, then titles it with the activity's label resource, or the
        // application's when the activity has none. It stops early when the first child already
        // carries a string key. Without any label resource the title is left alone, and failures
        // are only logged.
        try {
            a.setActionBar(t);
            View v = t.getChildAt(0);
            if (v != null && v.getTag(R.id.SYDALIO_TEXT_STRINGID_KEY) != null) {
                return;
            }

            int titleId = -1;
            try {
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
            if (v instanceof TextView) {
                v.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, contextHolder.getStringId(a, titleId));
            }
        } catch (Exception e) {
            Logger.error("Sydalio: setNativeActionBar failed. ", e);
        }
    }

    public void localizePreferences(int instance_id, final Object preferences) {
        // AndroidX groups go to localizePreferences. Any other object is tried as a framework
        // preference group, and localizeSupportPreferences ignores it if it is not one.
        if (preferences instanceof PreferenceGroup) {
            Logger.info("localize Preferences!");
            localizePreferences(instance_id, (PreferenceGroup) preferences);
        } else {
            Logger.info("localize SupportPreferences!");
            localizeSupportPreferences(instance_id, preferences);
        }
    }

    public final void showInitError(final Context context, final int count, final InitializationException error) {
        // With no context it retries on the main thread 2 ms later with the then-current activity,
        // passing count + 1. It stops after the attempt at count 4: starting from 1, it tries at
        // most four times.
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
        // Low storage gets a dismissible dialog with an OK button; any other initialization error
        // gets a dialog that cannot be cancelled and has no buttons.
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



    public final void scheduleInitError(final Context context, final InitializationException e) {
        // Posted rather than shown at once, so the dialog is built on the main looper. The context
        // is whatever the caller captured, and a null one starts the retry path.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showInitError(context, 1, e);
            }
        }, 0);
    }


    public HandlerThread handlerThread = null;

    public void dispatchTouch(final MotionEvent event, final Activity activity) {

        // Runs only with a store, with its draft mode enabled and with the overlay allowed. A down
        // event at exactly 4 pointers on a device, or 1 on an emulator, starts the draft dialog's
        // close countdown, and any up event stops it. Every listener then sees the event, and one
        // that reports consumption fires its paired callback.
        if (this.settings == null) {
            return;
        }

        if (this.settings.isDraftModeEnabled() && isOverlayAvailable()) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (event.getPointerCount() == (!ALDeviceUtil.isEmulator() ? 4 : 1))
                        getDraftModeDialog().startCloseCountdown(activity);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    getDraftModeDialog().stopCloseCountdown();
                    break;
            }

            for (int i = 0; i < touchListeners.size(); i++) {
                TouchListener listener = touchListeners.get(i);
                listener.onTouch(event);
                if (listener.isConsuming()) {
                    screenshotCallbacks.get(i).execute(null);
                }
            }
        }
    }

    public void localizeHint(View view, int resourceId) {
        // Translates the hint, handing the dispatcher the current hint text along with the id,
        // then tags the view with the hint key so collectStrings reports it. Views other than
        // TextView use public getHint and setHint found by reflection. If that fails the view is
        // left untagged.
        Context ctx = view.getContext();
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence hintText = tv.getHint();
            tv.setHint(contextWrapper.localize(ctx, resourceId, (hintText != null) ? hintText.toString() : "", new Object[0]));
        } else {
            CharSequence resdid = "";
            try {
                Method method_getHint = view.getClass().getMethod("getHint");
                resdid = (CharSequence) method_getHint.invoke(view);
                Method method_setHint = view.getClass().getMethod("setHint", CharSequence.class);
                method_setHint.invoke(view, contextWrapper.localize(ctx, resourceId, resdid.toString(), new Object[0]));
            } catch (Exception e) {
                Logger.warning("Error localizing view (hint) : %s", e.toString());
                e.printStackTrace();
                return;
            }
        }
        view.setTag(R.id.SYDALIO_HINT_STRINGID_KEY, contextHolder.lookupHintId(ctx, resourceId));
    }

    public static void setHintText(View view, CharSequence text){
        // Sets a hint on TextViews directly, and on other views through a public
        // setHint(CharSequence) found by reflection. A view without such a method only logs an
        // error.
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setHint(text);
        } else {
            try {
                Method method_setHint = view.getClass().getMethod("setHint", CharSequence.class);
                method_setHint.invoke(view, text);
            } catch (Exception ex) {
                Logger.error("Sydalio: SetHint error (1). Contact support and/or use @NoSydalio for your class");
            }
        }
    }

    public final void forEachView(View view, boolean useContentIfPlaceholderMissing, final ScreenshotCallback<View> tge) {
        // Pre-order, depth first: the callback sees a parent before any of its children, so a root
        // R with children A (holding A1) and B is visited R, A, A1, B. The boolean is only passed
        // down.
        tge.execute(view);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                forEachView(vg.getChildAt(i), useContentIfPlaceholderMissing, tge);
            }
        }
    }

    public void attachWebView(WebView webView) {
        if (ALDeviceUtil.isUnitTestRunning()) {
            Logger.warning("Warning 29 - attachWebview is not available for unit tests.");
            return;
        }

        WebViewHelper.attach(webView);
    }

    public void localizeText(TextView tv, int resId) {
        // Replaces the text with its translation for resId, passing the current text along, then
        // tags the view with the id's key for collectStrings. The typed variant below does the
        // same and keeps the buffer type.
        CharSequence text = tv.getText();
        CharSequence newText = contextWrapper.localize(tv.getContext(), resId, (text != null) ? text.toString() : "", new Object[0]);
        tv.setText(newText);
        tv.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, contextHolder.lookupId(tv.getContext(), resId));
    }

    public void localizeTextWithType(TextView tv, int resId, TextView.BufferType type) {
        CharSequence text = tv.getText();
        CharSequence newText = contextWrapper.localize(tv.getContext(), resId, (text != null) ? text.toString() : "", new Object[0]);
        tv.setText(newText, type);
        tv.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, contextHolder.lookupId(tv.getContext(), resId));
    }

    public void setActionBarSubtitle(android.widget.Toolbar actionBar, Object subtitle) {
        try {
            // Treats the toolbar's second child as the subtitle view when tagging. An Integer
            // subtitle is translated, text is set as given, and other types are ignored.
            View tv = actionBar.getChildAt(1);

            if (subtitle instanceof Integer) {
                actionBar.setSubtitle(contextWrapper.localizeId(actionBar.getContext(), (Integer) subtitle));
                if (tv instanceof TextView) {
                    tv.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, contextHolder.lookupId(actionBar.getContext(), (Integer) subtitle));
                }
            } else if (subtitle instanceof CharSequence) {
                actionBar.setSubtitle((CharSequence) subtitle);
            }

        }catch (Exception ex){
            Logger.error("Sydalio: setActionBarSubtitle failed. " , ex);
        }
    }

    public void setSupportActionBarSubtitle(Toolbar actionBar, Object subtitle) {
        try {
            // AppCompat counterpart of setActionBarSubtitle, with the same second-child rule and
            // the same handling of ids and text.
            View tv = actionBar.getChildAt(1);

            if (subtitle instanceof Integer) {
                actionBar.setSubtitle(contextWrapper.localizeId(actionBar.getContext(), (Integer) subtitle));
                if (tv instanceof TextView) {
                    tv.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, contextHolder.lookupId(actionBar.getContext(), (Integer) subtitle));
                }
            } else if (subtitle instanceof CharSequence) {
                actionBar.setSubtitle((CharSequence) subtitle);
            }

        } catch (Exception ex) {
            Logger.error("Sydalio: setSupportActionBarSubtitle failed. ", ex);
        }
    }

    /**
     * Sets the toolbar as support action bar and localizes its title with the
     * label of the activity, or of the application if the activity has none.
     *
     * @param activity  The calling activity
     * @param toolbar   The toolbar to use as action bar
     */
    public void setSupportActionBar(AppCompatActivity activity, Toolbar toolbar) {
        View tv;
        try {
            activity.setSupportActionBar(toolbar);
            tv = toolbar.getChildAt(0);
            // A null first child, or one already carrying a key, ends the method here, so a title
            // that is already localized is not replaced.
            if (tv == null || tv.getTag(R.id.SYDALIO_TEXT_STRINGID_KEY) != null) {
                return;
            }
        } catch (Exception ex) {
            Logger.error("Sydalio: setSupportActionBar failed. " , ex);
            return;
        }

        try {
            int lookupLabel = -1;
            try {
                lookupLabel = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).labelRes;
            } catch (Exception appError) {
            }
            try {
                if (lookupLabel <= 0) {
                    lookupLabel = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0).labelRes;
                }
            } catch (Exception appError) {
            }
            if (lookupLabel <= 0) {
                return;
            }
            setActivityTitle(activity, Integer.valueOf(lookupLabel));
            if (tv instanceof TextView) {
                tv.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, contextHolder.lookupId(tv.getContext(), lookupLabel));
            }
        } catch (Exception ex) {
            Logger.error("Sydalio: setSupportActionBar failed. " , ex);
        }
    }

    public void attachNavigationListener(AppCompatActivity activity, Object controller) {

        Object listener = null;

        // Works on any controller by reflection. It looks for a public nested type named
        // OnDestinationChangedListener and builds a dynamic proxy of it backed by
        // NavigationListenerProxy. The proxy goes to the first public method named
        // addOnDestinationChangedListener, so only names are matched.
        Class[] classes = controller.getClass().getClasses();
        for (Class cls : classes) {

            if (cls.getSimpleName().equalsIgnoreCase("OnDestinationChangedListener")) {

                Class[] interfaces = { cls };

                listener = Proxy.newProxyInstance(
                        cls.getClassLoader(),
                        interfaces,
                        new NavigationListenerProxy(this, contextHolder, activity));

                break;

            }

        }

        try {

            Method[] methods = controller.getClass().getMethods();
            for (Method method : methods) {
                if (method.getName().equals("addOnDestinationChangedListener")) {
                    method.invoke(controller, listener);
                    break;
                }
            }

        } catch (Exception e) {
            Logger.error(
                    "Error 196 - Error while translating NavigationController. " +
                            "Please contact Sydalio support.");
        }

    }

    // Static accessors forwarding to the instance methods

    public static void accessStart(ALInternal internal, Context context) {
        internal.start(context);
    }

    public static void accessLoadResource(ALInternal internal, Context context, int resourceId, ResourceCallback callback) {
        internal.loadResource(context, resourceId, callback);
    }

    public static void accessLoadScreenTags(ALInternal internal, ScreenshotCallback callback) {
        internal.loadScreenTags(callback);
    }

    public static void accessRequestUpdate(ALInternal internal, TranslationStore settings, List groups, List languages,
            String key, Boolean flag, SydalioCallback callback) {
        internal.update(settings, groups, languages, key, flag, callback);
    }

    public static void accessPostDelayed(ALInternal internal, Runnable runnable, long delay) {
        internal.postDelayed(runnable, delay);
    }

    public static void accessSetString(ALInternal internal, String first, String second) {
        internal.setString(first, second);
    }

    public static void accessCheckOptions(ALInternal internal, EnumSet options, String key, BooleanCallback callback) {
        internal.syncLocalStrings(options, key, callback);
    }

    public static void accessCaptureScreenshot(ALInternal internal, List list, String tag, List list1, boolean flag,
            String name, ScreenshotCallback callback) {
        internal.captureScreenshotOfView(list, tag, list1, flag, name, callback);
    }

    public static void accessUpdateGroups(ALInternal internal, List groups, List languages, String key,
            SydalioCallback callback) {
        internal.localizeWithUrl(groups, languages, key, callback);
    }

    public static void accessSetDraftMode(ALInternal internal, boolean flag) {
        internal.setDraftMode(flag);
    }

    public final void loadScreenTags(final ScreenshotCallback<List<String>> screenTagsCallback) {
        Logger.info("loadScreenTags called");
        // Fetches the project's screen tags on a new single-thread executor. The callback runs
        // from that thread in a finally block around the request, with null on failure or the list
        // of returned strings. The empty JSON params are signed with the store's secret, with the
        // current Unix seconds on both sides: at 100 seconds the signed string is 100{}100.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ALInternal internal = ALInternal.this;
                if (internal == null) {
                    Logger.warning("Loading screen tags aborted.");
                    return;
                }
                String apiUrl = ALInternal.getBaseUrl(internal);
                // With a non-empty store version the branch route is used, with the store's branch
                // id, instead of the app route.
                String url = !ALInternal.this.isBranchingEnabled()
                        ? apiUrl + "/v3/mobile-apps/sdk/" + internal.settings.getAppId() + "/screenTag"
                        : apiUrl + "/v3/mobile-apps/sdk/" + internal.settings.getAppId() + "/branch/"
                        + ALInternal.this.settings.getBranchId() + "/screenTag";
                JSONObject params = new JSONObject();
                String timestamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000L);
                String paramString = params.toString();
                Logger.info("paramstring : %s", paramString);
                String hmac = ALDeviceUtil.hmacSha256(timestamp + paramString + timestamp, internal.settings.getSecret());
                List<String> screenTags = null;
                try {
                    String requestUrl = url + "?params=" + URLEncoder.encode(paramString, "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                            new URL(requestUrl).openConnection());
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("timestamp", timestamp);
                    connection.setRequestProperty("hmac", hmac);
                    int responseCode = connection.getResponseCode();
                    // A non-200 reply is parsed as JSON only to log its message field, and the
                    // callback then receives null.
                    if (responseCode != 200) {
                        StringBuilder builder = new StringBuilder();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                        String response = builder.toString();
                        connection.disconnect();

                        JSONObject errorJson;
                        try {
                            errorJson = new JSONObject(response);
                        } catch (Exception e) {
                            Logger.error("Error 166 - Exception while parsing response. (%s)", e.getLocalizedMessage(), e);
                            errorJson = null;
                        }
                        if (errorJson == null) {
                            Logger.error("Error 167 - Failed to parse json response. (%s)", response);
                        } else {
                            String message;
                            try {
                                message = errorJson.getString("message");
                            } catch (JSONException e) {
                                Logger.info("Error doesn't contain a message. (%s)", response);
                                message = null;
                            }
                            Logger.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d",
                                    message == null ? "No message found" : message, Integer.valueOf(responseCode));
                        }
                    } else {
                        Logger.info("parsing screenTags...");
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuilder builder = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                            builder.append('\n');
                        }
                        Logger.info("response %s", builder.toString());
                        JSONArray array = new JSONArray(builder.toString());
                        screenTags = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            Logger.info("screenTag %s", array.getString(i));
                            screenTags.add(array.getString(i));
                        }
                    }
                    connection.disconnect();
                } catch (MalformedURLException e) {
                    Logger.error("Error 169 - MalformedURLException %s", e, e);
                } catch (IOException e) {
                    Logger.error("Error 170 - IOException %s", e, e);
                } catch (Exception e) {
                    Logger.error("Error 171d - Exception %s", e, e);
                } finally {
                    if (screenTagsCallback != null) {
                        screenTagsCallback.execute(screenTags);
                    }
                }
            }
        });
    }

    public synchronized void update(TranslationStore settings, List<String> groups, List<String> languages, String key, SydalioCallback callback) {
        // Shorthand that always asks for a follow-up fetch of missing languages. Its key argument
        // is passed on as the host.
        update(settings, groups, languages, key, Boolean.TRUE, callback);
    }

    public void localizeNavigationMenu(NavigationView view, int resourceId) {
        Logger.info("localize NavigationView menu!");
        view.inflateMenu(resourceId);
        localizeMenu(resourceId, view.getMenu(), true);
    }

    public void localizeMenuIfNeeded(Object menuInflater, int resource, Menu menu) {

        // Menus inflated by a LocalizedMenuInflater are left alone here; any other inflater's menu
        // is localized, submenus included.
        if (menuInflater instanceof LocalizedMenuInflater) {
            return;
        }

        localizeMenu(resource, menu, true);
    }

    public void localizeWithContext(Object context, int resource, Object menu) {

        // An Activity contributes its application context, any other Context itself, and a
        // non-context leaves the provider unchanged. The target is localized in every case.
        if (context instanceof Context) {
            if (context instanceof Activity) {
                contextHolder.updateContext(((Activity) context).getApplicationContext());
            } else {
                contextHolder.updateContext((Context) context);
            }
        }
        localizeResource(resource, menu);
    }

    public void setToolbarIfPresent(Object context, Object toolbar) {
        if (toolbar instanceof Toolbar &&  context instanceof AppCompatActivity) {
            setSupportActionBar((AppCompatActivity)context, (Toolbar)toolbar);
        }
        else if (toolbar instanceof android.widget.Toolbar && context instanceof Activity) {
            setNativeActionBar((Activity)context, (android.widget.Toolbar)toolbar);
        }
    }

    public final void localizePreference(Object context, Object preference, PreferenceTranslation overrides) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reflection-based setter of dialog texts for any preference class. Each override that is
        // present needs a matching public setter, or NoSuchMethodException reaches the caller.
        Method methodGetKey = preference.getClass().getMethod("getKey");
        String key = (String)methodGetKey.invoke(preference);

        if (overrides.getMessage() != null) {
            preference.getClass()
                    .getMethod("setDialogMessage", CharSequence.class)
                    .invoke(preference, contextWrapper.localizeKey(context, overrides.getMessage(), null, new Object[0]));
        }

        if (overrides.getTitle() != null) {
            preference.getClass()
                    .getMethod("setDialogTitle", CharSequence.class)
                    .invoke(preference, contextWrapper.localizeKey(context, overrides.getTitle(), null, new Object[0]));
        }

        if (overrides.getNegativeButtonText() != null) {
            preference.getClass()
                    .getMethod("setNegativeButtonText", CharSequence.class)
                    .invoke(preference, contextWrapper.localizeKey(context, overrides.getNegativeButtonText(), null, new Object[0]));
        }

        if (overrides.getPositiveButtonText() != null) {
            preference.getClass()
                    .getMethod("setPositiveButtonText", CharSequence.class)
                    .invoke(preference, contextWrapper.localizeKey(context, overrides.getPositiveButtonText(), null, new Object[0]));
        }
    }

    public final void postBackground(Runnable runnable)
    {
        // Creates the thread named Sydalio on first use and then reuses it. Tasks posted here,
        // such as update, initTask and the issue request, run one at a time in posting order on
        // its single looper.
        if (handlerThread == null || handler == null) {
            handlerThread = new HandlerThread("Sydalio", -4);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        handler.postDelayed(runnable, 0);
    }

    public final void postDelayed(Runnable runnable, long delay)
    {
        // Posts to the main looper. mainHandler is null under unit tests, so callers there must
        // not reach this.
        mainHandler.postDelayed(runnable, delay);
    }

    public void localizeMenu(String resource, Menu menu, boolean needsInitialization) {

        // Needs a ready context provider. Each item with a positive id is looked up by the menu
        // resource name and the item's id key, and its title and condensed title are translated
        // when the entry has them. Submenus are always visited; the flag only adds a log line. A
        // missing key or entry is logged, but the item's submenu is still handled.
        if (needsInitialization) {
            Logger.debug("localize Menu!");
        }

        if (!contextHolder.isReady()) {
            Logger.warning("Error 177 - can't localize menu, did you run Sydalio.init()?");
            return;
        }

        int count = menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() > 0) {

                String menuId = contextHolder.lookupMenuKey(item.getItemId());
                if (menuId == null) {
                    Logger.error("Could not find menuId!");
                }

                PreferenceTranslation metaData = ALDeviceUtil.languageStore.findEntry(resource, menuId);

                if (metaData == null) {
                    Logger.error("Could not find menu metadata for: " + resource + " with id: " + menuId);
                } else {
                    String title = metaData.getTitle();
                    String titleCondensed = metaData.getTitleCondensed();

                    if (title != null) {
                        item.setTitle(contextWrapper.localizeKey(null, title, null, new Object[0]));
                    }
                    if (titleCondensed != null) {
                        item.setTitleCondensed(contextWrapper.localizeKey(null, titleCondensed, null, new Object[0]));
                    }
                }

                if (item.hasSubMenu()) {
                    localizeMenu(resource, item.getSubMenu(), false);
                }

            } else {
                Logger.warning("Menu item with title : '%s' has no id! Sydalio can translate menus only if each item has a different id - rebuild your project and review your gradle logs or Sydalio documentation.", item.getTitle());
            }
        }

    }
    public String identifier;
    public String secondaryUrl = null;
    /**
     * Set by start. update sends the full device data by POST when started and the host is not on
     * the allowed list.
     */
    public boolean started = false;

    /**
     * Submits a Jira issue with the given summary and description and, on success,
     * attaches a screenshot to the created issue.
     */
    public final void requestJiraIssue(final String summary, final String description) {

        // Needs an enabled store. The request runs on the background thread when async, inline
        // otherwise.
        if (this.settings != null && this.settings.isEnabled()) {
            Runnable runnable = new Runnable() {
                public void run() {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    HashMap<String, Object> hashMap2 = new HashMap<String, Object>();
                    hashMap.put("did", ALDeviceUtil.deviceId);
                    hashMap.put("sdkVersion", Sydalio.sdkVersion());
                    hashMap.put("summary", summary);
                    hashMap.put("description", description);

                    // Uses the stored language and falls back to the device's short language.
                    String s = ALInternal.getLocaleSource(ALInternal.this).getStoredLanguage();
                    if (s == null) {
                        s = ALInternal.this.deviceUtil.getShortLanguage();
                    }
                    hashMap.put("languageName", s);

                    String apiType = "mobile-apps";
                    String apiRouteKey = "v3/" + apiType + "/sdk/" + ALInternal.this.settings.getSource() + "/" + "createJiraIssue";
                    String jiraUrl = ALInternal.this.baseUrl + "/" + apiRouteKey;
                    JSONObject jsonObject = new JSONObject();
                    // Converts the fields to JSON: lists become string arrays, nested maps of
                    // integers become objects, and other values are put as they are. A field that
                    // fails is logged and left out.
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
                    int statusCode = -1;
                    String paramString = jsonObject.toString();
                    Logger.verbose("Report Issue paramString: " + paramString);
                    // The request body is signed with the fixed timestamp wrapped around it.
                    String beforehashedTimestamp = "213374411" + paramString + "213374411";
                    String hmac = ALDeviceUtil.hmacSha256(beforehashedTimestamp, ALInternal.this.settings.getPath());
                    try {
                        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(jiraUrl).openConnection());
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("timestamp", "213374411");
                        connection.setRequestProperty("hmac", hmac);
                        connection.setRequestProperty("X-Integration", "8");
                        connection.setDoOutput(true);
                        connection.setFixedLengthStreamingMode(paramString.getBytes().length);
                        OutputStream out = connection.getOutputStream();
                        out.write(paramString.getBytes());
                        out.flush();
                        statusCode = connection.getResponseCode();
                        Logger.debug("Report Issue Server code :", Integer.toString(statusCode));
                        // A non-200 reply shows an alert on the current activity instead of
                        // reading the body.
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
                            // The reply must carry tag and jiraIssue fields. The screen is then
                            // captured under that tag, and the outcome is shown as a toast posted
                            // to the main looper.
                            final String tag = jsonResponse.getString("tag");
                            final String jiraIssue = jsonResponse.getString("jiraIssue");
                            Logger.debug("Created issue", jiraIssue);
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
                                            accessPostDelayed(ALInternal.this, new Runnable() {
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
            if (this.async) {
                postBackground(runnable);
            } else {
                runnable.run();
            }
        } else {
            Logger.error("Trying to request an issue tag before DB is ready");
        }
    }

    public static final String INIT_HAS_RUN_KEY = "SydalioInitHasRun";

    /**
     * Set by setInShowIdMode and read through isShowIdMode and hasInitialised. When true,
     * collectStrings treats displayed texts as keys, and JSON positions are kept only with valid
     * keys.
     */
    public boolean initialized2 = false;

    @SuppressWarnings({"WeakerAccess", "unused"})
    public final void uploadScreen(final String screenTag, final List<StringPosition> stringPositions,
                                   final Screenshot screenshotData,
                                   final boolean useOCR,
                                   final ScreenshotCallback<Boolean> cb) {
        // Uploads one screenshot with its string positions on a new single-thread executor and
        // reports status 200 as success, calling back from that thread. The body is multipart with
        // the PNG and a stringBody JSON part. The JSON is signed with the store's secret, with the
        // current Unix seconds on both sides.
        Logger.debug("uploadScreen called with parameters screenTag: %s, screenshotData: %s", screenTag, screenshotData);

        ExecutorService es = Executors.newSingleThreadExecutor();
        es.execute(new Runnable() {
            @Override
            public void run() {
                ALInternal al = ALInternal.this;
                String locale = "";
                // A null or empty tag, or a null position list, goes to the error path at the end.
                // That path logs four digits, one per check, 1 for passed: a null tag with a list
                // present gives 1001, an empty tag 1101.
                if (null != al && null != screenTag && !screenTag.isEmpty() && null != stringPositions) {
                    String boundary = "***" + System.currentTimeMillis() + "***";
                    String lineEnd = "\r\n";
                    String twoHyphens = "--";
                    String twoBoundary = twoHyphens + boundary + lineEnd;
                    String payload;
                    HashMap<String, Object> localParams;
                    String baseUrl = getBaseUrl(al);
                    localParams = new HashMap<>();
                    localParams.put("stringPositions", stringPositions);
                    localParams.put("screenTag", screenTag);
                    boolean useOCR2Flag;
                    // OCR is asked for only outside show-id mode, and only when a Compose view was
                    // seen during collection or the caller requested it. With show-id off and
                    // composeSeen true the flag is true; with show-id on it is always false.
                    if (!hasInitialised(al) && (isRunning(al) || useOCR)) {
                        useOCR2Flag = true;
                    } else {
                        useOCR2Flag = false;
                    }
                    localParams.put("useOCR", useOCR2Flag);
                    localParams.put("deviceModel", ALDeviceUtil.deviceModel);
                    localParams.put("platform", ALDeviceUtil.platform);
                    String os = ALDeviceUtil.operatingSystem;
                    // Show-id mode is marked in the reported operating system string.
                    if (hasInitialised(al)) {
                        os += " - [Sydalio ID Mode]";
                    }
                    localParams.put("operatingSystem", os);
                    localParams.put("bundleVersion", ALDeviceUtil.bundleVersion);
                    // Reports the first entry of the store's language list for this device as the
                    // long language.
                    localParams.put("deviceLanguageLong", getDeviceUtil(ALInternal.this) != null ? (String) getDeviceUtil(ALInternal.this).getLanguagesFor(ALInternal.getCore(ALInternal.this)).get(0) : locale);
                    localParams.put("width", screenshotData.width);
                    localParams.put("height", screenshotData.height);
                    // As elsewhere, a non-empty store version switches to the branch route, here
                    // using the store's branch id.
                    String url = !isCoreReady() ?
                            baseUrl + "/" + "v3/mobile-apps/sdk" + "/" + ALInternal.getCore(al).getAppId() + "/" + "uploadScreenshot" :
                            baseUrl + "/" + "v3/mobile-apps/sdk" + "/" + ALInternal.getCore(al).getAppId() + "/" + "branch" + "/" + ALInternal.getCore(ALInternal.this).getBranchId() + "/" + "uploadScreenshot";
                    JSONObject jsonParams = new JSONObject();
                    // a failing entry is logged and skipped, the others are still added
                    for (String key : localParams.keySet()) {
                        try {
                            Object value = localParams.get(key);
                            if (value instanceof List) {
                                JSONArray jsonArray = new JSONArray();
                                for (Object item : (List) value) {
                                    if (item instanceof String) {
                                        jsonArray.put(item);
                                    } else if (item instanceof StringPosition) {
                                        JSONObject jsonPosition = new JSONObject();
                                        StringPosition position = ((StringPosition) item);
                                        // A position is sent with its key when it has one,
                                        // otherwise with its text; when both are empty it has
                                        // neither. Bounds are always sent, -1 included.
                                        if (position.key != null && !position.key.isEmpty()) {
                                            jsonPosition.put("key", position.key);
                                        }
                                        jsonPosition.put("x", position.x);
                                        jsonPosition.put("y", position.y);
                                        jsonPosition.put("width", position.width);
                                        jsonPosition.put("height", position.height);
                                        if ((position.key == null || position.key.isEmpty()) && !position.value.isEmpty()) {
                                            jsonPosition.put("text", position.value);
                                        }
                                        jsonArray.put(jsonPosition);
                                    }
                                }
                                jsonParams.put(key, jsonArray);
                            } else {
                                jsonParams.put(key, value);
                            }
                        } catch (JSONException jex) {
                            Logger.error("Error 165 - Error creating JSONObject", jex.getLocalizedMessage(), jex);
                        }
                    }
                    Logger.debug("params as JSON : %s", jsonParams);
                    String timestamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000);
                    payload = jsonParams.toString();
                    Logger.info("params as JSON : %s", payload);
                    String stringToMac = timestamp + payload + timestamp;
                    Logger.debug("stringToMac : %s", stringToMac);
                    String hmac = ALDeviceUtil.hmacSha256(stringToMac, getCore(al).getSecret());
                    boolean result = false;
                    try {
                        URL url1;
                        url1 = new URL(url);
                        HttpURLConnection urlConnection = (HttpURLConnection) (FirebasePerfUrlConnection.instrument(url1.openConnection()));
                        urlConnection.setRequestMethod("POST");
                        urlConnection.setRequestProperty("timestamp", timestamp);
                        urlConnection.setRequestProperty("hmac", hmac);
                        urlConnection.setRequestProperty("X-Integration", "8");
                        // Allow Inputs & Outputs
                        urlConnection.setDoOutput(true);
                        urlConnection.setDoInput(true);

                        // Don't use a cached copy.
                        urlConnection.setUseCaches(false);

                        urlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);


                        OutputStream dos = urlConnection.getOutputStream();
                        // Multipart layout: a leading line break, a file part named file holding
                        // the PNG bytes, a stringBody part holding the JSON, then the boundary
                        // with two trailing hyphens. The boundary embeds the current milliseconds,
                        // so it differs between requests.
                        dos.write(lineEnd.getBytes());
                        dos.write(twoBoundary.getBytes());
                        dos.write(("Content-Disposition: form-data; name=\"" + "file" + "\";filename=\""
                                + "screenshot.png" + "\"" + lineEnd).getBytes());
                        dos.write(("Content-Type: image/png" + lineEnd).getBytes());
                        dos.write(("Content-Length: " + screenshotData.data.length + lineEnd).getBytes());
                        dos.write(lineEnd.getBytes());
                        dos.write(screenshotData.data);
                        dos.write(lineEnd.getBytes());


                        dos.write(twoBoundary.getBytes());
                        dos.write(("Content-Disposition: form-data; name=\"" + "stringBody" + "\"" + lineEnd).getBytes());
                        dos.write(lineEnd.getBytes());
                        dos.write(payload.getBytes());
                        dos.write(lineEnd.getBytes());

                        dos.write((twoHyphens + boundary + twoHyphens + lineEnd).getBytes());

                        dos.flush();
                        int statusCode = urlConnection.getResponseCode();
                        Logger.debug("response code %s", statusCode);
                        // Only status 200 counts as success; any other reply is read for a message
                        // to log.
                        result = statusCode == 200;
                        if (!result) {
                            StringBuilder sb = new StringBuilder();
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                            String line;
                            while ((line = bufferedReader.readLine()) != null) {
                                sb.append(line);
                            }
                            String response = sb.toString();
                            urlConnection.disconnect();
                            JSONObject jObj = null;
                            try {
                                jObj = new JSONObject(response);
                            } catch (Exception ex) {
                                Logger.error("Error 166 - Exception while parsing response. (%s)", ex.getLocalizedMessage(), ex);
                            }
                            if(jObj == null) {
                                Logger.error("Error 167 - Failed to parse json response. (%s)", response);
                            } else {
                                String msg = null;
                                try { msg = jObj.getString("message"); }
                                catch (JSONException jex) { Logger.debug("Error doesn't contain a message. (%s)", response); }

                                if(msg == null){
                                    msg = "No message found";
                                }
                                Logger.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d", msg, statusCode);
                            }

                        }
                        urlConnection.disconnect();
                    } catch (MalformedURLException ex) {
                        Logger.error("Error 169 - MalformedURLException %s", ex, ex);
                    } catch (IOException ioe) {
                        Logger.error("Error 170 - IOException %s", ioe, ioe);
                    } catch (Exception ex) {
                        Logger.error("Error 171c - Exception %s", ex, ex);
                    } finally {
                        if (null != cb)
                            cb.execute(result);
                    }
                    return;

                }
                String err = "" +
                        ((null != al) ? 1 : 0) +
                        ((null != screenTag) ? 1 : 0) +
                        ((null != screenTag && !screenTag.isEmpty()) ? 1 : 0) +
                        ((null != stringPositions) ? 1 : 0);
                if (null == screenTag || screenTag.isEmpty()) {
                    Logger.error("Error 198 - No screenshot tag was specified.");
                }
                Logger.error("Error 199 - Uploading screen aborted. Additional error code: " + err);

                if (null != cb)
                    cb.execute(false);
            }
        });

    }

    /**
     * Captures the current screen and uploads it under the given tag.
     *
     * @param screenTag The tag that you want to associate with this screenshot.
     * @param cb        called with the result of the capture.
     */
    @SuppressWarnings("WeakerAccess")
    public void captureScreenshot(String screenTag, final List<String> excludedKeys, final boolean extractStrings, final ScreenshotCallback<Boolean> cb) {
        // The null argument means no extra JSON string positions are parsed.
        captureScreenshotWithTag(screenTag, excludedKeys, extractStrings, null, cb);
    }

    /**
     * Captures the current screen and uploads it under the given tag. Only runs with an attached debugger,
     * in draft mode or while UI tests are running.
     *
     * @param screenTag The tag that you want to associate with this screenshot.
     * @param cb        called with the result of the capture.
     */
    public void captureScreenshotWithTag(String screenTag, final List<String> excludedKeys, final boolean extractStrings, String optLanguage,
                                         final ScreenshotCallback<Boolean> cb) {
        // Unit tests fail the callback at once. Otherwise a capture needs an attached debugger,
        // draft mode, a running Espresso test or the Flutter plugin; with none of them the
        // callback gets false.
        if (ALDeviceUtil.isUnitTestRunning()) {
            if (null != cb)
                cb.execute(false);
            Logger.warn("Warning 26 - captureScreenshot in unit tests not working.");
            return;
        }
        Logger.debug("captureScreenshot called with parameters screenTag: %s", screenTag);
        if ((null == deviceUtil || !deviceUtil.isDebuggerConnected()) && !isDraftActive() && !ALDeviceUtil.isEspressoTestRunning() && !ALDeviceUtil.isFlutterPluginPresent()) {
            Logger.error("captureScreenshot can only be executed in draft mode or debug mode or while running UITests!");
            if (null != cb)
                cb.execute(false);
            return;
        }
        // Arguments are passed on by position: the key list, extractStrings as the OCR request,
        // and optLanguage as the JSON string of extra positions.
        ALInternal.this.uploadScreenshot(screenTag, excludedKeys, extractStrings, optLanguage, cb);
    }

    public final void syncLocalStrings(EnumSet<LocalStringsAction> actions, final String tag, BooleanCallback callback) {
        // Collecting needs the action, a ready store, and draft mode or an attached debugger.
        // Tagging needs the action and either an explicit tag or an attached debugger with a
        // non-blank lastLocale. One scan of local resources serves both. The callback gets the tag
        // upload's result, or true when there were no keys to tag.
        if(callback == null){
            callback = new BooleanCallback() {
                @Override
                public void onResult(boolean result) { }
            };
        }
        final boolean isDebuggerConnected = (deviceUtil != null && deviceUtil.isDebuggerConnected());
        final BooleanCallback finalCallback = callback;
        final boolean shouldCollectMissing = actions.contains(LocalStringsAction.AL_LOCAL_STRINGS_ACTION_COLLECT_MISSING)
                                && settings.isReady() && (isDraftActive() || isDebuggerConnected);
        final boolean shouldTag = actions.contains(LocalStringsAction.AL_LOCAL_STRINGS_ACTION_TAG) && ((tag != null) || (isDebuggerConnected && lastLocale != null && lastLocale.trim().length() > 0));
        final HashSet<String> keys = new HashSet<>();
        // The listener gates value comparison with shouldCollectMissing and key collection with
        // shouldTag, so a tag-only run gathers keys without comparing values.
        if(shouldCollectMissing || shouldTag) fillMissingStringsFromLocal(new LocalStringsListener() {
            @Override
            public void onEvent(String titleKey, HashMap<String, String> stringsWithKeys) {
                getMissingTranslations(ALInternal.this).put(titleKey, stringsWithKeys);
            }

            @Override
            public void addKey(String titleKey) {
                if(shouldTag)  keys.add(titleKey);
            }

            @Override
            public boolean isReady() {
                return shouldCollectMissing;
            }
        });

        // Changed strings are not sent here; queueing hands them to the batching timer.
        if (missingTranslations.size() > 0) queueMissingTranslations();
        if(keys.size() > 0){
            final String tagName;
            if(tag == null) tagName = String.format("%s%s", lastLocale, ALDeviceUtil.bundleVersion);
             else tagName = tag;
            uploadKeysWithTag(new ArrayList<>(keys), tagName, new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if(result) Logger.info("Successfully uploaded all keys with tag: %s", tagName);
                    finalCallback.onResult(result);
                }
            });
        } else callback.onResult(true);
    }
    public static SydalioScreenshotInterface screenshotInterface = null;

    public static boolean enabled2 = true;

    public void uploadKeysWithTag(List<String> keys, String screenTag, BooleanCallback callback) {

        final BooleanCallback finalCallback = callback == null ? new BooleanCallback() {
            @Override
            public void onResult(boolean success) {
            }
        } : callback;

        if (screenTag == null || screenTag.trim().length() == 0) {
            finalCallback.onResult(false);
            return;
        }
        final List<String> finalKeys = keys == null ? new ArrayList<String>() : keys;
        Logger.debug("uploadKeysWithTag");
        final Map<String, Object> payload = new HashMap<>();
        payload.put("tagName", screenTag);
        payload.put("keys", finalKeys);

        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Reads the shared instance, not this one, for the base URL and store, and fails
                // when none exists.
                ALInternal self = peekInstance();
                if (self == null) {
                    Logger.warn("uploadKeysWithTag aborted.");
                    finalCallback.onResult(false);
                    return;
                }

                String url = self.baseUrl;
                // The branch route here uses the store's version as its branch segment.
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
                String timeStamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000);
                String paramstring = param.toString();
                Logger.debug("paramstring : %s", paramstring);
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
        // Collects positions from every given view, then adds the listed keys the dispatcher
        // knows, with their translated text and no bounds. It then parses the optional JSON
        // positions and uploads everything with a screenshot of the views. A null or empty label,
        // or any exception, fails the callback.
        Logger.debug("captureScreenshotOfView called with parameters screenTag: %s", screenlabel);
        if (screenlabel == null || screenlabel.isEmpty()) {
            Logger.error ("No Label supplied! Supply a screen label to upload a screenshot.");
            if(callback != null)
                callback.execute (false);
            return;
        }

        try {
            final ArrayList<StringPosition> stringPositionsFound = new ArrayList<>();
            // The first view's context is used to check and translate the extra keys.
            Context ctx = null;
            for (View v : views) {
                stringPositionsFound.addAll(collectStrings(v));
                if (ctx == null) {
                    ctx = v.getContext();
                }
            }

            Logger.debug("number of stringPositions found %s", stringPositionsFound.size());

            if (keyArray != null) {
                for (String k : keyArray) {
                    if (k != null && !k.isEmpty() && contextWrapper.is(ctx, k)) {
                        StringPosition m = new StringPosition(k, contextWrapper.getString(ctx, k, null, new Object[0]));
                        stringPositionsFound.add(m);
                    }
                }
            }

            if (stringPositions != null) {
                try {
                    // The JSON must hold an ALStringPositions array of objects with value, x, y,
                    // width and height. key is optional and kept only if non-empty and known to
                    // the dispatcher. A parse error drops the remaining entries, but what was
                    // found is still uploaded.
                    JSONObject jsonStringPositions = new JSONObject(stringPositions);
                    JSONArray jsonArray = jsonStringPositions.getJSONArray("ALStringPositions");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);

                        String key = null;
                        try {
                            String tempStr = obj.getString("key");
                            if (!tempStr.isEmpty() && contextWrapper.is(ctx, tempStr))
                                key = tempStr;
                        } catch (JSONException ignored) {
                            /* Interface doesn't support key field */
                        }

                        String value = obj.getString("value");

                        int x = obj.getInt("x");
                        int y = obj.getInt("y");
                        int width = obj.getInt("width");
                        int height = obj.getInt("height");

                        // If source is not loaded successfully, upload all values found
                        boolean checkKey = (!initialized2 || !(key == null || !contextWrapper.is(ctx, key)));
                        // In show-id mode only entries with a valid key are kept; otherwise every
                        // entry passes, with or without a key.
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
        // Passes localeList as update's groups and tagList as its languages, with the follow-up
        // fetch of missing languages turned on.
        update(this.settings, localeList, tagList, urlToUse, Boolean.TRUE, callback);
    }

    public static boolean isEnabled2() {
        return ALInternal.enabled2;
    }
    public static final String CHAT_TEXT_ERROR_KEY = "mealSwap.error.chatText";
    public LocalizationHost overlay = null;

    public final boolean fillMissingStringsFromLocal(final LocalStringsListener eventListener) {
        // For each asset locale, compares the app's resource strings with the default resources
        // and with the base-language resources, and reports through the listener the values that
        // differ. It returns false without a context, apiKey, a ready store, or draft mode or a
        // debugger, and when no R class is found. The whole scan holds the missingTranslations
        // lock, so onEvent may write to that map directly.
        Context context = contextHolder.getContext();
        if (context == null) {
            Logger.error("Error 185 - No context set. Can't loop through local strings.");
            return false;
        }
        Logger.debug("fillMissingStringsFromLocalStrings");
        Logger.debug("base language %s", settings.getName());

        boolean testing = deviceUtil != null && deviceUtil.isDebuggerConnected();

        if (apiKey == null || !settings.isReady() || !(isDraftActive() || testing)) {
            Logger.debug("fillMissingStringsFromLocalStrings aborting - debugger connected %s ", testing);
            return false;
        }

        synchronized (missingTranslations) {

            Class stringRClass = null;
            boolean foundRClass = false;

            String stringRClassName = apiKey + ".R$string";
            try {
                stringRClass = Class.forName(stringRClassName);
                foundRClass = true;
            } catch (ClassNotFoundException t) {
                // no string resources in this package
            }

            String plurRClassName = apiKey + ".R$plurals";
            Class plurRClass = null;
            try {
                plurRClass = Class.forName(plurRClassName);
                foundRClass = true;
            } catch (ClassNotFoundException t) {
                // no plural resources in this package
            }

            String arrRClassName = apiKey + ".R$array";
            Class arrRClass = null;
            try {
                arrRClass = Class.forName(arrRClassName);
                foundRClass = true;
            } catch (ClassNotFoundException t) {
                // no array resources in this package
            }

            if (!foundRClass) {
                Logger.warn("Could not find any translatable Resources! You might need to check proguard settings in the Sydalio documentation.");
                return false;
            }

            Resources res = context.getResources();
            AssetManager am = res.getAssets();
            res.getDisplayMetrics();

            // base_l holds the values under the base-language locale and android_l those under an
            // empty locale, which resolves to unqualified resources. A value equal to either is
            // not reported.
            Configuration base_conf = new Configuration(res.getConfiguration());
            ALDeviceUtil.setConfigLocale(base_conf, ALDeviceUtil.parseLocale(settings.getName()));
            Context baseContext = ALDeviceUtil.createLocalizedContext(context, null, base_conf);
            Resources res_base = baseContext.getResources();
            HashMap<String, String> base_l = collectLocalStrings(res_base, stringRClass, plurRClass, arrRClass);

            // base to default lang locale
            ALDeviceUtil.setConfigLocale(base_conf, new Locale(""));

            Context android_context = ALDeviceUtil.createLocalizedContext(context, null, base_conf);
            Resources res_android = android_context.getResources();

            HashMap<String, String> android_l = collectLocalStrings(res_android, stringRClass, plurRClass, arrRClass);

            HashMap<Sydalio.PluralRule, Boolean> seen = new HashMap<Sydalio.PluralRule, Boolean>();

            // collect default android resources
            HashMap<String, HashMap<String, String>> android_local_lang_values = new HashMap<>();

            // Each asset locale is split into language, long form and country, and is used only
            // when the store has an entry for the long form.
            String[] locales = am.getLocales();
            for (String l : locales) {
                String[] locale = ALDeviceUtil.splitLanguageTag(l);
                String lang = locale[0];
                String lang_long = locale[1];
                String lang_country = locale[2];
                if (settings.hasEntry(lang_long)) {
                    Configuration conf = new Configuration(res.getConfiguration());
                    // A language-only locale also opens an empty map in android_local_lang_values.
                    // The map collects its accepted values so that its country variants can skip
                    // identical ones; a variant with no such map compares against an empty value.
                    if (lang_country == null) {
                        ALDeviceUtil.setConfigLocale(conf, new Locale(l));
                        android_local_lang_values.put(lang, new HashMap<String, String>());
                    } else {
                        ALDeviceUtil.setConfigLocale(conf, ALDeviceUtil.parseLocale(lang_long));
                    }

                    Context config_context = ALDeviceUtil.createLocalizedContext(context, null, conf);
                    Resources config_res = config_context.getResources();

                    Logger.debug("going over local strings for locale : " + l + " lang long: " + lang_long);
                    HashMap<String, String> android_local_l = new HashMap<>();

                    if (stringRClass != null) {
                        for (Field field : stringRClass.getFields()) {
                            String name = field.getName();
                            // Every accepted string name goes to addKey before any value check.
                            // Values are compared only while the listener's isReady is true.
                            if (ALDeviceUtil.isExcludedLanguage(name))
                                eventListener.addKey(name);
                            if (eventListener.isReady()) {
                                int id = 0;
                                try {
                                    // A string resource named ID_SYDALIO_OVERRIDE_<name> takes
                                    // precedence over the id in the generated field.
                                    String override_id = "ID_SYDALIO_OVERRIDE_" + name;
                                    int override = config_res.getIdentifier(override_id, "string", config_context.getPackageName());
                                    if (override != 0) {
                                        id = override;
                                    } else {
                                        id = field.getInt(stringRClass);
                                        // The generated id is trusted only if it resolves back to
                                        // the same name. An IllegalAccessException falls back to
                                        // lookup by name, and any other error skips the field.
                                        if (!name.equals(config_res.getResourceEntryName(id))) {
                                            id = 0;
                                        }
                                    }
                                } catch (IllegalAccessException e) {
                                    id = config_res.getIdentifier(name, "string", config_context.getPackageName());
                                } catch (Exception ignore) {
                                    id = 0;
                                }
                                if (id != 0) {
                                    // Config values are skipped for country locales. For
                                    // language-only locales they are recorded for later comparison
                                    // but not reported.
                                    boolean isConfig = contextWrapper.isConfigValue(config_context, name, lang_long);
                                    if (!(isConfig && lang_country != null)) {
                                        String value = "";
                                        try {
                                            value = config_res.getString(id);
                                        } catch (android.content.res.Resources.NotFoundException e) {
                                            Logger.debug(e.toString());
                                            Logger.debug("Exception trying to get String with key(4) : %s and id : %s for locale : %s - %s", name, id, lang_long, e.getMessage());
                                        }

                                        // A value stored in languageStore for this locale and key
                                        // replaces the resource value before any comparison.
                                        String stored = ALDeviceUtil.languageStore.getStoredValue(lang_long, name, settings.getName());
                                        if (stored != null) {
                                            value = stored;
                                        }
                                        String android = android_l.get(name);
                                        String base = base_l.get(name);
                                        String android_lang_base = null;
                                        HashMap<String, String> m = android_local_lang_values.get(lang);
                                        if (m != null)
                                            android_lang_base = m.get(name);
                                        if (android_lang_base == null)
                                            android_lang_base = "";
                                        if (android == null)
                                            android = "";
                                        if (base == null)
                                            base = "";
                                        // For the base language itself, blanking the default and
                                        // base values turns off both comparisons.
                                        if (lang_long.contentEquals(settings.getName())) {
                                            android = "";
                                            base = "";
                                        }
                                        // Example: default Save, base Save, and a language-only
                                        // locale with Speichern. That value differs from both, so
                                        // it is recorded in the language map and reported. A
                                        // country variant that also shows Speichern matches the
                                        // language value and is skipped.
                                        if (value.contentEquals(android) || value.contentEquals(base)) {
                                            continue;
                                        }
                                        if (lang_country == null) {
                                            if(ALDeviceUtil.isExcludedLanguage(name)) {
                                                m.put(name, value);
                                                if (isConfig) continue;
                                            } else {
                                                continue;
                                            }
                                        } else {
                                            if (value.contentEquals(android_lang_base)
                                                    || !ALDeviceUtil.isExcludedLanguage(name)) {
                                                continue;
                                            }
                                        }
                                        android_local_l.put(name, value);
                                    }
                                }
                            }
                        }
                    }
                    if (plurRClass != null) {
                        for (Field field : plurRClass.getFields()) {
                            String name = field.getName();
                            int id = 0;
                            try {
                                id = field.getInt(plurRClass);
                                if (!name.equals(config_res.getResourceEntryName(id))) {
                                    id = 0;
                                }
                            } catch (IllegalAccessException e) {
                                // if we can't access the generated field we're trying to find it by name
                                id = config_res.getIdentifier(name, "plurals", config_context.getPackageName());
                            } catch (Exception ignore) {
                                id = 0;
                            }

                            if (id != 0) {
                                // Each sample count is mapped to a plural rule for this locale,
                                // and seen keeps only the first count per rule. A plural therefore
                                // gives one key per distinct rule: the resource name with the
                                // rule's name from ruleNames in brackets, valued by the quantity
                                // string for that count.
                                int[] quantities = {0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15, 50, 100, 101, 1000, 1001, 9999, -1};
                                // test all plural quantities keys
                                seen.clear();

                                for (int i : quantities) {
                                    Sydalio.PluralRule rule = PluralRuleUtil.getRule(i, lang_long, lang);
                                    if (!seen.containsKey(rule)) {
                                        seen.put(rule, true);
                                        String key = name + "[" + PluralRuleUtil.ruleNames.get(rule) + "]";

                                        if (ALDeviceUtil.isExcludedLanguage(name))
                                            eventListener.addKey(key);
                                        if (eventListener.isReady()) {
                                            boolean isConfig = contextWrapper.isConfigValue(config_context, key, lang_long);
                                            if (!(isConfig && lang_country != null)) {
                                                String value = "";
                                                try {
                                                    value = config_res.getQuantityString(id, i);
                                                } catch (android.content.res.Resources.NotFoundException e) {
                                                    Logger.debug(e.toString());
                                                    Logger.debug("Exception trying to get String with key(5) : %s and id : %s for locale : %s - %s", name, id, lang_long, e.getMessage());
                                                }

                                                String stored = ALDeviceUtil.languageStore.getStoredValue(lang_long, key, settings.getName());
                                                if (stored != null) {
                                                    value = stored;
                                                }

                                                String android = android_l.get(key);
                                                String base = base_l.get(key);

                                                String android_lang_base = null;
                                                HashMap<String, String> m = android_local_lang_values.get(lang);
                                                if (m != null)
                                                    android_lang_base = m.get(key);
                                                if (android_lang_base == null) {
                                                    android_lang_base = "";
                                                }
                                                if (android == null)
                                                    android = "";
                                                if (base == null)
                                                    base = "";
                                                if (lang_long.contentEquals(settings.getName())) {
                                                    android = "";
                                                    base = "";
                                                }
                                                if (value.contentEquals(android) || value.contentEquals(base)) {
                                                    continue;
                                                }
                                                if (lang_country == null) {
                                                    if(ALDeviceUtil.isExcludedLanguage(name)) {
                                                        if (m != null) {
                                                            m.put(key, value);
                                                        }
                                                        if (isConfig) continue;
                                                    } else {
                                                        continue;
                                                    }
                                                } else {
                                                    if (value.contentEquals(android_lang_base)
                                                            || !ALDeviceUtil.isExcludedLanguage(name)) {
                                                        continue;
                                                    }
                                                }
                                                android_local_l.put(key, value);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Arrays give one key per element, the name with the index in brackets, so a
                    // three-item array x gives x[0], x[1] and x[2]. Only accepted array names are
                    // scanned.
                    if (arrRClass != null) {
                        for (Field field : arrRClass.getFields()) {
                            String name = field.getName();
                            if(!ALDeviceUtil.isExcludedLanguage(name)) {
                                continue;
                            }
                            int id = 0;
                            try {
                                id = field.getInt(arrRClass);
                                if (!name.equals(config_res.getResourceEntryName(id))) {
                                    id = 0;
                                }
                            } catch (IllegalAccessException e) {
                                // if we can't access the generated field we're trying to find it by name
                                id = config_res.getIdentifier(name, "array", config_context.getPackageName());
                            } catch (Exception ignore) {
                                id = 0;
                            }
                            if (id != 0) {
                                String[] values = null;
                                try {
                                    values = config_res.getStringArray(id);
                                } catch (android.content.res.Resources.NotFoundException e) {
                                    Logger.debug(e.toString());
                                    Logger.debug("Exception trying to get StringArray with key(6) : %s and id : %s for locale : %s - %s", name, id, deviceUtil.getPrimaryLocale(config_res).getLanguage(), e.getMessage());
                                }
                                if (values != null) {
                                    for (int i = 0; i < values.length; ++i) {
                                        String key = name + "[" + i + "]";

                                        if (ALDeviceUtil.isExcludedLanguage(name))
                                            eventListener.addKey(key);
                                        if (eventListener.isReady()) {
                                            boolean isConfig = contextWrapper.isConfigValue(config_context, key, lang_long);
                                            if (!(isConfig && lang_country != null)) {
                                                String android = android_l.get(key);
                                                String base = base_l.get(key);
                                                String android_lang_base = null;
                                                HashMap<String, String> m = android_local_lang_values.get(lang);
                                                if (m != null)
                                                    android_lang_base = m.get(key);
                                                if (android_lang_base == null)
                                                    android_lang_base = "";
                                                if (android == null)
                                                    android = "";
                                                if (base == null)
                                                    base = "";
                                                if (lang_long.contentEquals(settings.getName())) {
                                                    android = "";
                                                    base = "";
                                                }

                                                String value = values[i];

                                                String stored = ALDeviceUtil.languageStore.getStoredValue(lang_long, key, settings.getName());
                                                if (stored != null) {
                                                    value = stored;
                                                }

                                                if (value == null || value.contentEquals(android) || value.contentEquals(base)) {
                                                    continue;
                                                }
                                                if (lang_country == null) {
                                                    if(ALDeviceUtil.isExcludedLanguage(name)) {
                                                        if (m != null) {
                                                            m.put(key, value);
                                                        }
                                                        if (isConfig) continue;
                                                    } else {
                                                        continue;
                                                    }
                                                } else {
                                                    if (value.contentEquals(android_lang_base)
                                                            || !ALDeviceUtil.isExcludedLanguage(name)) {
                                                        continue;
                                                    }
                                                }
                                                android_local_l.put(key, value);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // fire an event for every changed local language
                    if (!android_local_l.isEmpty()) {
                        eventListener.onEvent(lang_long, android_local_l);
                    }
                }
            }

            return true;
        }
    }


    /**
     * Returns true whenever the request is allowed, even if nothing changes. With an overlay
     * object present only hiding has an effect; with none, only showing does.
     */
    public boolean setDraftMenuVisible(Boolean visible) {
        if (ALDeviceUtil.isUnitTestRunning()) {
            Logger.warn("Warning 27 - The DraftMenu is not available for unit tests.");
            return false;
        }

        if (!isDraftActive()) {
            Logger.warn("The DraftMenu can only be shown in draftMode!");
            return false;
        }

        if (overlay == null) {
            if (visible)
                showOverlay();
        } else {
            if (!visible)
                removeOverlay();
        }
        return true;
    }

    public boolean storeMissingEntry(String language, String id, String value, boolean force) {

        if (!isDraftActive() && !force)
            return false;

        if (!isLocalized)
        {
            if (!ALDeviceUtil.isExcludedLanguage(id))
                return false;
        }

        if (!settings.isReady())
            return false;

        if (!settings.hasEntry(language))
            return false;

        //safety net for null values
        if (id == null) {
            return false;
        }

        // An empty key throws when crashOnEmptyStringUpload is set; otherwise it is skipped with a
        // warning.
        if (id.isEmpty()) {
            if(ALInternal.crashOnEmptyStringUpload) {
                throw new RuntimeException(String.format("The key with the value: '%s' for the language '%s' is empty. Contact Sydalio support for more information.", value, language));
            } else {
                Logger.warn("The key with the value: '%s' for the language '%s' is empty. Skipped for missing string upload.", value, language);
                return false;
            }
        }


        // IDs longer than maxIdLength bytes can't be uploaded
        try {
            byte[] bytes = id.getBytes("UTF-8");
            int length = bytes.length;
            if (length > maxIdLength) {
                Logger.error("You are using an ID that is to large to be uploaded to Sydalio since the maximum ID length is %d Bytes while yours is %d. Please shorten the ID: %s", maxIdLength, length, id);
                return false;
            }

            // A key equal to its own text and longer than batchSize bytes only draws a warning;
            // the string is still stored.
            if (id.equals(value) && length > batchSize) {
                Logger.warn("Key %s is the same as the source text and contains whitespace or is a longer string than recommended. This can lead to localisation errors. Please consider using a shorter key for this text", id);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String ls = System.getProperty("line.separator");
        // Line separators are removed from the key before storing, and a key that held nothing
        // else is rejected.
        if (id.contains(ls)) {
            id = id.replace(ls, "");
            if (id.isEmpty()) {
                Logger.warn("storeMissingEntry key %s only consists of a new line, this is not supported", id);
                return false;
            } else {
                Logger.warn("storeMissingEntry key %s contains a new line, this is not supported, please use single line keys", id);
            }
        }

        synchronized (missingTranslations) {
            HashMap<String, String> entries = missingTranslations.get(language);

            if (entries == null) {
                entries = new HashMap<>();
                missingTranslations.put(language, entries);
            }

            if (!entries.containsKey(id)) {
                Logger.verbose("storeMissingEntry storing now : language %s, key %s, value %s, collect : %s", language, id, value, settings.isReady());
                entries.put(id, value);
                return true;
            }
        }

        return false;
    }


    public boolean setLanguage(String lang, boolean testMode) {
        // Refuses in testing mode and before deviceUtil exists. Otherwise ALDeviceUtil applies the
        // language together with the context provider and the store.
        if (ALDeviceUtil.isTestingMode(firstRun)) {
            Logger.warn("Warning 24 - Sydalio.setLanguage() is not working running Unit tests.");
            return false;
        }
        if (deviceUtil == null) {
            Logger.warn("Error 24 - Sydalio.setLanguage() is not working. Sydalio is not correctly initialised, please contact Sydalio support.");
            return false;
        }
        return deviceUtil.setLanguage(lang, testMode, contextHolder, settings);
    }

    public static boolean setEnabled2(boolean on) {
        return enabled2 = on;
    }

    public static boolean lookupLanguage(ALInternal internal, String lang) {
        // Checks the given string as a URL against allowedHosts; update passes its host here.
        return internal.isAllowedHost(lang);
    }

    /**
     * Upper bound, in UTF-8 bytes, for keys accepted by storeMissingEntry, so a 998-byte key is
     * rejected.
     */
    public static int maxIdLength = 997;

    public final HashMap<String, String> collectLocalStrings(Resources res, Class R_string, Class R_plurals, Class R_array) {
        // Builds a flat key-to-value map for one Resources object: string names, plural names with
        // the rule name in brackets, and array names with the index in brackets. Ids are resolved
        // as in fillMissingStringsFromLocal, with override resources for strings. A string that
        // fails to load is stored with an empty value.
        HashMap<String, String> plurals = new HashMap<>();
        if (R_string != null) {
            for (Field field : R_string.getFields()) {
                String name = field.getName();
                int id = 0;
                try {
                    String override_id = "ID_SYDALIO_OVERRIDE_" + name;
                    int override = res.getIdentifier(override_id, "string", contextHolder.getPackageName());
                    if (override != 0) {
                        id = override;
                    } else {
                        id = field.getInt(R_string);
                        if (!name.equals(res.getResourceEntryName(id))) {
                            id = 0;
                        }
                    }
                } catch (IllegalAccessException e) {
                    // if we can't access the generated field we're trying to find it by name
                    id = res.getIdentifier(name, "string", contextHolder.getPackageName());
                } catch (Exception ignore) {
                    id = 0;
                }
                if (id != 0) {
                    String value = "";
                    try {
                        value = res.getString(id);
                    } catch (android.content.res.Resources.NotFoundException e) {
                        Logger.debug(e.toString());
                        Logger.debug("Exception trying to get String with key(1) : %s and id : %s for locale : %s - %s", name, id, deviceUtil.getPrimaryLocale(res).getLanguage(), e.getMessage());
                    }
                    if (ALDeviceUtil.isExcludedLanguage(name))
                        plurals.put(name, value);
                }
            }
        }
        if (R_plurals != null) {
            for (Field field : R_plurals.getFields()) {
                String name = field.getName();
                int id = 0;
                try {
                    id = field.getInt(R_plurals);
                    if (!name.equals(res.getResourceEntryName(id))) {
                        id = 0;
                    }
                } catch (Resources.NotFoundException ignore) {
                    id = 0;
                } catch (IllegalAccessException e) {
                    // if we can't access the generated field we're trying to find it by name
                    id = res.getIdentifier(name, "plurals", contextHolder.getPackageName());
                } catch (Exception ignore) {
                    id = 0;
                }
                if (id != 0) {
                    int[] quantities = {0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15, 50, 100, 101, 1000, 1001, 9999, -1};
                    // test all plural quantities keys

                    HashMap<Sydalio.PluralRule, Boolean> seen = new HashMap<Sydalio.PluralRule, Boolean>();
                    for (int i : quantities) {
                        // Rules here come from the device's language, not from the locale of these
                        // resources, so plural keys follow the device's rules.
                        Sydalio.PluralRule rule = PluralRuleUtil.getRuleForDevice(deviceUtil, i);
                        if (!seen.containsKey(rule)) {
                            seen.put(rule, true);
                            String key = name + "[" + PluralRuleUtil.ruleNames.get(rule) + "]";
                            String value = "";
                            try {
                                value = res.getQuantityString(id, i);
                            } catch (android.content.res.Resources.NotFoundException e) {
                                Logger.debug(e.toString());
                                Logger.debug("Exception trying to get String with key(2) : %s and id : %s for locale : %s - %s", name, id, deviceUtil.getPrimaryLocale(res).getLanguage(), e.getMessage());
                            }

                            if (ALDeviceUtil.isExcludedLanguage(name))
                                plurals.put(key, value);
                        }
                    }
                }
            }
        }
        if (R_array != null) {
            for (Field field : R_array.getFields()) {
                String name = field.getName();
                if(!ALDeviceUtil.isExcludedLanguage(name)) {
                    continue;
                }
                int id = 0;
                try {
                    id = field.getInt(R_array);
                    if (!name.equals(res.getResourceEntryName(id))) {
                        id = 0;
                    }
                } catch (IllegalAccessException e) {
                    // if we can't access the generated field we're trying to find it by name
                    id = res.getIdentifier(name, "array", contextHolder.getPackageName());
                } catch (Exception ignore) {
                    id = 0;
                }
                if (id != 0) {
                    String values[] = null;
                    try {
                        values = res.getStringArray(id);
                    } catch (android.content.res.Resources.NotFoundException e) {
                        Logger.debug(e.toString());
                        Logger.debug("Exception trying to get StringArray with key(3) : %s and id : %s for locale : %s - %s", name, id, deviceUtil.getPrimaryLocale(res).getLanguage(), e.getMessage());
                    }

                    // Array elements are stored for every accepted name whose value is non-null.
                    if (values != null) {
                        for (int i = 0; i < values.length; ++i) {
                            name = field.getName() + "[" + i + "]";
                            String value = values[i];
                            if (value != null)
                                plurals.put(name, value);
                        }
                    }
                }
            }
        }

        return plurals;
    }

    public final synchronized void update(final TranslationStore store, final List<String> groups, final List<String> languages, final String host, final Boolean fetchMissing, final SydalioCallback callback) {
        // Builds and sends one translation request for the chosen groups and languages, with
        // queued missing strings attached. The reply is loaded into the store and the callback is
        // notified once. Without an enabled store or deviceUtil the callback fails at once. The
        // work runs on the background thread when async, inline otherwise.
        if(store == null || !store.isEnabled() || deviceUtil == null) {
            Logger.info("update called when database is not initiated!");
            if (callback != null) {
                callback.onLocalizeFinished(false);
            }
            return;
        }

        Logger.verbose("update called with parameters groups: %s and languages: %s", groups, languages);

        final ALInternal internal = this;

        Runnable updateRunnable = new Runnable() {
            // Holds the callback, set by setCallback before the runnable is posted; inside run
            // this field shadows update's parameter of the same name.
            public SydalioCallback callback;

            public Runnable setCallback(SydalioCallback pCallback) {
                this.callback = pCallback;
                return this;
            }

            @Override
            public void run() {
                boolean success = false;
                boolean finished = true;
                HashMap<String, Object> jsonPara = new HashMap<>();
                boolean myAlwaysReDownloadFlag = false;
                int statusCode = -1;
                // Groups to load
                ArrayList<String> grp_filter = new ArrayList<>();

                // Groups are the caller's, or SydalioUpdateGroups when none are given, with main
                // always added, so [a] becomes [a, main].
                if(groups != null && groups.size()>0){
                    grp_filter.addAll(groups);
                }
                else if( ALInternal.getIgnoredKeys(ALInternal.this) != null ) {
                    grp_filter.addAll(ALInternal.getIgnoredKeys(ALInternal.this));
                }

                grp_filter.add("main"); //always the main

                Set<String> lang_filter;
                // Languages are expanded by ALDeviceUtil from the caller's list, or from
                // SydalioUpdateLanguages when none are given.
                if(languages != null && languages.size() > 0){
                    lang_filter = ALInternal.getDeviceUtil(ALInternal.this).collectLanguagesFor(store,languages);
                }
                else {
                    lang_filter = ALInternal.getDeviceUtil(ALInternal.this).collectLanguagesFor(store,ALInternal.getExcludedKeys(internal));
                }

                final List<String> missing = new ArrayList<>();
                // Outside draft mode, languages the store has no entry for are left out of the
                // request and kept in missing for the follow-up fetch.
                if(!isDraftActive()){
                    HashSet<String> filteredLanguages = new HashSet<>();
                    for (String lang : lang_filter) {
                        if(store.hasEntry(lang)){
                            filteredLanguages.add(lang);
                        }else{
                            missing.add(lang);
                        }
                    }

                    lang_filter = filteredLanguages;
                }

                Logger.debug("update will execute with groups: %s and languages: %s", grp_filter, lang_filter);

                // Queued strings are copied into the request under the map's lock, with a null
                // value sent as empty. Their languages are added to the request, and their
                // presence forces the full POST form.
                synchronized (ALInternal.getMissingTranslations(internal)) {
                    if (ALInternal.getMissingTranslations(internal).size() > 0) {
                        JSONObject missingJson = new JSONObject();
                        try {
                            for (Map.Entry<String, HashMap<String, String>> entry : ALInternal.getMissingTranslations(internal).entrySet()) {
                                Map<String, String> map = entry.getValue();

                                JSONObject jsonObject = new JSONObject();
                                for (Map.Entry<String, String> stringEntry : map.entrySet()) {
                                    jsonObject.put(stringEntry.getKey(), stringEntry.getValue() != null ? stringEntry.getValue() : "");
                                }
                                missingJson.put(entry.getKey(), jsonObject);

                                // also request the languages that have missing entries
                                if (!lang_filter.contains(entry.getKey())) {
                                    lang_filter.add(entry.getKey());
                                    Logger.debug("Add missing string lang which was not requested = " + entry.getKey());
                                }
                            }
                        } catch (JSONException jsonException) {
                            Logger.error("Error 164 - Error preparing Missing Strings. %s", jsonException.getLocalizedMessage(), jsonException);
                        }

                        jsonPara.put("missingEntries", missingJson);

                        Logger.debug("missing json %s", missingJson);
                        myAlwaysReDownloadFlag = true;
                    }
                }

                // requestedData maps each language to each group's version: 0 in draft mode,
                // otherwise the store's compareVersions result. Two languages with groups [a,
                // main] give two maps of two entries each.
                HashMap<String, HashMap<String, Integer>> jsonRequestedData = new HashMap<>();
                for (String lang : lang_filter) {
                    HashMap<String, Integer> langHm = new HashMap<>();
                    for (String grp : grp_filter) {
                        int version = 0;
                        if(!isDraftActive()) {
                            // set the version to the right value.
                            version = store.compareVersions(grp, lang);
                        }
                        langHm.put(grp, version);
                    }
                    jsonRequestedData.put(lang, langHm);
                }

                jsonPara.put("requestedData", jsonRequestedData);

                // A started SDK talking to a host outside allowedHosts also uses the full POST
                // form with device data.
                if (ALInternal.isStarted(internal) && !ALInternal.lookupLanguage(internal, host)) {
                    myAlwaysReDownloadFlag = true;
                }

                // Draft requests ask for draft content and always use the full form.
                if(isDraftActive()) {
                    jsonPara.put("returnDraft", Boolean.TRUE);
                    myAlwaysReDownloadFlag = true;
                }

                // The full form sends device and SDK details in the body; the short GET form sends
                // the same details as headers instead.
                if (myAlwaysReDownloadFlag) {
                    jsonPara.put("deviceModel", ALDeviceUtil.deviceModel);
                    jsonPara.put("genuine", ALDeviceUtil.realDevice);
                    jsonPara.put("platform", ALDeviceUtil.platform);
                    jsonPara.put("operatingSystem", ALDeviceUtil.operatingSystem);
                    jsonPara.put("bundleIdentifier", ALDeviceUtil.bundleIdentifier);
                    jsonPara.put("bundleVersion", ALDeviceUtil.bundleVersion);
                    jsonPara.put("did", ALDeviceUtil.deviceId);
                    if (ALInternal.getDeviceUtil(ALInternal.this) != null){
                        jsonPara.put("deviceLanguage", ALInternal.getDeviceUtil(ALInternal.this).getShortLanguage());
                        jsonPara.put("deviceLanguageLong", ALInternal.getDeviceUtil(ALInternal.this).getLanguageTag());
                    }
                    jsonPara.put("deviceLocale", ALDeviceUtil.currentLocaleTag);
                    jsonPara.put("sdkVersion", Sydalio.sdkVersion());
                }

                String urlPath = host + "/v4/mobile-apps/sdk/" + ALInternal.getCore(internal).getSource();

                if (isCoreReady()) {
                    urlPath += "/branch/" + store.getVersion();
                }

                final JSONObject json = new JSONObject();
                for (String key : jsonPara.keySet()) {
                    try {
                        Object value = jsonPara.get(key);
                        if (value instanceof List) {
                            JSONArray jsonArray = new JSONArray();
                            for (Object obj : (List) value) {
                                if (obj instanceof String) jsonArray.put(obj);
                            }
                            json.put(key, jsonArray);
                        } else if (value instanceof HashMap) {
                            JSONObject hashMapJsonObject = new JSONObject();
                            for (Object mainHashMapKey : ((HashMap) value).keySet()) {
                                if (mainHashMapKey instanceof String && ((HashMap) value).get(mainHashMapKey) instanceof HashMap) {
                                    JSONObject hashMapHashMap = new JSONObject();
                                    for (Object hashMapKey : ((HashMap) ((HashMap) value).get(mainHashMapKey)).keySet()) {
                                        if (hashMapKey instanceof String && ((HashMap) ((HashMap) value).get(mainHashMapKey)).get(hashMapKey) instanceof Integer)
                                            hashMapHashMap.put((String) hashMapKey, ((HashMap) ((HashMap) value).get(mainHashMapKey)).get(hashMapKey));
                                    }
                                    hashMapJsonObject.put((String) mainHashMapKey, hashMapHashMap);
                                }
                            }
                            json.put(key, hashMapJsonObject);
                        } else {
                            json.put(key, value);
                        }
                    } catch (JSONException jsonException) {
                        Logger.error("Error 165 - Error creating JSONObject", jsonException.getLocalizedMessage(), jsonException);
                    }
                }

                // Rebuilding requestedData with its languages in sorted order gives the same
                // serialization for the same languages whatever the HashMap order. That
                // serialization is signed and may go into the URL; Android's org.json keeps
                // insertion order.
                try {
                    JSONObject jsonObject = json.getJSONObject("requestedData");
                    ArrayList<String> keys = new ArrayList<>();
                    Iterator<?> iterator = jsonObject.keys();
                    while( iterator.hasNext() ) {
                        keys.add(iterator.next().toString());
                    }
                    Collections.sort(keys);
                    jsonObject = new JSONObject();
                    for(String key : keys) jsonObject.put(key, json.getJSONObject("requestedData").get(key));
                    json.put("requestedData", jsonObject);
                } catch (JSONException jsonException) { jsonException.printStackTrace(); }

                String params = json.toString();
                // Both the timestamp header and the signed string use this fixed value rather than
                // the clock. The signed string is the value, the JSON, then the value again, keyed
                // with the store's path value.
                String timestamp = "213374411";
                String toSha = timestamp + params + timestamp;
                String keyStr = ALInternal.getCore(internal).getPath();
                String hmac = ALDeviceUtil.hmacSha256(toSha, keyStr);
                HttpURLConnection conn = null;
                try {
                    // Only the GET form carries the JSON, URL-encoded, as the params query; the
                    // full form writes it as the body.
                    if (!myAlwaysReDownloadFlag) {
                        params = URLEncoder.encode(params, "UTF-8");
                        urlPath = urlPath + "?params=" + params;
                    }
                    URL url = new URL(urlPath);
                    Logger.debug("sydalio host url '%s'", urlPath);

                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    conn.setRequestMethod(myAlwaysReDownloadFlag ? "POST" : "GET");
                    conn.setRequestProperty("Accept-Encoding", "gzip");
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("timestamp", timestamp);
                    conn.setRequestProperty("hmac", hmac);
                    conn.setRequestProperty("lastversion", Integer.toString(ALInternal.getCore(internal).getCount()));

                    if (myAlwaysReDownloadFlag) {
                        conn.setRequestProperty("X-Integration", "8");
                        conn.setDoOutput(true);
                        conn.setFixedLengthStreamingMode(json.toString().getBytes().length);
                        OutputStream os = conn.getOutputStream();
                        os.write(json.toString().getBytes());
                        os.flush();
                    } else {
                        conn.setRequestProperty("deviceModel", ALDeviceUtil.deviceModel);
                        conn.setRequestProperty("genuine", ALDeviceUtil.realDevice);
                        conn.setRequestProperty("platform", ALDeviceUtil.platform);
                        conn.setRequestProperty("operatingSystem", ALDeviceUtil.operatingSystem);
                        conn.setRequestProperty("bundleIdentifier", ALDeviceUtil.bundleIdentifier);
                        conn.setRequestProperty("bundleVersion", ALDeviceUtil.bundleVersion);
                        conn.setRequestProperty("did", ALDeviceUtil.deviceId);
                        conn.setRequestProperty("deviceLanguage", ALInternal.getDeviceUtil(ALInternal.this).getShortLanguage());
                        conn.setRequestProperty("deviceLanguageLong", ALInternal.getDeviceUtil(ALInternal.this).getLanguageTag());
                        conn.setRequestProperty("deviceLocale", ALDeviceUtil.currentLocaleTag);
                        conn.setRequestProperty("sdkVersion", Sydalio.sdkVersion());
                    }

                    statusCode = conn.getResponseCode();

                    String resultString = "";
                    String errorMessage = null;

                    if (statusCode == 200) {

                        ResponseReader reader;
                        // A gzip-encoded reply is unpacked before ResponseReader reads it as
                        // UTF-8.
                        if (conn.getContentEncoding() != null && conn.getContentEncoding().equals("gzip")) {
                            GZIPInputStream gstream =
                                new GZIPInputStream(conn.getInputStream());
                            reader = new ResponseReader(new InputStreamReader(gstream, "UTF-8"));
                        } else
                            reader = new ResponseReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

                        // The store parses the reply itself and reports whether it loaded.
                        success = ALInternal.getCore(internal).loadFromReader(reader);

                        if (success) {
                            Logger.verbose("Response content length (in Bytes): %d", reader.getBytesRead());

                            // If draft mode is on but the manifest disallows the overlay, a
                            // successful load switches draft mode off and saves that.
                            if(isDraftActive() && !isOverlayAvailable()) {
                                ALInternal.setFlag(internal, false);
                                ALInternal.updateState(internal);
                            }

                            // After any successful full request the queue of missing strings is
                            // cleared, whether or not it carried entries.
                            if (myAlwaysReDownloadFlag) {
                                ALInternal.sendPendingTranslations(internal);
                            }
                        }

                        // Only the first 200 reply in the process triggers the local-string sync,
                        // because the static flag is cleared first.
                        if (isEnabled()) {
                            setEnabled(false);
                            accessCheckOptions(ALInternal.this,
                                    EnumSet.of(LocalStringsAction.AL_LOCAL_STRINGS_ACTION_COLLECT_MISSING,
                                            LocalStringsAction.AL_LOCAL_STRINGS_ACTION_TAG)
                                    ,null,null);
                        }

                        // Languages held back as missing that the store now knows are fetched by a
                        // second update with fetchMissing false, so it does not chain again. That
                        // update reports to the callback instead of this one.
                        if (fetchMissing) {
                            ArrayList<String> filteredMissing = new ArrayList<>();
                            for (String l : missing) {
                                if (store.hasEntry(l)) filteredMissing.add(l);
                            }

                            if (!filteredMissing.isEmpty()) {
                                // the follow-up update reports the result instead
                                finished = false;
                                accessRequestUpdate(ALInternal.this, store, null, filteredMissing, host, false, callback);
                            }
                        }

                    } else {
                        // An error reply is read from the error stream when there is one, and is
                        // only logged; the callback gets false.
                        StringBuilder lines = new StringBuilder();
                        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getErrorStream() != null ? conn.getErrorStream() : conn.getInputStream()));
                        String line;
                        while ((line = in.readLine()) != null)
                            lines.append(line);
                        resultString = lines.toString();
                        conn.disconnect();

                        JSONObject jsonObj;
                        try {
                            jsonObj = new JSONObject(resultString);
                        } catch (Exception jsonException) {
                            Logger.error("Error 166 - Exception while parsing response. (%s, StatusCode = %d)", jsonException.getLocalizedMessage(), statusCode,jsonException);
                            jsonObj = null;
                        }

                        if (jsonObj == null){
                            Logger.error("Error 167 - Failed to parse json response. (%s, StatusCode = %d)",resultString,statusCode);
                        } else
                        {
                            try {
                                errorMessage = jsonObj.getString("message");
                            } catch (JSONException jsonException) {
                                Logger.debug("Error doesn't contain a message. (%s, StatusCode = %d)", resultString, statusCode);
                            }

                            final String errorStatus = errorMessage != null ? errorMessage : "No message found";
                            Logger.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d", errorStatus, statusCode);
                        }
                    }

                    conn.disconnect();
                } catch (final MalformedURLException malformedURLException) {
                    Logger.error("Error 169 - MalformedURLException %s - StatusCode %d", malformedURLException, statusCode, malformedURLException);
                } catch (IOException ioException) {
                    Logger.error("Error 170 - IOException %s - StatusCode %d", ioException, statusCode, ioException);
                    ioException.printStackTrace();
                } catch (Exception exception) {
                    Logger.error("Error 171a - Exception %s - StatusCode %d", exception, statusCode, exception);
                } finally {
                    // The callback runs here exactly once unless a follow-up update took it over.
                    // The static enabled2 flag limits the initialized log to the first finished
                    // update.
                    if (finished) {

                        if (isEnabled2()) {
                            setEnabled2(false);
                            Logger.info("%sinitialized!", success ? "successfully " : "");
                        }

                        if (callback != null) {
                            callback.onLocalizeFinished(success);
                        }
                    }
                }
            }
        }.setCallback(callback);

        if(async) {
            postBackground(updateRunnable);
        } else {
            updateRunnable.run();
        }
    }

    public static final String API_VERSION = "8";
    /**
     * Shared instance behind getInstance and peekInstance; resetInstance clears it.
     */
    public static ALInternal instance = null;

    public static int defaultLimit = 20;

    /**
     * Set while the missing-string timer is queued. queueMissingTranslations will not restart it
     * until onFinish clears the flag.
     */
    public boolean hasLoaded = false;

    // resets the shared instance; not meant for production use
    public static void resetInstance() {
        Logger.debug(null);
        Logger.warn("Resetting Sydalio instance. Do not use this in production!");
        instance = null;
    }

    /**
     * Recognises a fast vertical swipe made with requiredPointers fingers at once. upPointerCount
     * tracks the fingers down, and positions are tracked only while exactly the required number
     * are down. isConsuming reports true once every tracked finger has matched.
     */
    public class SwipeDetector implements TouchListener {
        public Map<Integer, GestureTracker> pointers;

        public float minSwipeDistance;
        public long maxSwipeTime;
        public int requiredPointers;
        public int pointerCount = 0;
        public int upPointerCount = 0;
        public SwipeDetector(int pointers) {
            this.pointers = new HashMap<>();
            this.requiredPointers = pointers;
            // A swipe must cover more than 270 pixels vertically within 800 ms of its first
            // tracked point.
            this.minSwipeDistance = 90 * 3f;
            this.maxSwipeTime = 800;
            pointerCount = 0;
            upPointerCount = 0;
        }

        /**
         * Starts a tracker at the first point seen for a pointer id and measures later points from
         * it. From y 100 at 0 ms, a point at y 400 at 300 ms covers 300 px in 300 ms and marks the
         * pointer; the same point at 900 ms does not.
         */
        public final void trackPointer (int pointerIndex, float x, float y, long eventTime) {
            GestureTracker p = pointers.get(pointerIndex);
            if (p == null)
            {
                p = new GestureTracker(new PointF(x, y), eventTime);
                pointers.put(pointerIndex, p);
            }

            p.trackTouch(x, y, eventTime);

            float swipeTime = (eventTime - p.startTime);
            float swipeDistance = Math.abs(y - p.position.y);
            if (p.continuous && swipeTime < maxSwipeTime && swipeDistance > minSwipeDistance)
            {
                Logger.trace("This is a swipe %s", Math.signum(y - p.position.y));
                p.isLongPress = true;

            }
        }

        @Override
        public void onTouch (MotionEvent event) {
            if (!ALInternal.this.isDraftActive()) {
                Logger.debug("not in draft mode, skipping gesture check");
                return;
            }

            boolean isUp = false;
            int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
            switch (actionCode) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    upPointerCount += 1;
                    break;
                case MotionEvent.ACTION_DOWN:
                    upPointerCount += 1;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isUp = true;
                    break;
            }

            // lets only track the required number of fingers
            if (upPointerCount != requiredPointers) {
                // With the wrong finger count, an up event lowers the count and all tracking is
                // dropped. A gesture therefore counts only while the required number of fingers is
                // down.
                if (isUp && upPointerCount > 0) {
                    upPointerCount -= 1;
                }

                pointers.clear();
                return;
            }

            final int historySize = event.getHistorySize();
            final int pointerCount = event.getPointerCount();
            // Historical samples batched into a move event are tracked before the current
            // position, in time order.
            for (int h = 0; h < historySize; h++) {
                for (int p = 0; p < pointerCount; p++) {
                    int pointerIndex = event.getPointerId(p);
                    trackPointer(pointerIndex, event.getHistoricalX(p, h), event.getHistoricalY(p, h), event.getHistoricalEventTime(h));
                }
            }
            for (int p = 0; p < pointerCount; p++) {
                int pointerIndex = event.getPointerId(p);
                trackPointer(pointerIndex, event.getX(p), event.getY(p), event.getEventTime());
            }

            if (isUp) {
                int pointerIndex = -1;
                int actionIndex = event.getActionIndex();

                if (actionIndex >= event.getPointerCount()) {
                    // the lifted pointer is no longer part of the event, find the tracked one that is gone
                    for (Integer p : this.pointers.keySet()) {
                        if (event.findPointerIndex(p) < 0) {
                            pointerIndex = p;
                        }
                    }
                } else{
                    pointerIndex = event.getPointerId(actionIndex);
                }

                // The lifted pointer's tracker is dropped after its figures are logged.
                if (upPointerCount > 0) {
                    upPointerCount -= 1;
                }

                if (!this.pointers.containsKey(pointerIndex)) {
                    Logger.debug("Error :  touchtracker not found!");
                    return;
                }
                GestureTracker p = this.pointers.get(pointerIndex);

                Object [] pads = new Object[7];
                float swipeTime = (event.getEventTime() - p.startTime);
                float swipeDistance = Math.abs(event.getY() - p.position.y);

                pads[0] = pointerIndex;
                pads[1] = event.getX();      pads[2] = event.getY();
                pads[3] = p.continuous;           pads[4] = p.isLongPress;
                pads[5] = swipeTime;         pads[6] = swipeDistance;
                Logger.debug("  pointer %d: (%f,%f), continuous %s, ismatch %s, swipeTime %s, swipeDist %s", pads);

                this.pointers.remove(pointerIndex);
            }
        }

        @Override
        public boolean isConsuming() {
            // we are consuming this event if the required number of pointers matched a swipe
            if(!ALInternal.this.isDraftActive()) {
                pointerCount = 0;
                upPointerCount = 0;
                return false;
            }

            // dispatchTouch asks after every event, so the gesture fires on the first event where
            // all required fingers qualify. The counters are then reset, which makes the next
            // event look like a wrong finger count and clears the trackers, so one swipe fires
            // only once.
            for (Integer pointer : this.pointers.keySet()) {
                GestureTracker p = this.pointers.get(pointer);;
                if (p.isLongPress)
                    pointerCount += 1;
            }

            if (requiredPointers == pointerCount) {
                pointerCount = 0;
                upPointerCount = 0;
                return true;
            }

            pointerCount = 0;
            return false;
        }
    }

    /**
     * Per-pointer state for SwipeDetector: the starting point and time, the last position, and the
     * isLongPress flag that marks a matched swipe.
     */
    public class GestureTracker {
        public PointF position;
        public float lastX;
        public float lastY;
        public long holdThreshold;
        public long startTime;
        public long holdStart = -1;
        public boolean continuous = true;
        public boolean isLongPress = false;

        public GestureTracker(PointF p, long s) {
            this.position = p;
            this.startTime = s;
            this.holdThreshold = 100;
            this.lastX = p.x;
            this.lastY = p.y;
        }
        public GestureTracker(PointF p, long s, long th) {
            this.position = p;
            this.startTime = s;
            this.holdThreshold = th;
            this.lastX = p.x;
            this.lastY = p.y;
        }
        public void trackTouch (float x, float y, long eventTime) {
            if ( x == lastX && y == lastY)
                holdStart = eventTime;
            else
                holdStart = -1;

            // check if current gesture is swipe (moving) or long press (hold)
            if (holdStart > 0 && (eventTime - holdStart) > holdThreshold) {
                // held in place too long, so this is no continuous swipe
                continuous = false;
            }

            lastX = x;
            lastY = y;
        }

    }

    /**
     * Under unit tests no main handler is made and async is off, so init and updates run inline on
     * the caller. Espresso runs only turn logging on.
     */
    public ALInternal() {
        Logger.init();
        if (ALDeviceUtil.isUnitTestRunning() == true ) {
            mainHandler = null;
            this.async = false;
            Logger.setEnabled(null, true);
            if (ALDeviceUtil.isRobolectric())
                Logger.info("Robolectric in use.");

        } else {
            if (ALDeviceUtil.isEspressoTestRunning()) {
                Logger.setEnabled(null, true);
                Logger.info("Instrumentation tests running.");
            }
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public HashMap<String, String> collectTranslations() {
        // Merges the loaded languages into one key-to-text map, skipping empty or null texts so
        // the next language still supplies them. With languages [a, b], a key that has text in
        // both ends with a's text, and one empty in a gets b's.
        HashMap<String, String> hashMap = new HashMap<String, String>();

        if(settings != null && settings.isLoaded() && deviceUtil != null) {
            List<String> locales = deviceUtil.getLanguagesFor(settings);
            // later entries override earlier ones, so walk the list from the end
            Collections.reverse(locales);

            for(String lang: locales) {
                for (Map.Entry<String, String> entry : settings.getLanguageMap(lang).entrySet() ) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value != null && value.length() > 0)
                        hashMap.put(key, value);
                }

            }
        }

        return hashMap;
    }

    public boolean getConvertPlaceholdersEnabled() {
        return convertPlaceholders;
    }



    public boolean isSystemLocale() {
        if ("system".equalsIgnoreCase(appKey)) {
            return true;
        }

        return false;
    }

    public final synchronized boolean queueMissingTranslations() {
        // Starts the batching timer unless it is already queued. Returns true when it started a
        // fresh countdown and false when one was already pending.
        Logger.trace("Queue send missing Translations.");
        if (hasLoaded) {
            Logger.debug("Already queued...");
            return false;
        }
        hasLoaded = true;
        missingTimer.cancel();
        missingTimer.start();
        return true;
    }
    public void captureScreenshotWithPositions(String languageKey, List<String> keys, final String screenCaptureJSON, final ScreenshotCallback<Boolean> callback) {
        captureScreenshotWithTag(languageKey, keys, false, screenCaptureJSON, callback);

    }

    public final boolean isInDraftMode () {
         // Reads the flag saveDraftMode writes, so deviceUtil must exist.
         return deviceUtil.getPreferences().getBoolean("isInDraftMode", false);
    }


    public void setConvertPlaceholdersEnabled(boolean enabled) {
        // Updates the dispatcher as well as the field, so the change takes effect without
        // rebuilding it.
        contextWrapper.setConvertPlaceholders(enabled);
        this.convertPlaceholders = enabled;
    }


    public void setDraftModeEnabled(boolean enabled) {
        draftModeEnabled = enabled;
    }

    public void setInShowIdMode(boolean showIds) {
        // The dispatcher is updated even when the flag is unchanged; the field and the log follow
        // only on a change.
        contextWrapper.setShowIds(showIds);

        if (initialized2 == showIds){
            return;
        }
        Logger.debug("set inShowIdMode: " + showIds);
        initialized2 = showIds;
    }

    public void setPreferencesFromResource(androidx.preference.PreferenceFragmentCompat prefFrag, int addPreferencesResId, String prefRoot) {
        // A fragment is not a Context, so localizeWithContext leaves the provider alone and only
        // localizes the fragment's preference screen.
        prefFrag.setPreferencesFromResource(addPreferencesResId, prefRoot);
        localizeWithContext(prefFrag, addPreferencesResId, prefFrag.getPreferenceManager());

    }

    /**
     * only remove if there is an overlay
     */
    public final void removeOverlay() {
        if (overlay != null && overlay.isShowing()) {
            overlay.dismiss();
        } else {
            Logger.debug("Overlay is not active! Can't remove it!");
        }
    }

    public final boolean shouldSendMau () {
        // True without deviceUtil or a stored stamp; otherwise true when the stored month or year
        // differs from now. A stamp from the same month of an earlier year therefore still returns
        // true.
        if (deviceUtil == null) {
            return  true;
        }

        long lastMau = deviceUtil.getPreferences().getLong("SydalioLastMAU", -1);
        if (lastMau < 0) {
            return true;
        }

        Calendar lastMAU = Calendar.getInstance();
        lastMAU.setTimeInMillis(lastMau);

        Calendar currentDate = Calendar.getInstance();

        boolean result = lastMAU.get(Calendar.MONTH) != currentDate.get(Calendar.MONTH) ||
                lastMAU.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR);

        Logger.debug("should send Mau now month: %s last month: %s , result : %s",currentDate.get(Calendar.MONTH), lastMAU.get(Calendar.MONTH), result);
        return result;
    }

    public final boolean dismissOverlayOrRefresh(){
        // Toggles the overlay: a showing one is hidden and false returned, otherwise a new one is
        // shown and true returned.
        if (overlay != null && overlay.isShowing()) {
            removeOverlay();
            return false;
        } else {
            showOverlay();
            return true;
        }
    }

    /**
     * Legacy function
     */
    @Deprecated
    public void updateLocaleSettings() {
        if (ALDeviceUtil.isUnitTestRunning()) {
           Logger.warn("Warning 30 - Sydalio.updateLocaleSettings() is not working running Unit tests.");
           return;
        }

        if (this.deviceUtil != null) {
            this.deviceUtil.applyStoredLanguage();
        }
    }



    public final void saveDraftMode() {
        // commit writes synchronously, so the flag is on disk before the method returns;
        // saveLastMauTime uses asynchronous apply instead.
        SharedPreferences preferences = deviceUtil.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isInDraftMode", isDraftActive());
        editor.commit();
    }

    public final void saveLastMauTime() {
        long time = System.currentTimeMillis();
        SharedPreferences preferences = deviceUtil.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SydalioLastMAU", time);
        editor.apply();
    }

    // Members the pieces call but none declared.

    public static synchronized ALInternal getInstance() {
        // Creates the shared instance lazily. Being synchronized, concurrent first calls still get
        // one object.
        if (instance == null) {
            instance = new ALInternal();
        }
        return instance;
    }

    /**
     * The shared instance, or null when none was created or it was reset.
     */
    public static ALInternal peekInstance() {
        return instance;
    }

    /**
     * Runs initInternal with the provider's context, then wakes the threads waiting in init.
     */
    public final Runnable initTask = new Runnable() {
        @Override
        public void run() {
            try {
                initInternal(contextHolder.getContext());
            } finally {
                // Notifies under the task's own monitor, which is the one init waits on. The
                // finally block wakes the waiters even when initInternal throws.
                synchronized (this) {
                    notifyAll();
                }
            }
        }
    };

    public boolean isReady() {
        return initialized;
    }

    public void start(Context context) {
        // Marks the SDK as started, which update combines with its host check, then initializes.
        started = true;
        init(context);
    }

    public static boolean isStarted(ALInternal internal) {
        return internal.started;
    }

    /**
     * Follows the locale of a context the app hands over, e.g. on every inflated view.
     */
    public void updateResources(Context context) {
        if (context != null && deviceUtil != null) {
            deviceUtil.refreshLocale(context.getResources());
        }
    }

    public static String getBaseUrl(ALInternal internal) {
        return internal.baseUrl;
    }

    public static TranslationStore getCore(ALInternal internal) {
        return internal.settings;
    }

    public static ALDeviceUtil getDeviceUtil(ALInternal internal) {
        return internal.deviceUtil;
    }

    public static ALDeviceUtil getLocaleSource(ALInternal internal) {
        return internal.deviceUtil;
    }

    public static ContextProvider getContextHolder(ALInternal internal) {
        return internal.contextHolder;
    }

    public static HashMap<String, HashMap<String, String>> getMissingTranslations(ALInternal internal) {
        return internal.missingTranslations;
    }

    public static List<String> getIgnoredKeys(ALInternal internal) {
        return internal.ignoredKeys;
    }

    public static List<String> getExcludedKeys(ALInternal internal) {
        return internal.excludedKeys;
    }

    public static void setHasLoaded(ALInternal internal, boolean loaded) {
        internal.hasLoaded = loaded;
    }

    /**
     * The entries sent with a successful update are delivered and need no further sending.
     */
    public static void sendPendingTranslations(ALInternal internal) {
        synchronized (internal.missingTranslations) {
            internal.missingTranslations.clear();
        }
    }

    /**
     * Show-id mode: texts are replaced by their keys.
     */
    public static boolean isShowIdMode(ALInternal internal) {
        return internal.initialized2;
    }

    public static boolean hasInitialised(ALInternal internal) {
        return internal.initialized2;
    }

    /**
     * Compose screens draw their texts without TextViews, so their screenshots need OCR.
     */
    public static boolean isRunning(ALInternal internal) {
        return internal.composeSeen;
    }

    public static void setFlag(ALInternal internal, boolean draft) {
        internal.setDraftMode(draft);
    }

    public static void updateState(ALInternal internal) {
        internal.saveDraftMode();
    }

    public static void toggleOverlay(ALInternal internal) {
        internal.dismissOverlayOrRefresh();
    }

    public void setDraftMode(boolean draft) {
        // Only updates the field. saveDraftMode persists it, and ALDatabase and the Dispatcher got
        // their value when they were built.
        debugLogging = draft;
    }

    public boolean isDraftActive() {
        return debugLogging;
    }

    public boolean isEditing() {
        return debugLogging;
    }

    /**
     * The draft menu may only be used when the manifest leaves SydalioDraftModeEnabled on.
     */
    public boolean isOverlayAvailable() {
        return draftModeEnabled;
    }

    public boolean isBranchingEnabled() {
        // Branch routes are used whenever the store reports a non-empty version.
        return settings != null && settings.getVersion() != null && !settings.getVersion().isEmpty();
    }

    public boolean isCoreReady() {
        return isBranchingEnabled();
    }

    public boolean checkKey(String key, boolean active) {
        // False for a null key or an inactive flag; otherwise the dispatcher decides whether the
        // key is known.
        return active && key != null && contextWrapper.hasString(null, key);
    }

    public final void showOverlay() {
        // Creates a new overlay on the current activity each time; with no activity it only warns.
        Activity activity = deviceUtil == null ? null : deviceUtil.getCurrentActivity();
        if (activity == null) {
            Logger.warn("No activity to show the draft menu on.");
            return;
        }
        overlay = new LocalizationHost(activity, this);
        overlay.show();
    }

    public DraftModeDialogController draftModeDialog;

    /**
     * Built once; confirming in the dialog switches draft mode, stores it with the chosen branch.
     */
    public synchronized DraftModeDialogController getDraftModeDialog() {
        if (draftModeDialog == null) {
            // The constructor receives settings cast to Translator, so the store must be one. The
            // draft flag, version and items are captured when the controller is first built, and
            // later calls return that same controller.
            draftModeDialog = new DraftModeDialogController((Translator) settings, isDraftActive(), settings.getVersion(), settings.getItems(), new DraftModeListener() {
                @Override
                public void onDialogOpen() {
                    Logger.debug("Draft mode dialog opened");
                }

                @Override
                public void onDraftModeChanged(boolean enabled, Branch branch) {
                    setDraftMode(enabled);
                    saveDraftMode();
                    deviceUtil.setDelegate(branch);
                }
            });
        }
        return draftModeDialog;
    }

    public void loadResource(Context context, int resourceId, ResourceCallback callback) {
        // Calls back synchronously on the caller's thread with the translated string.
        callback.onResource(resourceId, contextWrapper.getString(context, resourceId));
    }

    /**
     * Reports an app text in the base language for upload with the missing translations.
     */
    public void setString(String key, String value) {
        // Stored under the store's base language without force, so it is kept only in draft mode.
        // A new entry does not restart a timer that is already queued.
        if (settings != null && storeMissingEntry(settings.getName(), key, value, false)) {
            queueMissingTranslations();
        }
    }

    public MenuInflater createMenuInflater(Object owner) {
        // An Activity owner serves as the context; any other owner uses the provider's context.
        Context context = owner instanceof Activity ? (Activity) owner : contextHolder.getContext();
        return new LocalizedMenuInflater(context, this);
    }

    public void localizeResource(int resourceId, Object target) {
        // Dispatches by target type: menus to localizeMenu, AndroidX preference managers through
        // their screen, anything else as preferences.
        if (target instanceof Menu) {
            localizeMenu(resourceId, (Menu) target, true);
        } else if (target instanceof androidx.preference.PreferenceManager) {
            localizePreferences(resourceId, ((androidx.preference.PreferenceManager) target).getPreferenceScreen());
        } else {
            localizePreferences(resourceId, target);
        }
    }

    public void addPreferencesFromResource(android.preference.PreferenceFragment fragment, int resourceId) {
        fragment.addPreferencesFromResource(resourceId);
        localizeSupportPreferences(resourceId, fragment.getPreferenceScreen());
    }

    public void addPreferencesFromResource(androidx.preference.PreferenceFragmentCompat fragment, int resourceId) {
        fragment.addPreferencesFromResource(resourceId);
        localizePreferences(resourceId, fragment.getPreferenceScreen());
    }

    /**
     * Framework preferences get their title and summary translated.
     */
    public void localizeSupportPreferences(int resourceId, Object preferences) {
        if (!(preferences instanceof android.preference.PreferenceGroup)) {
            return;
        }
        android.preference.PreferenceGroup group = (android.preference.PreferenceGroup) preferences;
        // Lookups use the XML resource name and each preference's key, as on the AndroidX path.
        // Every child is visited recursively, and non-groups return at once.
        String resourceName = contextHolder.getResourceName(group.getContext(), resourceId);
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            android.preference.Preference preference = group.getPreference(i);
            PreferenceTranslation keys = ALDeviceUtil.languageStore.getPreferenceTranslation(resourceName, preference.getKey());
            if (keys != null && keys.getTitle() != null) {
                preference.setTitle(contextWrapper.getFormattedString(group.getContext(), keys.getTitle(), null, new Object[0]));
            }
            if (keys != null && keys.getSummary() != null) {
                preference.setSummary(contextWrapper.getFormattedString(group.getContext(), keys.getSummary(), null, new Object[0]));
            }
            localizeSupportPreferences(resourceId, preference);
        }
    }

    /**
     * A resource id is translated; other titles are set as given.
     */
    public void setActivityTitle(Object activity, Object title) {
        if (!(activity instanceof Activity)) {
            return;
        }
        if (title instanceof Integer) {
            ((Activity) activity).setTitle(contextWrapper.getString(activity, ((Integer) title).intValue()));
        } else if (title instanceof CharSequence) {
            ((Activity) activity).setTitle((CharSequence) title);
        }
    }

    public void applyToolbarTitle(Object toolbar, Object title) {
        // Routes by toolbar class like applyToolbarSubtitle; other objects are ignored.
        if (toolbar instanceof Toolbar) {
            setSupportActionBarTitle((Toolbar) toolbar, title);
        } else if (toolbar instanceof android.widget.Toolbar) {
            setNativeActionBarTitle((android.widget.Toolbar) toolbar, title);
        }
    }

    public AlertDialog.Builder applyTitle(AlertDialog.Builder builder, int resourceId) {
        return builder.setTitle(contextWrapper.getString(builder.getContext(), resourceId));
    }

    public AlertDialog.Builder applyMessage(AlertDialog.Builder builder, int resourceId) {
        return builder.setMessage(contextWrapper.getString(builder.getContext(), resourceId));
    }

    public AlertDialog.Builder applyPositiveButton(AlertDialog.Builder builder, int resourceId, DialogInterface.OnClickListener listener) {
        return builder.setPositiveButton(contextWrapper.getString(builder.getContext(), resourceId), listener);
    }

    public AlertDialog.Builder applyNegativeButton(AlertDialog.Builder builder, int resourceId, DialogInterface.OnClickListener listener) {
        return builder.setNegativeButton(contextWrapper.getString(builder.getContext(), resourceId), listener);
    }

    public AlertDialog.Builder applyNeutralButton(AlertDialog.Builder builder, int resourceId, DialogInterface.OnClickListener listener) {
        return builder.setNeutralButton(contextWrapper.getString(builder.getContext(), resourceId), listener);
    }

    /**
     * For AppCompat builders, MaterialAlertDialogBuilder included; the same builder is returned.
     */
    public <B extends androidx.appcompat.app.AlertDialog.Builder> B applyTitle(B builder, int resourceId) {
        // B keeps the caller's builder type, so chained calls on builder subclasses keep that
        // type.
        builder.setTitle(contextWrapper.getString(builder.getContext(), resourceId));
        return builder;
    }

    public <B extends androidx.appcompat.app.AlertDialog.Builder> B applyMessage(B builder, int resourceId) {
        builder.setMessage(contextWrapper.getString(builder.getContext(), resourceId));
        return builder;
    }

    public <B extends androidx.appcompat.app.AlertDialog.Builder> B applyPositiveButton(B builder, int resourceId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(contextWrapper.getString(builder.getContext(), resourceId), listener);
        return builder;
    }

    public <B extends androidx.appcompat.app.AlertDialog.Builder> B applyNegativeButton(B builder, int resourceId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(contextWrapper.getString(builder.getContext(), resourceId), listener);
        return builder;
    }

    public <B extends androidx.appcompat.app.AlertDialog.Builder> B applyNeutralButton(B builder, int resourceId, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(contextWrapper.getString(builder.getContext(), resourceId), listener);
        return builder;
    }
}
