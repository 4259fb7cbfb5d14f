package com.sydalio.android;

import android.content.Context;

/**
 * Holds the context the SDK reads resources through and turns resource ids into their names,
 * which are the keys of the translations. A null context argument means the held one.
 */
public interface ContextProvider {
    Context getContext();

    boolean isContextAvailable();

    /**
     * Same as isContextAvailable: resources can be read once a context is held.
     */
    default boolean isReady() {
        return isContextAvailable();
    }

    /**
     * Stores the context without telling the callback.
     */
    void setContext(Context context);

    /**
     * Stores the context; when none was held before the callback is told.
     */
    void updateContext(Context context);

    /**
     * Stores the context when force is set or none is held.
     */
    void updateContext(Context context, boolean force);

    void replaceContext(Context context);

    String getPackageName(Context context);

    default String getPackageName() {
        return getPackageName(null);
    }

    /**
     * The resource entry name of id, such as "app_name", or null when id is unknown.
     */
    String getResourceName(Context context, int id);

    default String getResourceName(int id) {
        return getResourceName(null, id);
    }

    /**
     * The translation key of a string resource: its entry name.
     */
    default String getStringId(Context context, int id) {
        return getResourceName(context, id);
    }

    default String lookupId(Context context, int id) {
        return getStringId(context, id);
    }

    default String lookupHintId(Context context, int id) {
        return getStringId(context, id);
    }

    /**
     * The key of a menu item is the entry name of its id.
     */
    default String lookupMenuKey(int itemId) {
        return getResourceName(itemId);
    }

    String getString(Context context, int id);

    String[] getStringArray(Context context, int id);
}
