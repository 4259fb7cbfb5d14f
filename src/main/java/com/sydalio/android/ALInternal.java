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

class ALInternal {
    public TranslationStore settings;
    /**
     * init runs with whatever context the provider reports as available.
     */
    public final ContextProvider contextHolder = new ContextProviderImpl(new ContextCallback()
    {
        @Override
        public void onContextAvailable(Context ctx) {
            ALInternal.this.init(ctx);
        }
    });
    public Dispatcher contextWrapper = new Dispatcher(contextHolder);
    public boolean disableFont = false;
    public boolean active = true;
    public String packageName;

    public String customUrl = null;
    /**
     * Held weakly so this object does not keep a context or activity alive.
     */
    public WeakReference<Object> contextRef = new WeakReference<>(null);
    public boolean composeSeen;

    public interface BooleanCallback {
        void onResult(boolean value);
    }

    /**
     * A coordinate or size of -1 means no bounds were given; only the six-argument constructor
     * sets them.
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
        item.getLocationOnScreen(location);
        int width = item.getWidth();
        int height = item.getHeight();
        int x = location[0];
        int y = location[1];

        StringPosition bounds = new StringPosition(key, value, x, y, width, height);
        return bounds;
    }

    /**
     * Static, so this flag is shared by every instance.
     */
    public static boolean enabled = true;
    public static boolean initialUpdate = true;

    public HandlerThread ht = null;

    public String baseUrl 		= "https://cdn.linguo.example";
    public List<String> allowedHosts;

    public void showDraftModeDialog(Activity activity) {
        // Under unit tests the dialog is skipped with a warning.
        if (ALDeviceUtil.isRunningUnitTests()) {
            Logger.warn("Warning 28 - Draft Mode Dialog not available for unit tests.");
            return;
        }
        getDraftModeDialog().show(activity);
    }

    public boolean checkKey(String key) {
        return checkKey(key, active);
    }

    public MaterialAlertDialogBuilder setDialogMessage(MaterialAlertDialogBuilder builder, int resourceId) {
        return builder.setMessage(contextWrapper.getString(builder.getContext(), resourceId));
    }

