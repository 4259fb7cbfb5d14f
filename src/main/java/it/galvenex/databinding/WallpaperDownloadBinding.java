/*
 * Gives typed access to the wallpaper download screen: a ConstraintLayout root with a progress
 * bar, an included back toolbar, an AppBarLayout, and a download section made of a
 * ConstraintLayout, an image, a divider view and a button. inflate() builds the screen from
 * fragment_wallpaper_download and then calls bind(). bind() checks seven ids in order, turns the
 * toolbar view into a ToolbarBackBinding as soon as it is found, and throws NullPointerException
 * naming the first id that is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;

public final class WallpaperDownloadBinding implements ViewBinding {
    @NonNull
    public final Button downloadButton;
    @NonNull
    public final View downloadDividerFooter;
    @NonNull
    public final ImageView downloadImage;
    @NonNull
    public final ConstraintLayout downloadLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A binding for the included toolbar layout, not a view. Its child views are reached through
     * its own fields.
     */
    @NonNull
    public final ToolbarBackBinding toolbar;
    @NonNull
    public final AppBarLayout wallpaperBarLayout;

    /**
     * Parameters follow the lookup order in bind(), with the root first. The order of field
     * declarations differs from it.
     */
    private WallpaperDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull ToolbarBackBinding toolbar, @NonNull AppBarLayout wallpaperBarLayout, @NonNull Button downloadButton, @NonNull View downloadDividerFooter, @NonNull ImageView downloadImage, @NonNull ConstraintLayout downloadLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.wallpaperBarLayout = wallpaperBarLayout;
        this.downloadButton = downloadButton;
        this.downloadDividerFooter = downloadDividerFooter;
        this.downloadImage = downloadImage;
        this.downloadLayout = downloadLayout;
    }

    @NonNull
    public static WallpaperDownloadBinding bind(@NonNull View view) {
        // id holds the id under lookup, so a failure reports the first missing view.
        int id = R.id.progress_bar;
        // The progress bar is the first id checked, so when several views are missing it is the
        // one the message names.
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar != null) {
            id = R.id.toolbar;
            // Fetched as a plain View because it is the root of an included layout. The typed
            // binding is built from it right away.
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                // Bound immediately after the lookup. Anything ToolbarBackBinding.bind throws
                // surfaces before the app bar and download views are checked.
                ToolbarBackBinding toolbar = ToolbarBackBinding.bind(toolbarView);
                id = R.id.wallpaper_bar_layout;
                AppBarLayout wallpaperBarLayout = ViewBindings.findChildViewById(view, R.id.wallpaper_bar_layout);
                if (wallpaperBarLayout != null) {
                    id = R.id.wallpaper_download_button;
                    // A view with this id must be a Button, or the typed assignment throws
                    // ClassCastException instead of returning null.
                    Button downloadButton = ViewBindings.findChildViewById(view, R.id.wallpaper_download_button);
                    if (downloadButton != null) {
                        id = R.id.wallpaper_download_divider_footer;
                        View downloadDividerFooter = ViewBindings.findChildViewById(view, R.id.wallpaper_download_divider_footer);
                        if (downloadDividerFooter != null) {
                            id = R.id.wallpaper_download_image;
                            ImageView downloadImage = ViewBindings.findChildViewById(view, R.id.wallpaper_download_image);
                            if (downloadImage != null) {
                                id = R.id.wallpaper_download_layout;
                                // The section container is checked last, after the views it is
                                // named alongside.
                                ConstraintLayout downloadLayout = ViewBindings.findChildViewById(view, R.id.wallpaper_download_layout);
                                if (downloadLayout != null) {
                                    // The root cast happens only after all seven lookups succeed.
                                    // A non-ConstraintLayout root fails here with
                                    // ClassCastException.
                                    return new WallpaperDownloadBinding((ConstraintLayout) view, progressBar, toolbar, wallpaperBarLayout, downloadButton, downloadDividerFooter, downloadImage, downloadLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with the progress bar and toolbar present but wallpaper_bar_layout absent, id
        // holds R.id.wallpaper_bar_layout and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WallpaperDownloadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false returns the layout's own root rather than viewGroup, which is the view
        // bind() expects.
        View inflate = layoutInflater.inflate(R.layout.fragment_wallpaper_download, viewGroup, false);
        // When attachToParent is true the parent must be non-null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The same lookups run whether or not the root was added to viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
