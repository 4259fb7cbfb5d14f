/*
 * Hooks into ViewPump inflation so that, after a view is inflated, any FrameLayout with a
 * superclass named BottomNavigationView has its menu localized. intercept lets the chain inflate
 * first. It then scans the XML attributes for one named menu and fetches the view's Menu through a
 * reflective getMenu call. It hands the menu resource id and that Menu to
 * $InternalALPlugin.localizeBottomNavigationMenu, then returns the inflation result unchanged.
 */
package com.sydalio.android;

import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class BottomNavigationInterceptor implements Interceptor {

    /**
     * Both checks must hold: the view is a FrameLayout, and its class hierarchy includes a class
     * whose name is BottomNavigationView, matched by name rather than by type.
     */
    public final boolean isBottomNavigationView(View view)
    {
        if ((view instanceof FrameLayout) && ALDeviceUtil.hasSuperclassNamed(view.getClass(), "BottomNavigationView"))
        {
            return true;
        }
        return false;
    }

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult inflateResult = chain.proceed(chain.request());
        View view = inflateResult.view();                // view that will be inflated

        AttributeSet attrs = inflateResult.attrs();
        inflateResult.name();

        // A null view or null attrs skips localization entirely.
        if(view != null && isBottomNavigationView(view) && attrs != null)
        {
            for( int i = 0; i < attrs.getAttributeCount(); i++ )
            {
                String attributeValue = attrs.getAttributeValue(i);
                String attributeName = attrs.getAttributeName(i);
                switch(attributeName)
                {
                    case "menu":
                    {
                        try
                        {
                            // Yields the default 0 when the attribute is not a resource reference.
                            int menuResourceId = attrs.getAttributeResourceValue(i, 0);
                            // getMenu is looked up on the runtime class; any failure here or in
                            // localization is only printed, and the view is still returned.
                            Method getMenuMethod = view.getClass().getMethod("getMenu");
                            Menu menuInstance = (Menu) getMenuMethod.invoke(view);
                            $InternalALPlugin.localizeBottomNavigationMenu(menuResourceId, menuInstance);
                        }
                        catch (Exception exception)
                        {
                            exception.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
        return inflateResult;
    }
}
