/*
 * Lets inflation finish, then reads android:text and android:hint from the view's XML attributes
 * and passes each nonzero resource id to ALInternal so the view shows its translation. Only
 * attributes that reference a resource, such as @string/title, yield an id; literal text gives 0
 * and is left alone.
 */
package com.sydalio.android;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

/**
 * ViewPump interceptor: a TextView inflated with android:text or android:hint set to a string
 * resource gets the translation of that resource.
 */
public class TextLocalizeInterceptor implements Interceptor {
    /**
     * getAttributeResourceValue finds android: attributes only under this exact namespace, and
     * ViewLocalizeInterceptor reuses this constant.
     */
    public static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.view();
        AttributeSet attrs = result.attrs();
        if (view instanceof TextView && attrs != null) {
            ALInternal internal = ALInternal.getInstance();
            int text = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (text != 0) {
                internal.localizeText((TextView) view, text);
            }
            int hint = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            if (hint != 0) {
                internal.localizeHint(view, hint);
            }
        }
        return result;
    }
}
