package com.sydalio.android;

import android.app.Dialog;
import android.content.Context;

/**
 * The draft mode menu shown over the app.
 */
public class LocalizationHost extends Dialog {
    public LocalizationHost(Context context, ALInternal internal) {
        super(context);
        setContentView(new ALOverlayView(context, internal, this));
    }
}
