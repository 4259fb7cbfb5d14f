package com.sydalio.android;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

/**
 * ViewPump interceptor for views that are not TextViews but carry a hint, such as a
 * TextInputLayout: the hint resource is replaced by its translation.
 */
public class ViewLocalizeInterceptor implements Interceptor {
    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.view();
        AttributeSet attrs = result.attrs();
        if (view != null && !(view instanceof TextView) && attrs != null) {
            int hint = attrs.getAttributeResourceValue(TextLocalizeInterceptor.ANDROID_NS, "hint", 0);
            if (hint != 0) {
                ALInternal.getInstance().localizeHint(view, hint);
            }
        }
        return result;
    }
}
