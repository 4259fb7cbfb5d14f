/*
 * Wraps the wallpaper-saved confirmation screen's view tree in typed fields for its toolbar,
 * go-to-settings button, divider and three texts. inflate inflates the layout and calls bind. bind
 * casts the root, checks each child in order, and builds a nested toolbar binding.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentWallpaperProductSavedBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, exposed publicly, whereas rootView is reached only through
     * getRoot.
     */
    public final ConstraintLayout rootLayout;

    /**
     * A nested binding over the toolbar child, so the toolbar's own children are reached through
     * it.
     */
    public final ToolbarSkipBinding toolbar;

    public final Button wallpaperGoToSettingsButton;

    public final View wallpaperSavedFileDividerFooter;

    public final TextView wallpaperSavedFileStep;

    public final TextView wallpaperSavedFileStepTitle;

    public final TextView wallpaperSavedFileTitle;

    private FragmentWallpaperProductSavedBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, ToolbarSkipBinding toolbar, Button wallpaperGoToSettingsButton, View wallpaperSavedFileDividerFooter, TextView wallpaperSavedFileStep, TextView wallpaperSavedFileStepTitle, TextView wallpaperSavedFileTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.wallpaperGoToSettingsButton = wallpaperGoToSettingsButton;
        this.wallpaperSavedFileDividerFooter = wallpaperSavedFileDividerFooter;
        this.wallpaperSavedFileStep = wallpaperSavedFileStep;
        this.wallpaperSavedFileStepTitle = wallpaperSavedFileStepTitle;
        this.wallpaperSavedFileTitle = wallpaperSavedFileTitle;
    }

    /**
     * Throws NullPointerException naming the first absent child. On success, every field refers to
     * a view in this tree.
     */
    public static FragmentWallpaperProductSavedBinding bind(View view) {
        // Casts before any lookup, so a root of the wrong type fails with ClassCastException even
        // when all children are present.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, id);
        if (toolbarView != null) {
            // Built immediately after the toolbar view is found and discarded if a later lookup
            // fails.
            ToolbarSkipBinding toolbar = ToolbarSkipBinding.bind(toolbarView);
            id = R.id.wallpaper_go_to_settings_button;
            Button wallpaperGoToSettingsButton = ViewBindings.findChildViewById(view, id);
            if (wallpaperGoToSettingsButton != null) {
                id = R.id.wallpaper_saved_file_divider_footer;
                View wallpaperSavedFileDividerFooter = ViewBindings.findChildViewById(view, id);
                if (wallpaperSavedFileDividerFooter != null) {
                    id = R.id.wallpaper_saved_file_step;
                    TextView wallpaperSavedFileStep = ViewBindings.findChildViewById(view, id);
                    if (wallpaperSavedFileStep != null) {
                        id = R.id.wallpaper_saved_file_step_title;
                        TextView wallpaperSavedFileStepTitle = ViewBindings.findChildViewById(view, id);
                        if (wallpaperSavedFileStepTitle != null) {
                            id = R.id.wallpaper_saved_file_title;
                            TextView wallpaperSavedFileTitle = ViewBindings.findChildViewById(view, id);
                            // wallpaper_saved_file_title is the last check. Passing it means all
                            // five children and the toolbar were found.
                            if (wallpaperSavedFileTitle != null) {
                                // The root fills both rootView and rootLayout.
                                return new FragmentWallpaperProductSavedBinding(rootLayout, rootLayout, toolbar, wallpaperGoToSettingsButton, wallpaperSavedFileDividerFooter, wallpaperSavedFileStep, wallpaperSavedFileStepTitle, wallpaperSavedFileTitle);
                            }
                        }
                    }
                }
            }
        }
        // For example, if wallpaper_saved_file_step is missing, id holds that ID and its resource
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates fragment_wallpaper_product_saved detached, optionally attaches it, then binds it.
     */
    public static FragmentWallpaperProductSavedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_wallpaper_product_saved, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the cast root, the same reference as rootLayout.
        return this.rootView;
    }
}
