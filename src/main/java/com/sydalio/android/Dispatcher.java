package com.sydalio.android;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Answers the app's string lookups from the translation store. A string resource is looked up by
 * its key (the resource name) in each language of the device's language list in turn; when no
 * language has it, the app's own resource text (or the given fallback) is used. Plurals use the
 * key name[category] and arrays name[index]. In show-id mode the key itself is returned.
 * The caller argument may be a Context, a View, a TypedArray (with an attribute index) or
 * anything else, in which case the held context is used.
 */
public class Dispatcher {
    public final ContextProvider contextProvider;
    public final ALDeviceUtil deviceUtil;
    public final TranslationStore store;
    public boolean showIds;
    public final boolean draftMode;
    public final boolean editing;
    public boolean convertPlaceholders = false;

    public Dispatcher(ContextProvider contextProvider) {
        this(contextProvider, null, null, false, false, false);
    }

    public Dispatcher(ContextProvider contextProvider, ALDeviceUtil deviceUtil, TranslationStore store, boolean showIds, boolean draftMode, boolean editing) {
        this.contextProvider = contextProvider;
        this.deviceUtil = deviceUtil;
        this.store = store;
        this.showIds = showIds;
        this.draftMode = draftMode;
        this.editing = editing;
    }

    public void setShowIds(boolean showIds) {
        this.showIds = showIds;
    }

    public void setConvertPlaceholders(boolean convert) {
        this.convertPlaceholders = convert;
    }

    public final Context contextOf(Object caller) {
        if (caller instanceof Context) {
            return (Context) caller;
        }
        if (caller instanceof View) {
            return ((View) caller).getContext();
        }
        return contextProvider.getContext();
    }

    /**
     * Languages to try, most specific first; empty while the store is not usable.
     */
    public final List<String> languages() {
        if (store == null || !store.isEnabled()) {
            return Collections.emptyList();
        }
        if (deviceUtil == null) {
            return Collections.singletonList(store.getName());
        }
        return deviceUtil.getLanguagesFor(store);
    }

    /**
     * The translation of key in the first language that has one, or null.
     */
    public final String translate(String key) {
        if (key == null) {
            return null;
        }
        for (String language : languages()) {
            String value = store.getTranslation(key, language);
            if (value != null && !value.isEmpty()) {
                return convertPlaceholders ? value.replace("%@", "%s") : value;
            }
        }
        return null;
    }

    public final String format(Object caller, String text, Object[] args) {
        if (text == null || args == null || args.length == 0) {
            return text;
        }
        try {
            return String.format(Locale.getDefault(), text, args);
        } catch (RuntimeException e) {
            Logger.warn("Could not format '%s': %s", text, e.getMessage());
            return text;
        }
    }

    public boolean hasString(Object caller, String key) {
        return translate(key) != null;
    }

    public boolean is(Object caller, String key) {
        return hasString(caller, key);
    }

    /**
     * True when the store already holds a value for key in that very language, so the value is
     * managed in the project rather than in the app's resources.
     */
    public boolean isConfigValue(Object caller, String key, String language) {
        return store != null && store.isEnabled() && store.getTranslation(key, language) != null;
    }

    /**
     * Translation of key, else fallback; formatted with args.
     */
    public String getString(Object caller, String key, String fallback, Object[] args) {
        if (showIds && key != null) {
            return key;
        }
        String value = translate(key);
        return format(caller, value != null ? value : fallback, args);
    }

    public String getFormattedString(Object caller, String key, String fallback, Object[] args) {
        return getString(caller, key, fallback, args);
    }

    public String localizeKey(Object caller, String key, String fallback, Object[] args) {
        return getString(caller, key, fallback, args);
    }

    /**
     * Translation of the string resource, else its text in the app, else the default text (e.g.
     * what the view showed) when the app has no such resource.
     */
    public String getString(Object caller, int resId, String defaultText, Object[] args) {
        Context context = contextOf(caller);
        String key = contextProvider.getStringId(context, resId);
        if (showIds && key != null) {
            return key;
        }
        String value = translate(key);
        if (value == null) {
            try {
                value = context.getResources().getString(resId);
            } catch (Resources.NotFoundException e) {
                value = defaultText;
            }
        }
        return format(caller, value, args);
    }

    public String localize(Object caller, int resId, String defaultText, Object[] args) {
        return getString(caller, resId, defaultText, args);
    }

    /**
     * For a TypedArray caller, resId is the attribute index; an attribute that is no resource
     * reference gives its plain text.
     */
    public String getString(Object caller, int resId) {
        if (caller instanceof TypedArray) {
            TypedArray attributes = (TypedArray) caller;
            int id = attributes.getResourceId(resId, 0);
            return id != 0 ? getString(attributes.getResources(), id, null, null) : attributes.getString(resId);
        }
        return getString(caller, resId, null, null);
    }

    public String localizeId(Object caller, int resId) {
        return getString(caller, resId);
    }

    /**
     * Translation of the plural resource for the quantity's category, else its text in the app,
     * else defaultText.
     */
    public String getQuantityString(Object caller, int resId, String defaultText, int quantity, Object[] args) {
        Context context = contextOf(caller);
        String value = pluralOf(contextProvider.getStringId(context, resId), quantity);
        if (value == null) {
            try {
                value = context.getResources().getQuantityString(resId, quantity);
            } catch (Resources.NotFoundException e) {
                value = defaultText;
            }
        }
        return format(caller, value, args);
    }

    /**
     * defaultText is used when key has no translation for the quantity's category.
     */
    public String getQuantityString(Object caller, String key, String defaultText, int quantity, Object[] args) {
        String value = pluralOf(key, quantity);
        return format(caller, value != null ? value : defaultText, args);
    }

    public final String pluralOf(String name, int quantity) {
        if (name == null) {
            return null;
        }
        if (showIds) {
            return name;
        }
        Sydalio.PluralRule rule = PluralRuleUtil.getRuleForDevice(deviceUtil, quantity);
        String value = translate(name + "[" + PluralRuleUtil.ruleNames.get(rule) + "]");
        return value != null ? value : translate(name + "[other]");
    }

    /**
     * Each element is translated under name[index]; untranslated ones keep the resource text.
     */
    public String[] getStringArray(Object caller, int resId) {
        Context context = contextOf(caller);
        String[] values = context.getResources().getStringArray(resId);
        String name = contextProvider.getStringId(context, resId);
        for (int i = 0; i < values.length; i++) {
            String value = translate(name + "[" + i + "]");
            if (value != null) {
                values[i] = value;
            }
        }
        return values;
    }

    /**
     * The translated elements name[0], name[1], ... ; when there are none, the app's array
     * resource of that name, or null.
     */
    public String[] getStringArray(Object caller, String name) {
        List<String> values = new ArrayList<>();
        for (String value = translate(name + "[0]"); value != null; value = translate(name + "[" + values.size() + "]")) {
            values.add(value);
        }
        if (values.isEmpty()) {
            Context context = contextOf(caller);
            int id = context == null ? 0 : context.getResources().getIdentifier(name, "array", context.getPackageName());
            try {
                return id == 0 ? null : getStringArray(context, id);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
        return values.toArray(new String[0]);
    }
}
