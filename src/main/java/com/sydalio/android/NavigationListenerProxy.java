/*
 * Serves as the handler of a dynamic proxy that stands in for a navigation listener. When
 * onDestinationChanged arrives, it reads the destination's id by reflection and turns the id into
 * a resource name. It looks that name up in ALDeviceUtil.languageStore and sets the text that
 * internal.contextWrapper returns for the found key as the activity's action bar title. The
 * activity is held weakly, and exceptions are logged rather than thrown back to the caller of the
 * listener.
 */
package com.sydalio.android;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NavigationListenerProxy implements InvocationHandler {

    /**
     * Weak, so holding the proxy does not keep the activity reachable; a cleared reference makes
     * translateNavigation return without doing anything.
     */
    public final WeakReference<AppCompatActivity> activityRef;
    public final ContextProvider translationUtil;
    public final ALInternal internal;

    public NavigationListenerProxy(ALInternal sydalio, ContextProvider translationUtil, AppCompatActivity activity) {
        this.internal = sydalio;
        this.translationUtil = translationUtil;
        this.activityRef = new WeakReference<>(activity);
    }

    public void translateNavigation(Object navController, Object navDestination, Object navArguments){
        Logger.debug("ProxyOnDestinationChangedListener - onDestinationChanged");

        AppCompatActivity activity = activityRef.get();
        // activity might have been destroyed in the meantime
        if (activity == null) {
            return;
        }

        try {
            // The destination is only known as Object here, so getId is looked up on its runtime
            // class; a null result would fail on unboxing and land in the catch in invoke.
            Method getId = navDestination.getClass().getMethod("getId");
            int destinationId = (Integer) getId.invoke(navDestination);

            String destName = translationUtil.getResourceName(activity, destinationId);
            // If find yields null, getKey throws NullPointerException, which is not caught here
            // but in invoke, where it is logged as 196h.
            String language = ALDeviceUtil.languageStore.find(destName).getKey();

            String translatedAppName = internal.contextWrapper.getString(activity, language, null, new Object[0]);

            ActionBar ab = activity.getSupportActionBar();
            if (ab != null) {
                ab.setTitle(translatedAppName);
            }

        } catch (NoSuchMethodException e) {
            Logger.error("Error 196e - Error while translating NavigationController. Please contact Sydalio support.");
        } catch (InvocationTargetException e) {
            Logger.error("Error 196f - Error while translating NavigationController. Please contact Sydalio support.");
        } catch (IllegalAccessException e) {
            Logger.error("Error 196g - Error while translating NavigationController. Please contact Sydalio support.");
        }
    }

    /**
     * Acts only on onDestinationChanged with non-null args, in the order controller, destination,
     * arguments. Object methods use proxy identity, every other call returns null, and all
     * exceptions are logged rather than thrown.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // A proxy also routes equals, hashCode and toString through this method; answering them by
        // identity matters because returning null for hashCode's int result would throw
        // NullPointerException.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return proxy.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
            }
        }
        try {
            // args is null for a method without parameters, which is why it is checked before
            // indexing.
            if (args != null && method.getName().equals("onDestinationChanged")) {

                Object navController = args[0];
                Object navDestination = args[1];
                Object navArguments = args[2];

                translateNavigation(navController, navDestination, navArguments);
            }
        } catch (Exception e) {
            Logger.error("Error 196h - Error while translating NavigationController. Please contact Sydalio support.");
        }

        return null;
    }

}
