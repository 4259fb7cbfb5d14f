/*
 * Static entry points that mirror Android text, title, hint, menu, preference and dialog setters,
 * so that each call can be routed to the ALInternal singleton. Overloads taking an int resource ID
 * forward to ALInternal.getInstance() or its contextWrapper, while most overloads taking a
 * CharSequence or char array apply the value directly to the view or builder. Methods that accept
 * an Object view check its type first and, on a mismatch, only log a numbered warning and leave
 * the view untouched. Each forwarding call looks the singleton up through getInstance() instead of
 * caching it, so calls after reset() reach whatever instance getInstance() then returns.
 */
package com.sydalio.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.PreferenceFragment;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;

public final class $InternalALPlugin {
    /**
     * Public and reassignable; only the boolean setText overload reads it, so replacing it changes
     * which AutoCompleteTextView calls reach setText.
     */
    public static VersionProvider buildVersionProvider = new DefaultVersionProvider();

    /**
     * Framework PreferenceFragment variant; the PreferenceFragmentCompat overload further down
     * forwards to the same-named ALInternal method.
     */
    public static void addPreferencesFromResource(PreferenceFragment pref, int res) {
        ALInternal.getInstance().addPreferencesFromResource(pref, res);
    }

    /**
     * Returns whatever inflater ALInternal creates for the activity; the two PopupMenu overloads
     * below do the same for the framework and androidx menus.
     */
    public static MenuInflater getMenuInflater(Activity activity) {
        return ALInternal.getInstance().createMenuInflater(activity);
    }

    /**
     * Passes a null caller and an empty format-argument array; key goes in the third slot, where
     * the NoDefaultValue variants pass null.
     */
    public static String getQuantityString(int res, String key, int quantity) {
        return ALInternal.getInstance().contextWrapper.getQuantityString(null, res, key, quantity, new Object[0]);
    }

    /**
     * Same lookup as getQuantityString, but the caller object is supplied and the key slot is
     * null, with no format arguments.
     */
    public static String getQuantityStringNoDefaultValue(Object callerObject, int res, int quantity) {
        return ALInternal.getInstance().contextWrapper.getQuantityString(callerObject, res, null, quantity, new Object[0]);
    }

    public static String[] getStringArray(Object caller, int res) {
        return ALInternal.getInstance().contextWrapper.getStringArray(caller, res);
    }

    /**
     * Resolves res through the context wrapper's two-argument getString with a null caller.
     */
    public static String getStringCompose(int res, Object composerObj, int viewId) {
        return ALInternal.getInstance().contextWrapper.getString(null, res);
    }

    public static String getStringNoDefaultValue(Object callerObject, int res) {
        return ALInternal.getInstance().contextWrapper.getString(callerObject, res);
    }

    /**
     * Forwards with a fixed true third argument; the Object-taking overload further down calls
     * localizeMenuIfNeeded instead.
     */
    public static void localizeMenu(int res, Menu menu) {
        ALInternal.getInstance().localizeMenu(res, menu, true);
    }

    public static void localizePreferences(int res, Object prefObj) {
        ALInternal.getInstance().localizePreferences(res, prefObj);
    }

    /**
     * The ID is boxed with Integer.valueOf before forwarding; the CharSequence overloads below
     * pass their text to the same-named ALInternal methods.
     */
    public static void setActionBarSubTitle(Object activity, int message) {
        ALInternal.getInstance().applyToolbarSubtitle(activity, Integer.valueOf(message));
    }

    public static void setActionBarTitle(Object activity, int message) {
        ALInternal.getInstance().applyToolbarTitle(activity, Integer.valueOf(message));
    }

    public static void setActivityTitle(Object activity, int message) {
        ALInternal.getInstance().setActivityTitle(activity, Integer.valueOf(message));
    }

    /**
     * Accepts any View, not only TextView; a non-View, including null, logs warning (2) and
     * changes nothing.
     */
    public static void setHint(Object textView, int message) {
        if (textView instanceof View) {
            ALInternal.getInstance().localizeHint(View.class.cast(textView), message);
            return;
        }
        Logger.warn("Sydalio: SetHint error (2). Contact support and/or use @NoSydalio for your class");
    }

    /**
     * Resource-ID dialog setters let ALInternal resolve the text and return the builder it hands
     * back, so chaining continues on that value.
     */
    public static Builder setMessage(Builder builder, int message) {
        return ALInternal.getInstance().applyMessage(builder, message);
    }

    public static Builder setNegativeButton(Builder builder, int message, OnClickListener listener) {
        return ALInternal.getInstance().applyNegativeButton(builder, message, listener);
    }

    public static Builder setNeutralButton(Builder builder, int message, OnClickListener listener) {
        return ALInternal.getInstance().applyNeutralButton(builder, message, listener);
    }

