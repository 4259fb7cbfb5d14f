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

/**
 * Typed references to the wallpaper download screen. All of them are non-null after bind().
 */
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
    @NonNull
    public final ToolbarBackBinding toolbar;
    @NonNull
    public final AppBarLayout wallpaperBarLayout;

    /**
     * Parameters follow the lookup order in bind(), not the field declaration order.
     */
    private WallpaperDownloadBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar2, @NonNull ToolbarBackBinding toolbarBinding3, @NonNull AppBarLayout appBarLayout, @NonNull Button button, @NonNull View view, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar2;
        this.toolbar = toolbarBinding3;
        this.wallpaperBarLayout = appBarLayout;
        this.downloadButton = button;
        this.downloadDividerFooter = view;
        this.downloadImage = imageView;
        this.downloadLayout = constraintLayout2;
    }

    @NonNull
    public static WallpaperDownloadBinding bind(@NonNull View view) {
        // i names the id under lookup, so a failure reports the first missing view.
        int i = R.id.progress_bar;
        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar2 != null) {
            i = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                // The toolbar include is bound as soon as it is found, before the app bar and the
                // download views are looked up.
                ToolbarBackBinding bind = ToolbarBackBinding.bind(toolbarView);
                i = R.id.wallpaper_bar_layout;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.wallpaper_bar_layout);
                if (appBarLayout != null) {
                    i = R.id.wallpaper_download_button;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.wallpaper_download_button);
                    if (button != null) {
                        i = R.id.wallpaper_download_divider_footer;
                        // The divider is kept as a plain View, so only View methods are available
                        // on it.
                        View dividerView = ViewBindings.findChildViewById(view, R.id.wallpaper_download_divider_footer);
                        if (dividerView != null) {
                            i = R.id.wallpaper_download_image;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.wallpaper_download_image);
                            if (imageView != null) {
                                i = R.id.wallpaper_download_layout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.wallpaper_download_layout);
                                if (constraintLayout != null) {
                                    return new WallpaperDownloadBinding((ConstraintLayout) view, progressBar2, bind, appBarLayout, button, dividerView, imageView, constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WallpaperDownloadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with the parent for layout params but never attaches, so bind() gets the layout
        // root.
        View inflate = layoutInflater.inflate(R.layout.fragment_wallpaper_download, viewGroup, false);
        // When z is true the parent must be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
