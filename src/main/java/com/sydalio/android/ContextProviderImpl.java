/*
 * Keeps one volatile context and answers resource queries through a passed-in context or, when
 * that is null, the held one. updateContext tells the callback only when going from no context to
 * one. setContext, replaceContext and the two-argument update store silently. Resource names come
 * from getResourceEntryName, and an id of 0 or an unknown id gives null.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.res.Resources;

/**
 * Keeps one context; resources are read through the given context, or the held one when null.
 */
public class ContextProviderImpl implements ContextProvider {
    public final ContextCallback callback;
    public volatile Context context;

    public ContextProviderImpl(ContextCallback callback) {
        this.callback = callback;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean isContextAvailable() {
        return context != null;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void updateContext(Context context) {
        // Checked before storing, so the callback fires only when no context was held. A null set
        // through setContext followed by a new context fires it again.
        boolean first = this.context == null;
        this.context = context;
        if (first && context != null && callback != null) {
            callback.onContextAvailable(context);
        }
    }

    @Override
    public void updateContext(Context context, boolean force) {
        // Without force, a context that is already held is kept.
        if (force || this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void replaceContext(Context context) {
        this.context = context;
    }

    public final Context resolve(Context context) {
        return context != null ? context : this.context;
    }

    @Override
    public String getPackageName(Context context) {
        Context c = resolve(context);
        return c == null ? null : c.getPackageName();
    }

    @Override
    public String getResourceName(Context context, int id) {
        Context c = resolve(context);
        // An id of 0 is never a valid resource, so it returns null without a lookup.
        if (c == null || id == 0) {
            return null;
        }
        try {
            return c.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public String getString(Context context, int id) {
        // With no context passed and none held, this throws NullPointerException.
        return resolve(context).getString(id);
    }

    @Override
    public String[] getStringArray(Context context, int id) {
        return resolve(context).getResources().getStringArray(id);
    }
}
