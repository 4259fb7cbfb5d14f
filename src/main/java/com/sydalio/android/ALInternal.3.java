package com.sydalio.android;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ALInternal {

    public TranslationStore settings;

    public String apiKey;
    public String baseUrl = "https://sdkapicdn.sydalio.com";
    public String customUrl = null;

    /**
     * Starts out empty. The referent is held weakly and may be cleared by the collector.
     */
    public WeakReference<Object> contextRef = new WeakReference<Object>(null);

    public boolean initialized = false;

    public boolean debugLogging = false;
    public boolean debugMode = false;
    public interface BooleanCallback {
        void onResult(boolean value);
    }


    public HandlerThread handlerThread = null;
    public Handler handler = null;

    public List<TouchListener> touchListeners = new ArrayList<TouchListener>();
    public List<ScreenshotCallback<Object>> screenshotCallbacks = new ArrayList<ScreenshotCallback<Object>>();

    /**
     * Whenever the lookup reports a usable context, init(context) runs on this instance.
     */
    public final StringLookup contextHolder = new CachingStringLookup(new ContextCallback() {
        @Override
        public void onContextAvailable(Context context) {
            ALInternal.this.init(context);
        }
    });

    public StringLocalizer contextWrapper = new StringLocalizer(contextHolder);


    public interface TouchListener {
        void onTouch(MotionEvent event);
        boolean isConsuming();
    }

    public final Handler mainHandler;

    public class StringPosition {
        public String key;
        public String value;
        /**
         * -1 means the position or size is unknown. Only the six-argument constructor sets them.
         */
        public int x = -1;
        public int y = -1;
        public int width = -1;
        public int height = -1;

        public StringPosition(String key) {
            this.key = key;
            this.value = null;
        }

        public StringPosition(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public StringPosition(String key, String value, int x, int y, int width, int height) {
            this.key = key;
            this.value = value;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The line separator comes from the system property, so the output differs between
            // platforms.
            sb.append(this.getClass().getSimpleName()).append(System.getProperty("line.separator"));
            sb.append("key : ").append(this.key).append(System.getProperty("line.separator"));
            sb.append("value : ").append(this.value).append(System.getProperty("line.separator"));
            sb.append("x : ").append(this.x).append(System.getProperty("line.separator"));
            sb.append("y : ").append(this.y).append(System.getProperty("line.separator"));
            sb.append("width : ").append(this.width).append(System.getProperty("line.separator"));
            sb.append("height : ").append(this.height);
            return sb.toString();
        }

    }

    public void dispatchTouch(final MotionEvent event, final Activity activity) {

        // Touches that arrive before settings exist are dropped, and listeners are not called.
        if (this.settings == null) {
            return;
        }

        if (this.settings.isDraftModeEnabled() && isOverlayAvailable()) {
            // ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match no
            // matter which finger changed.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The exact pointer count opens the dialog: 4 fingers normally, or 1 when
                    // ALDeviceUtil reports single-touch mode. A fifth finger does not match 4 and
                    // does not reopen it.
                    if (event.getPointerCount() == (!ALDeviceUtil.isSingleTouchMode() ? 4 : 1))
                        getDraftModeDialog().show(activity);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any single pointer calls reset(), even while other fingers are still
                    // down.
                    getDraftModeDialog().reset();
                    break;
            }

            for (int i = 0; i < touchListeners.size(); i++) {
                TouchListener listener = touchListeners.get(i);
                listener.onTouch(event);
                if (listener.isConsuming()) {
                    // touchListeners and screenshotCallbacks are walked by the same index, so they
                    // must be kept in step. The callback at index i belongs to the listener at i,
                    // and a consuming listener without a callback at that index makes get(i)
                    // throw.
                    screenshotCallbacks.get(i).execute(null);
                }
            }
        }
    }

    public void localizeHint(View view, int resourceId) {
        Context ctx = view.getContext();
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence hintText = tv.getHint();
            // The current hint, or "" when it is null, is passed to localize as the fallback text.
            tv.setHint(contextWrapper.localize(ctx, resourceId, (hintText != null) ? hintText.toString() : "", new Object[0]));
        } else {
            CharSequence resdid = "";
            try {
                // Views that are not TextViews are handled through public getHint() and
                // setHint(CharSequence) found by reflection. A missing method, or a null hint
                // reaching toString(), lands in the catch. The view is then left untagged.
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
        // The tag records the string id found for the resource on the view. It is only set when
        // the hint was actually replaced.
        view.setTag(R.id.SYDALIO_HINT_STRINGID_KEY, contextHolder.lookupHintId(ctx, resourceId));
    }

    public static void setHintText(View view, CharSequence text){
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

    /**
     * The traversal is depth-first pre-order: a parent is visited before its children.
     * useContentIfPlaceholderMissing is only passed down the recursion.
     */
    public final void forEachView(View view, boolean useContentIfPlaceholderMissing, final ScreenshotCallback<View> tge) {
        tge.execute(view);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                forEachView(vg.getChildAt(i), useContentIfPlaceholderMissing, tge);
            }
        }
    }

    public void attachWebView(WebView webView) {
        // In unit tests the web view is never attached. Only warning 29 is logged.
        if (ALDeviceUtil.isUnitTest()) {
            Logger.warning("Warning 29 - attachWebview is not available for unit tests.");
            return;
        }

        WebViewHelper.attach(webView);
    }

    public void localizeText(TextView tv, int resId) {
        CharSequence text = tv.getText();
        CharSequence newText = contextWrapper.localize(tv.getContext(), resId, (text != null) ? text.toString() : "", new Object[0]);
        tv.setText(newText);
        // The text is tagged with the looked-up id in the same way as hints, but under the text
        // key.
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
            // Child 1 is taken as the subtitle view. It is only tagged when it is a TextView.
            View tv = actionBar.getChildAt(1);

            // An Integer is treated as a string resource id and localized. A CharSequence is set
            // as given. Any other type is ignored.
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
            // Child 0 is taken as the title view. If it is missing or already tagged, the method
            // stops, so repeated calls do not localize the title again.
            tv = toolbar.getChildAt(0);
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
                // labelRes is 0 when the activity declares no label. Lookup errors are swallowed,
                // leaving -1, and both cases fall through to the application label.
                lookupLabel = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).labelRes;
            } catch (Exception appError) {
            }
            try {
                if (lookupLabel <= 0) {
                    lookupLabel = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0).labelRes;
                }
            } catch (Exception appError) {
            }
            // With neither label present, the title is left as the framework set it.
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

        // The nested type is matched by simple name without regard to case. Only the first match
        // is proxied.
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
                // Only the first method with this name is invoked. Any reflection failure is
                // reported as error 196.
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
        internal.requestUpdate(settings, groups, languages, key, flag, callback);
    }

    public static void accessPostDelayed(ALInternal internal, Runnable runnable, long delay) {
        internal.postDelayed(runnable, delay);
    }

    public static void accessSetString(ALInternal internal, String first, String second) {
        internal.setString(first, second);
    }

    public static void accessCheckOptions(ALInternal internal, EnumSet options, String key, BooleanCallback callback) {
        internal.checkOptions(options, key, callback);
    }

    public static void accessCaptureScreenshot(ALInternal internal, List list, String tag, List list1, boolean flag,
            String name, ScreenshotCallback callback) {
        internal.captureScreenshot(list, tag, list1, flag, name, callback);
    }

    public static void accessUpdateGroups(ALInternal internal, List groups, List languages, String key,
            SydalioCallback callback) {
        internal.updateGroups(groups, languages, key, callback);
    }

    public static void accessSetDraftMode(ALInternal internal, boolean flag) {
        internal.setDraftMode(flag);
    }

    public final void loadScreenTags(final ScreenshotCallback<List<String>> screenTagsCallback) {
        Logger.info("loadScreenTags called");
        // Each call creates its own single-thread executor, so the network request never blocks
        // the calling thread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ALInternal internal = ALInternal.this;
                if (internal == null) {
                    Logger.warning("Loading screen tags aborted.");
                    return;
                }
                String apiUrl = ALInternal.getBaseUrl(internal);
                // With branching on, /branch/<branchId> is inserted before /screenTag. Otherwise
                // the app-level path is used.
                String url = !ALInternal.this.isBranchingEnabled()
                        ? apiUrl + "/v3/mobile-apps/sdk/" + internal.settings.getAppId() + "/screenTag"
                        : apiUrl + "/v3/mobile-apps/sdk/" + internal.settings.getAppId() + "/branch/"
                        + ALInternal.this.settings.getBranchId() + "/screenTag";
                JSONObject params = new JSONObject();
                // Seconds, not milliseconds: 12345678 ms gives "12345".
                String timestamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000L);
                String paramString = params.toString();
                Logger.info("paramstring : %s", paramString);
                // The signed text is the timestamp, then the params JSON, then the timestamp
                // again, keyed with the app secret. The same timestamp string is also sent as a
                // header, so both must come from this one value.
                String hmac = ALDeviceUtil.createHmac(timestamp + paramString + timestamp, internal.settings.getSecret());
                List<String> screenTags = null;
                try {
                    // paramString is used both in the signature and in the query. The empty object
                    // serialises to "{}", which is sent URL-encoded as %7B%7D.
                    String requestUrl = url + "?params=" + URLEncoder.encode(paramString, "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                            new URL(requestUrl).openConnection());
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("timestamp", timestamp);
                    connection.setRequestProperty("hmac", hmac);
                    int responseCode = connection.getResponseCode();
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
                            // A newline is kept between lines, and the JSON parser accepts it as
                            // whitespace.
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

    /**
     * Calls to update are serialised on this instance, and the flag passed to requestUpdate is
     * always TRUE.
     */
    public synchronized void update(TranslationStore settings, List<String> groups, List<String> languages, String key, SydalioCallback callback) {
        requestUpdate(settings, groups, languages, key, Boolean.TRUE, callback);
    }

    public void localizeNavigationMenu(NavigationView view, int resourceId) {
        Logger.info("localize NavigationView menu!");
        view.inflateMenu(resourceId);
        localizeMenuResource(resourceId, view.getMenu());
    }

    public void localizeMenuIfNeeded(Object menuInflater, int resource, Menu menu) {

        // Menus inflated through LocalizedMenuInflater are left untouched here.
        if (menuInflater instanceof LocalizedMenuInflater) {
            return;
        }

        localizeMenuResource(resource, menu);
    }

    public void localizeWithContext(Object context, int resource, Object menu) {

        // An Activity is handed over as its application context, and any other Context as it is. A
        // non-Context argument leaves the holder unchanged, but the resource is still localized.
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

    public final void localizePreference(Object context, Object preference, TextOverrides overrides) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method methodGetKey = preference.getClass().getMethod("getKey");
        String key = (String)methodGetKey.invoke(preference);

        // Each override is optional, and only non-null ones are localized and applied. Setters are
        // found by reflection, so a preference without the matching setter throws
        // NoSuchMethodException to the caller.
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
        // The background thread is created lazily on first use and then reused. It is rebuilt if
        // either field is null.
        if (handlerThread == null || handler == null) {
            handlerThread = new HandlerThread("Sydalio", -4);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        // A zero delay still queues the runnable behind work already posted. It never runs inline.
        handler.postDelayed(runnable, 0);
    }

    public final void postDelayed(Runnable runnable, long delay)
    {
        mainHandler.postDelayed(runnable, delay);
    }

    public void localizeMenu(String resource, Menu menu, boolean needsInitialization) {

        if (needsInitialization) {
            Logger.debug("localize Menu!");
        }

        // Nothing is localized until the lookup is ready. The menu keeps its inflated titles.
        if (!contextHolder.isReady()) {
            Logger.warning("Error 177 - can't localize menu, did you run Sydalio.init()?");
            return;
        }

        int count = menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menu.getItem(i);
            // Ids of 0 or below cannot be mapped to a menu key. Such items keep their titles and
            // only produce a warning.
            if (item.getItemId() > 0) {

                String menuId = contextHolder.lookupMenuKey(item.getItemId());
                if (menuId == null) {
                    Logger.error("Could not find menuId!");
                }

                StringEntry metaData = ALDeviceUtil.languageStore.findEntry(resource, menuId);

                if (metaData == null) {
                    Logger.error("Could not find menu metadata for: " + resource + " with id: " + menuId);
                } else {
                    String title = metaData.getTitle();
                    String titleCondensed = metaData.getTitleCondensed();

                    // Title and condensed title are each replaced only when the metadata has them.
                    // A missing one keeps the inflated value.
                    if (title != null) {
                        item.setTitle(contextWrapper.localizeKey(null, title, null, new Object[0]));
                    }
                    if (titleCondensed != null) {
                        item.setTitleCondensed(contextWrapper.localizeKey(null, titleCondensed, null, new Object[0]));
                    }
                }

                if (item.hasSubMenu()) {
                    // Submenus recurse with needsInitialization false, so the debug line is logged
                    // once per top-level call.
                    localizeMenu(resource, item.getSubMenu(), false);
                }

            } else {
                Logger.warning("Menu item with title : '%s' has no id! Sydalio can translate menus only if each item has a different id - rebuild your project and review your gradle logs or Sydalio documentation.", item.getTitle());
            }
        }

    }

}