    /**
     * Only Integer and CharSequence titles are applied, and other types are ignored. An Integer is
     * resolved as a string resource, and the first child is tagged with its resource name when
     * that child is a TextView. All failures are logged, not thrown.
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
     * Returns null instead of the builder when the string lookup or the call throws. Callers that
     * chain on the result must handle this.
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
     * Same rules as the native toolbar variant: only Integer and CharSequence titles are applied,
     * and failures are logged, not thrown.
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
            case 0:
                return "ACTION_DOWN";
            case 1:
                return "ACTION_UP";
            case 2:
                return "ACTION_MOVE";
            case 3:
                return "ACTION_CANCEL";
            case 5:
                return "ACTION_POINTER_DOWN";
            case 6:
                return "ACTION_POINTER_UP";
            default:
                return null;
        }
    }

    public void setActionBarTitle(Object toolbar, Object title) {
        if (toolbar instanceof Toolbar) {
            setToolbarSubtitle((Toolbar) toolbar, title);
        } else if (toolbar instanceof android.widget.Toolbar) {
            setToolbarSubtitle((android.widget.Toolbar) toolbar, title);
        }
    }

    // looks up the name of the generated array resource whose entries equal the given ones
    public final String findArrayName(CharSequence[] entries) {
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
                if (ALDeviceUtil.isValidResourceName(name)) {
                    try {
                        int resourceId = field.getInt(arrayClass);
                        // If the name resolved for the id differs from the field name, the id is
                        // zeroed. The comparison then runs against id 0 instead of the field's id.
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

    /**
     * Uses reflection so any preference class with public setEntries and setDialogTitle methods
     * works. Reflection failures propagate to the caller. Translation must be non-null.
     */
    public final void applyListPreferenceTranslation(Object context, Object preference, PreferenceTranslation translation)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (translation.getEntries() != null) {
            preference.getClass().getMethod("setEntries", CharSequence[].class).invoke(preference,
                    new Object[]{contextWrapper.getStringArray(context, translation.getEntries())});
        }
        if (translation.getTitle() != null) {
            preference.getClass().getMethod("setDialogTitle", CharSequence.class).invoke(preference,
                    contextWrapper.getFormattedString(context, translation.getTitle(), "", new Object[0]));
        }
    }

    /**
     * Concatenates titles depth-first with no separator, so items "A", "B" with "B" holding "C"
     * give "ABC". A null title appends the text "null".
     */
    public final String buildMenuText(Menu menu) {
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

    /**
     * Pre-order: each item comes before the items of its own submenu. For "A", "B" with "B"
     * holding "C", the result is A, B, C.
     */
    public final List<MenuItem> flattenMenuItems(Menu menu) {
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

    /**
     * Returns the value it stores, so it can be used inline in an expression.
     */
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
        Logger.debug("captureScreenshotNoCheck called with parameters screenTag: %s", tag);
        // A null or empty tag never reaches capture. The callback, if any, gets false and nothing
        // is uploaded.
        if(tag==null || tag.isEmpty()){
            Logger.error("No tag supplied! Supply a screen tag to upload a screenshot.");
            if (finishCallback != null){
                finishCallback.execute(false);
            }
            return;
        }

        // Off the main thread, capture is deferred through postDelayed with zero delay instead of
        // running on the caller's thread. The visible window views are then gathered when the
        // runnable runs, not at call time.
        if(Looper.getMainLooper().getThread() != Thread.currentThread()){
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ALInternal.captureScreenshotOfView(ALInternal.this, ALDeviceUtil.getVisibleWindowViews(), tag, screenShotUrls, deleteExistingJson, subDirectory, finishCallback);
                }
            }, 0L);
        }
        else{
            captureScreenshotOfView(ALDeviceUtil.getVisibleWindowViews(), tag, screenShotUrls, deleteExistingJson, subDirectory, finishCallback);
        }
    }

    /**
     * Bottom navigation menus are localized without descending into submenus.
     */
    public void localizeBottomNavigationMenu(int resourceId, Menu menu) {
        Logger.info("localize BottomNavigationMenu!");
        localizeMenu(resourceId, menu, false);
    }

    /**
     * The resource id is turned into its resource name before localizing.
     */
    public void localizeMenu(int resourceId, Menu menu, boolean recursive) {
        localizeMenu(contextHolder.getResourceName(resourceId), menu, recursive);
    }

    /**
     * Returns true only when the URL's host matches at least one entry in allowedHosts. A null
     * list always yields false. A malformed URL is logged rather than thrown and is then checked
     * against the list with no host.
     */
    public final boolean isAllowedHost(String url) {
        String host;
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

    /**
     * A leading dot, as in ".site.test", makes this a plain suffix test, so "a.site.test" matches
     * but "site.test" alone does not. Without a leading dot the host must equal the entry or end
     * with a dot plus the entry. So "site.test" matches "site.test" and "cdn.site.test" but not
     * "othersite.test".
     */
    private static boolean hostMatches(String host, String allowedHost) {
        if (allowedHost.isEmpty() || allowedHost.startsWith(".")) {
            return host.endsWith(allowedHost);
        }
        return host.equals(allowedHost) || host.endsWith("." + allowedHost);
    }

    public void localizePreferences(int resourceId, PreferenceGroup p) {
        Context context = p.j();
        for(int i = 0; i < p.I0(); i++) {
            Preference curPref = p.H0(i);
            if (curPref instanceof PreferenceGroup) {
                localizePreferences(resourceId, (PreferenceGroup)curPref);
            }

            // Child groups are localized before the current item's own translation is looked up. A
            // null translation is only logged, and the item keeps its current texts.
            PreferenceTranslation alp = ALDeviceUtil.languageStore.getPreferenceTranslation(
                    contextHolder.getResourceName(p.j(), resourceId), curPref.p());

            if (alp != null) {

                String et = alp.getTitle();
                if (et != null) {
                    curPref.w0(contextWrapper.getFormattedString(context, et, null, new Object[0]));
                }

                String es = alp.getSummary();
                if (es != null) {
                    curPref.t0(contextWrapper.getFormattedString(context, es, null, new Object[0]));
                }

                if (curPref instanceof DialogPreference) {
                    DialogPreference dialogPref = (DialogPreference) curPref;

                    String eds = alp.getDialogMessage();
                    if (eds != null) {
                        dialogPref.I0(contextWrapper.getFormattedString(context, eds, null, new Object[0]));
                    }
                    String ed = alp.getDialogTitle();
                    if (ed != null) {
                        dialogPref.J0(contextWrapper.getFormattedString(context, ed, null, new Object[0]));
                    }
                    String pt = alp.getNegativeButtonText();
                    if (pt != null) {
                        dialogPref.K0(contextWrapper.getFormattedString(context, pt, null, new Object[0]));
                    }
                    String pm = alp.getPositiveButtonText();
                    if (pm != null) {
                        dialogPref.L0(contextWrapper.getFormattedString(context, pm, null, new Object[0]));
                    }

                    // List-type preferences get their entries replaced and the dialog title set
                    // again from the title, after the generic dialog title set above.
                    if (curPref instanceof ListPreference) {
                        ListPreference listPref = (ListPreference) curPref;
                        String ec = alp.getEntries();
                        if (ec != null) {
                            listPref.S0(contextWrapper.getStringArray(context, ec));
                        }
                        String et2 = alp.getTitle();
                        if (et2 != null) {
                            String ret = contextWrapper.getFormattedString(context, et2, "", new Object[0]);
                            dialogPref.J0(ret);
                        }
                    }  else if (curPref instanceof MultiSelectListPreference) {
                        MultiSelectListPreference multiSelectListPref = (MultiSelectListPreference) curPref;
                        String ec = alp.getEntries();
                        if (ec != null) {
                            multiSelectListPref.P0(contextWrapper.getStringArray(context, ec));
                        }
                        String et2 = alp.getTitle();
                        if (et2 != null) {
                            String ret = contextWrapper.getFormattedString(context, et2, "", new Object[0]);
                            dialogPref.J0(ret);
                        }
                    }

                } else if (curPref instanceof  TwoStatePreference) {
                    TwoStatePreference twoStatePref = (TwoStatePreference)curPref;
                    String pt = alp.getSummaryOn();
                    if (pt != null) {
                        twoStatePref.G0(contextWrapper.getFormattedString(context, pt, null, new Object[0]));
                    }
                    pt = alp.getSummaryOff();
                    if (pt != null) {
                        twoStatePref.F0(contextWrapper.getFormattedString(context, pt, null, new Object[0]));
                    }
                    if (curPref  instanceof SwitchPreference) {
                        SwitchPreference switchPref = (SwitchPreference) curPref;
                        pt = alp.getSwitchTextOn();
                        if (pt != null) {
                            switchPref.K0(contextWrapper.getFormattedString(context, pt, null, new Object[0]));
                        }
                        pt = alp.getSwitchTextOff();
                        if (pt != null) {
                            switchPref.J0(contextWrapper.getFormattedString(context, pt, null, new Object[0]));
                        }
                    }

                }
                if (curPref instanceof PreferenceGroup) {
                    localizePreferences(resourceId, (PreferenceGroup)curPref);
                }
            } else {
                Logger.warn("Preference item with title : '%s' has no key! Linguo can translate preferences only if each item has a different key - rebuild your project and review your gradle logs or Linguo documentation.", curPref.C());
            }
        }
    }

    /**
     * Walks the view tree and records each string with its screen bounds. A null view gives null
     * rather than an empty list. Per-item failures are logged or swallowed, so the list holds
     * whatever was gathered before a failure.
     */
    public final List<StringPosition> collectStrings(View view) {
        if (view == null) {
            Logger.warn("collectStringsInView failed : view is null!");
            return null;
        }

        final List<StringPosition> valueTextArray = (new ArrayList<StringPosition>());

        try {
            forEachView(view, true,  new ScreenshotCallback<View>() {
                @Override
                public void execute(View item) {

                    // Set here but never cleared in this method. It stays true once any Compose
                    // host view has been seen by this instance.
                    if(item.getClass().getName().contains("AndroidComposeView")){
                        composeSeen = true;
                    }

                    TextView textItem = null;
                    if (item instanceof TextView) {
                        textItem = (TextView)item;
                    }

                    // 1. strings from Android layout
                    String stringId      = (String)item.getTag(R.id.SYDALIO_TEXT_STRINGID_KEY);

                    // In show-id mode the displayed text is itself treated as the key. An entry is
                    // added only when the trimmed text has a translation in the current language,
                    // and both key and value are set to that trimmed text.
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
                        // Untagged views contribute only when they are TextViews with non-null
                        // text. They are stored with an empty key.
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
                            // Inside a TextInputLayout the hint is drawn by the parent, so the
                            // parent's bounds are used.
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
                        try {
                            int id = item.getId();
                            String resName = contextHolder.getResourceName(item.getContext(), id);
                            MenuItemTranslation alp = ALDeviceUtil.languageStore.getMenuItemTranslation(resName);
                            if (alp != null) {
                                if (alp.getTitle() != null) {
                                    String titleString;
                                    try {
                                        // Reads the title through the private mItemData and mTitle
                                        // fields. If either lookup fails, titleString stays null
                                        // and no entry is added.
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
                        try {
                            NavigationMenuView navigationMenu = (NavigationMenuView)item;
                            Menu menu = ((NavigationView)(navigationMenu.getParent())).getMenu();
                            List<MenuItem> menuItemsCopy = flattenMenuItems(menu);

                            // Assumes adapter rows line up one-to-one, in order, with the menu
                            // flattened parent-first. Each row that is a NavigationMenuItemView or
                            // a TextView consumes the next item from the front of the copy. Any
                            // other row type consumes nothing. This branch only tags the title
                            // TextView with the translation key and adds no entry itself.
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
                                        MenuItemTranslation alp = ALDeviceUtil.languageStore.getMenuItemTranslation(resName);
                                        menuTitleTextView.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, alp.getTitle());
                                    }
                                }
                            }
                        } catch (Exception e) {}
                    }

                    // 4. strings from BottomNavigationView
                    if (item.getClass().getSimpleName().equals("BottomNavigationItemView")) {
                        try {
                            int id = item.getId();
                            String resName = contextHolder.getResourceName(item.getContext(), id);
                            MenuItemTranslation alp = ALDeviceUtil.languageStore.getMenuItemTranslation(resName);
                            if (alp != null) {
                                if (alp.getTitle() != null) {
                                    String largeLabelString;
                                    try {
                                        // The large label carries the full title and the small
                                        // label carries the condensed title. Both are read through
                                        // private fields, and a failed read adds no entry.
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
            Logger.warn("Exception while collecting strings : %s", ex);
        }

        return valueTextArray;
    }

}
