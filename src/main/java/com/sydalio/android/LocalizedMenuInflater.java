/*
 * A MenuInflater that passes each menu it fills, with its resource id, to ALInternal.localizeMenu.
 */
package com.sydalio.android;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * A MenuInflater whose menus come out localized.
 */
public class LocalizedMenuInflater extends MenuInflater {
    public final ALInternal internal;

    public LocalizedMenuInflater(Context context, ALInternal internal) {
        super(context);
        this.internal = internal;
    }

    @Override
    public void inflate(int menuRes, Menu menu) {
        super.inflate(menuRes, menu);
        // This must run after super.inflate, since the items exist only once the base inflater has
        // added them.
        internal.localizeMenu(menuRes, menu, true);
    }
}