    public static Builder setPositiveButton(Builder builder, int message, OnClickListener listener) {
        return ALInternal.getInstance().applyPositiveButton(builder, message, listener);
    }

    /**
     * Only TextView instances are localized; anything else, including null since instanceof fails
     * on it, logs error (1) and leaves the view unchanged.
     */
    public static void setText(Object view, int res) {
        if (view instanceof TextView) {
            ALInternal.getInstance().localizeText(TextView.class.cast(view), res);
            return;
        }
        Logger.warn("Sydalio: SetText error (1). Contact support and/or use @NoSydalio for your class");
    }

    public static Builder setTitle(Builder builder, int message) {
        return ALInternal.getInstance().applyTitle(builder, message);
    }

    public static void addPreferencesFromResource(androidx.preference.PreferenceFragmentCompat pref, int res) {
        ALInternal.getInstance().addPreferencesFromResource(pref, res);
    }

    public static MenuInflater getMenuInflater(PopupMenu menu) {
        return ALInternal.getInstance().createMenuInflater(menu);
    }

    /**
     * Varargs overload: formatArgs reach the wrapper exactly as given, with a null caller.
     */
    public static String getQuantityString(int res, String key, int quantity, Object... formatArgs) {
        return ALInternal.getInstance().contextWrapper.getQuantityString(null, res, key, quantity, formatArgs);
    }

    public static String getQuantityStringNoDefaultValue(Object caller, int res, int quantity, Object... formatArgs) {
        return ALInternal.getInstance().contextWrapper.getQuantityString(caller, res, null, quantity, formatArgs);
    }

    /**
     * Looks the array up by string key with a null caller, unlike the int overload, which takes a
     * caller.
     */
    public static String[] getStringArray(String key) {
        return ALInternal.getInstance().contextWrapper.getStringArray(null, key);
    }

    /**
     * Calls the four-argument getString with a null caller and a null third argument, passing
     * vararg_args as the format arguments.
     */
    public static String getStringCompose(int res, Object[] vararg_args, Object composerObj, int viewId) {
        return ALInternal.getInstance().contextWrapper.getString(null, res, null, vararg_args);
    }

    /**
     * The key parameter fills the caller slot of getString, followed by res, a null third argument
     * and formatArgs.
     */
    public static String getStringNoDefaultValue(Object key, int res, Object... formatArgs) {
        return ALInternal.getInstance().contextWrapper.getString(key, res, null, formatArgs);
    }

    public static void localizeMenu(Object obj, int res, Menu menu) {
        ALInternal.getInstance().localizeMenuIfNeeded(obj, res, menu);
    }

    /**
     * Forwards to localizeWithContext, not to the localizePreferences method used by the
     * two-argument overload.
     */
    public static void localizePreferences(Object prefObj, int res, Object xmlObj) {
        ALInternal.getInstance().localizeWithContext(prefObj, res, xmlObj);
    }

    public static void setActionBarSubTitle(Object activity, CharSequence message) {
        ALInternal.getInstance().applyToolbarSubtitle(activity, message);
    }

    public static void setActionBarTitle(Object activity, CharSequence message) {
        ALInternal.getInstance().applyToolbarTitle(activity, message);
    }

    public static void setActivityTitle(Object activity, CharSequence message) {
        ALInternal.getInstance().setActivityTitle(activity, message);
    }

    /**
     * Plain-text hints go through the static ALInternal.setHintText without fetching the
     * singleton; a non-View logs error (1).
     */
    public static void setHint(Object textView, CharSequence message) {
        if (textView instanceof View) {
            ALInternal.setHintText(View.class.cast(textView), message);
            return;
        }
        Logger.warn("Sydalio: SetHint error (1). Contact support and/or use @NoSydalio for your class");
    }

    /**
     * CharSequence dialog setters skip ALInternal entirely and call the builder directly,
     * returning it for chaining.
     */
    public static Builder setMessage(Builder builder, CharSequence message) {
        return builder.setMessage(message);
    }

    public static Builder setNegativeButton(Builder builder, CharSequence text, OnClickListener listener) {
        return builder.setNegativeButton(text, listener);
    }

    public static Builder setNeutralButton(Builder builder, CharSequence text, OnClickListener listener) {
        return builder.setNeutralButton(text, listener);
    }

    public static Builder setPositiveButton(Builder builder, CharSequence text, OnClickListener listener) {
        return builder.setPositiveButton(text, listener);
    }

    /**
     * Keeps the BufferType by forwarding to localizeTextWithType; a non-TextView logs error (3).
     */
    public static void setText(Object view, int res, BufferType type) {
        if (view instanceof TextView) {
            ALInternal.getInstance().localizeTextWithType(TextView.class.cast(view), res, type);
            return;
        }
        Logger.warn("Sydalio: SetText error (3). Contact support and/or use @NoSydalio for your class");
    }

