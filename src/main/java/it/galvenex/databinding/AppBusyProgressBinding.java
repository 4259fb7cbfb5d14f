/*
 * Binds a view whose root is a FrameLayout and exposes its progress bar child;
 * TenthLifeManualVerificationProductBinding uses bind on its loading include.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AppBusyProgressBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar busyIndicator;

    private AppBusyProgressBinding(FrameLayout frameLayout, ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.busyIndicator = progressBar;
    }

    public static AppBusyProgressBinding bind(View view) {
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.app_busy);
        if (progressBar != null) {
            // The cast runs only after the lookup succeeds. A root of another type then fails here
            // with ClassCastException instead of the missing-view message.
            return new AppBusyProgressBinding((FrameLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.app_busy)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
