package com.sydalio.android;

import android.content.Context;
import android.content.ContextWrapper;

public class ALContextWrapper extends ContextWrapper {
    public ALContextWrapper(Context base) {
        super(io.github.inflationx.viewpump.f.b(base));
        Logger.debug("ALContextWrapper wrapped");
        ALInternal.getInstance().init(base);
    }
}
