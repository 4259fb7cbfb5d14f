/*
 * Context wrapper that layers ViewPump's wrapper over the given context and initializes the
 * ALInternal singleton with the original, unwrapped context.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.ContextWrapper;

public class ALContextWrapper extends ContextWrapper {
    public ALContextWrapper(Context base) {
        super(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(base));
        Logger.debug("ALContextWrapper wrapped");
        ALInternal.getInstance().init(base);
    }
}
