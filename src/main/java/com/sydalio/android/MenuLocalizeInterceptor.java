/*
 * Lets the rest of the ViewPump chain inflate the view first. It then scans the view's XML
 * attributes for one named "menu" and localizes the menu that the view exposes through a public
 * getMenu method, found by reflection. Views whose class has a superclass named
 * BottomNavigationView are skipped.
 */
package com.sydalio.android;

import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

/**
 * ViewPump interceptor: a view inflated with a menu attribute (such as a NavigationView) gets its
 * menu localized. Bottom navigation views are left to BottomNavigationInterceptor.
 */
public class MenuLocalizeInterceptor implements Interceptor {
    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.view();
        AttributeSet attrs = result.attrs();
        if (view != null && attrs != null && !ALDeviceUtil.hasSuperclassNamed(view.getClass(), "BottomNavigationView")) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    // This is the menu XML's resource id, or 0 when the attribute is not a
                    // resource reference.
                    int menuRes = attrs.getAttributeResourceValue(i, 0);
                    try {
                        // Reflection lets any view class with a public getMenu work. A class
                        // without one throws NoSuchMethodException, which is logged at debug
                        // level, and inflation continues unchanged.
                        Menu menu = (Menu) view.getClass().getMethod("getMenu").invoke(view);
                        ALInternal.getInstance().localizeMenu(menuRes, menu, true);
                    } catch (Exception e) {
                        Logger.debug("menu of %s not localized: %s", view, e);
                    }
                }
            }
        }
        return result;
    }
}
