/*
 * Finds the generated binding classes in the directory that holds FragmentSplashBinding's class
 * file and calls each one's static inflate through reflection. An exception thrown while inflating
 * is turned into one failure line and the loop goes on, so all broken layouts are reported
 * together rather than only the first.
 */
package it.galvenex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import it.galvenex.R;
import it.galvenex.sl.ui.activities.player.FullScreenVideoActivity;
import it.galvenex.testing.BackendTestRunner;

/**
 * Every layout that a binding class names inflates through that class's inflate, with the
 * views, ids and nesting its bind looks up.
 */
@RunWith(BackendTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // inside an activity of the app: a Hilt view (SLPlayerView) is injected from its activity
        Activity host = Robolectric.buildActivity(FullScreenVideoActivity.class).get();
        // The theme wrapper makes theme attributes in the layouts resolve against AppTheme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(host, R.style.AppTheme));
        // One known binding's class file gives the directory of all bindings in the package. This
        // needs the classes to be loaded from a directory, because the URL is turned into a File.
        URL dir = FragmentSplashBinding.class.getResource("FragmentSplashBinding.class");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (File file : new File(dir.toURI()).getParentFile().listFiles()) {
            String name = file.getName();
            // Accepts names ending in Binding.class or in Binding plus digits, for example
            // FooBinding2.class. An inner class such as FooBinding$1.class matches neither and is
            // skipped.
            if (!name.endsWith("Binding.class") && !name.matches(".*Binding\\d*\\.class")) continue;
            // Cutting six characters removes ".class" and leaves the class name to load.
            Class<?> binding = Class.forName("it.galvenex.databinding." + name.substring(0, name.length() - 6));
            Method inflate;
            Object[] args;
            try {
                // The three-argument form is tried first with attachToParent false. The fresh
                // FrameLayout lets the layout's root get its layout params without being attached.
                inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                args = new Object[] {inflater, new FrameLayout(inflater.getContext()), false};
            } catch (NoSuchMethodException e) {
                try {
                    // Layouts with a merge root have only this two-argument form, which attaches
                    // the views to the parent it is given.
                    inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    args = new Object[] {inflater, new FrameLayout(inflater.getContext())};
                } catch (NoSuchMethodException includeOnly) {
                    continue; // bound only inside the layouts that include it
                }
            }
            try {
                // The receiver is null because inflate is static. An exception from the layout
                // arrives wrapped, and its cause is what gets recorded.
                inflate.invoke(null, args);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
                continue;
            }
            inflated++;
        }
        // Comparing with an empty list puts every failure in the assertion message.
        assertEquals(new ArrayList<String>(), failures);
        // The count stops a scan that finds no bindings from passing without checking anything.
        assertTrue("bindings inflated: " + inflated, inflated > 100);
    }
}