    public static Builder setTitle(Builder builder, CharSequence text) {
        return builder.setTitle(text);
    }

    public static MenuInflater getMenuInflater(androidx.appcompat.widget.PopupMenu menu) {
        return ALInternal.getInstance().createMenuInflater(menu);
    }

    /**
     * Key-based lookup: defaultKey fills the third slot, with a null caller and an empty
     * format-argument array.
     */
    public static String getQuantityString(String key, String defaultKey, int quantity) {
        return ALInternal.getInstance().contextWrapper.getQuantityString(null, key, defaultKey, quantity, new Object[0]);
    }

    /**
     * androidx AlertDialog.Builder versions of the resource-ID setters forward to the same
     * ALInternal apply methods as the framework Builder ones.
     */
    public static androidx.appcompat.app.AlertDialog.Builder setMessage(androidx.appcompat.app.AlertDialog.Builder builder, int message) {
        return ALInternal.getInstance().applyMessage(builder, message);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setNegativeButton(androidx.appcompat.app.AlertDialog.Builder builder, int message, OnClickListener listener) {
        return ALInternal.getInstance().applyNegativeButton(builder, message, listener);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setNeutralButton(androidx.appcompat.app.AlertDialog.Builder builder, int message, OnClickListener listener) {
        return ALInternal.getInstance().applyNeutralButton(builder, message, listener);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setPositiveButton(androidx.appcompat.app.AlertDialog.Builder builder, int message, OnClickListener listener) {
        return ALInternal.getInstance().applyPositiveButton(builder, message, listener);
    }

    /**
     * Literal text is set straight on the TextView with no ALInternal lookup; a non-TextView logs
     * error (2).
     */
    public static void setText(Object view, CharSequence text) {
        if (view instanceof TextView) {
            TextView.class.cast(view).setText(text);
            return;
        }
        Logger.warn("Sydalio: SetText error (2). Contact support and/or use @NoSydalio for your class");
    }

    public static androidx.appcompat.app.AlertDialog.Builder setTitle(androidx.appcompat.app.AlertDialog.Builder builder, int message) {
        return ALInternal.getInstance().applyTitle(builder, message);
    }

    public static String getQuantityString(String key, String defaultKey, int quantity, Object... formatArgs) {
        return ALInternal.getInstance().contextWrapper.getQuantityString(null, key, defaultKey, quantity, formatArgs);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setMessage(androidx.appcompat.app.AlertDialog.Builder builder, CharSequence message) {
        return builder.setMessage(message);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setNegativeButton(androidx.appcompat.app.AlertDialog.Builder builder, CharSequence text, OnClickListener listener) {
        return builder.setNegativeButton(text, listener);
    }

    /**
     * Takes Object and casts it to the androidx Builder, so any other type throws
     * ClassCastException at the cast.
     */
    public static androidx.appcompat.app.AlertDialog.Builder setNeutralButton(Object obj, CharSequence text, OnClickListener listener) {
        return ((androidx.appcompat.app.AlertDialog.Builder) obj).setNeutralButton(text, listener);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setPositiveButton(androidx.appcompat.app.AlertDialog.Builder builder, CharSequence text, OnClickListener listener) {
        return builder.setPositiveButton(text, listener);
    }

    public static void setText(Object view, CharSequence text, BufferType type) {
        if (view instanceof TextView) {
            TextView.class.cast(view).setText(text, type);
            return;
        }
        Logger.warn("Sydalio: SetText error (4). Contact support and/or use @NoSydalio for your class");
    }

    public static androidx.appcompat.app.AlertDialog.Builder setTitle(androidx.appcompat.app.AlertDialog.Builder builder, CharSequence text) {
        return builder.setTitle(text);
    }

    /**
     * For MaterialAlertDialogBuilder, message and negative button go to setDialogMessage and
     * setDialogNegativeButton, while neutral, positive and title reuse the apply methods.
     */
    public static MaterialAlertDialogBuilder setMessage(MaterialAlertDialogBuilder builder, int message) {
        return ALInternal.getInstance().setDialogMessage(builder, message);
    }

    public static MaterialAlertDialogBuilder setNegativeButton(MaterialAlertDialogBuilder builder, int resourceId, OnClickListener listener) {
        return ALInternal.getInstance().setDialogNegativeButton(builder, resourceId, listener);
    }

    public static MaterialAlertDialogBuilder setNeutralButton(MaterialAlertDialogBuilder builder, int message, OnClickListener listener) {
        return ALInternal.getInstance().applyNeutralButton(builder, message, listener);
    }

    public static MaterialAlertDialogBuilder setPositiveButton(MaterialAlertDialogBuilder builder, int message, OnClickListener listener) {
        return ALInternal.getInstance().applyPositiveButton(builder, message, listener);
    }

    @SuppressLint("NewApi")
    public static void setText(Object view, CharSequence text, boolean type) {
        // Both checks are needed because AutoCompleteTextView.setText(CharSequence, boolean)
        // exists only from API 17; for example, SDK 16 or a plain TextView logs the warning and
        // sets nothing.
        if (buildVersionProvider.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (view instanceof AutoCompleteTextView)) {
            AutoCompleteTextView.class.cast(view).setText(text, type);
            return;
        }
        Logger.warn("Sydalio: AutoCompleteTextView SetText error (4). Contact support and/or use @NoSydalio for your class");
    }

    public static MaterialAlertDialogBuilder setTitle(MaterialAlertDialogBuilder builder, int message) {
        return ALInternal.getInstance().applyTitle(builder, message);
    }

    public static MaterialAlertDialogBuilder setMessage(MaterialAlertDialogBuilder builder, CharSequence message) {
        return builder.setMessage(message);
    }

    public static MaterialAlertDialogBuilder setNegativeButton(MaterialAlertDialogBuilder builder, CharSequence text, OnClickListener listener) {
        return builder.setNegativeButton(text, listener);
    }

    public static MaterialAlertDialogBuilder setNeutralButton(MaterialAlertDialogBuilder builder, CharSequence text, OnClickListener listener) {
        return builder.setNeutralButton(text, listener);
    }

    public static MaterialAlertDialogBuilder setPositiveButton(MaterialAlertDialogBuilder builder, CharSequence text, OnClickListener listener) {
        return builder.setPositiveButton(text, listener);
    }

    /**
     * Forwards the char range unchanged, leaving bounds checking of start and length to
     * TextView.setText.
     */
    public static void setText(Object view, char[] text, int start, int length) {
        if (view instanceof TextView) {
            TextView.class.cast(view).setText(text, start, length);
            return;
        }
        Logger.warn("Sydalio: SetText error (5). Contact support and/or use @NoSydalio for your class");
    }

    public static MaterialAlertDialogBuilder setTitle(MaterialAlertDialogBuilder builder, CharSequence message) {
        return builder.setTitle(message);
    }

    /**
     * Unlike getStringCompose, composerObj is passed as the caller for the array lookup.
     */
    public static String[] getStringArrayCompose(int res, Object composerObj, int viewId) {
        return ALInternal.getInstance().contextWrapper.getStringArray(composerObj, res);
    }

    /**
     * Reuses the two-argument getString with the TypedArray as the first argument and the
     * attribute index as the second.
     */
    public static String getStringTypedArray(TypedArray attribs, int index) {
        return ALInternal.getInstance().contextWrapper.getString(attribs, index);
    }

    /**
     * Delegates the whole inflation step to ALInternal.localizeNavigationMenu.
     */
    public static void inflateMenu(NavigationView view, int menuRes) {
        ALInternal.getInstance().localizeNavigationMenu(view, menuRes);
    }

    public static void localizeBottomNavigationMenu(int res, Menu menu) {
        ALInternal.getInstance().localizeBottomNavigationMenu(res, menu);
    }

    /**
     * The map comes straight from ALInternal.collectTranslations.
     */
    public static HashMap<String, String> localizedStringsForCurrentLanguage() {
        return ALInternal.getInstance().collectTranslations();
    }

    /**
     * Only ctx is forwarded, to ALInternal.updateResources.
     */
    public static void onCreateView(String name, Context ctx, AttributeSet attrs) {
        ALInternal.getInstance().updateResources(ctx);
    }

    /**
     * Delegates to ALInternal.resetInstance; every later call here goes through getInstance()
     * again.
     */
    public static void reset() {
        ALInternal.resetInstance();
    }

    public static void setActionBar(Object activity, Object tbObj) {
        ALInternal.getInstance().setToolbarIfPresent(activity, tbObj);
    }

    public static void setPreferencesFromResource(androidx.preference.PreferenceFragmentCompat prefFragmentCompat, int prefRes, String key) {
        ALInternal.getInstance().setPreferencesFromResource(prefFragmentCompat, prefRes, key);
    }

    /**
     * Writes a static ALInternal field directly, so the value is shared across the process and the
     * last call wins.
     */
    public static void setScreenshotInterface(SydalioScreenshotInterface screenshotInterface) {
        ALInternal.screenshotInterface = screenshotInterface;
    }

    public static void setupNavController(androidx.appcompat.app.AppCompatActivity activity, Object obj) {
        ALInternal.getInstance().attachNavigationListener(activity, obj);
    }

    /**
     * Each call builds a new ALContextWrapper, whose constructor also initializes the ALInternal
     * singleton.
     */
    public static ALContextWrapper wrap(Context context) {
        return new ALContextWrapper(context);
    }
}
