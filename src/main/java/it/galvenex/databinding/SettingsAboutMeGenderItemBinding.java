/*
 * Binds the settings about me gender item layout: an edit button, a divider view, and label and
 * value text views under a ConstraintLayout root. bind looks them up in that order and stops at
 * the first missing one with a NullPointerException naming it, so callers get either all four
 * children or an exception. inflate inflates the layout and feeds its root to bind.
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

public final class SettingsAboutMeGenderItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button editButton;
    public final View divider;
    public final TextView settingsLabel;
    public final TextView settingsText;

    private SettingsAboutMeGenderItemBinding(ConstraintLayout rootView, Button editButton, View divider, TextView settingsLabel, TextView settingsText) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.divider = divider;
        this.settingsLabel = settingsLabel;
        this.settingsText = settingsText;
    }

    public static SettingsAboutMeGenderItemBinding bind(View view) {
        // Every failure branch below assigns id before the throw, matching the lookup that
        // returned null.
        int id;
        Button editButton = ViewBindings.findChildViewById(view, R.id.about_me_edit_button);
        if (editButton != null) {
            // divider is typed as plain View, so a view of any type with that ID satisfies the
            // lookup.
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                TextView settingsLabel = ViewBindings.findChildViewById(view, R.id.settings_about_me_item_label_text_view);
                if (settingsLabel != null) {
                    TextView settingsText = ViewBindings.findChildViewById(view, R.id.settings_about_me_item_text_view);
                    if (settingsText != null) {
                        // The ConstraintLayout cast runs last, after all four lookups succeed.
                        return new SettingsAboutMeGenderItemBinding((ConstraintLayout) view, editButton, divider, settingsLabel, settingsText);
                    }
                    id = R.id.settings_about_me_item_text_view;
                } else {
                    id = R.id.settings_about_me_item_label_text_view;
                }
            } else {
                id = R.id.divider;
            }
        } else {
            id = R.id.about_me_edit_button;
        }
        // Example: with the edit button and divider found but the label missing, id is
        // settings_about_me_item_label_text_view, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching and adds the view to viewGroup only when attachToParent is true,
     * which then needs a non-null viewGroup.
     */
    public static SettingsAboutMeGenderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_settings_about_me_gender_item, viewGroup, false);
        if (attachToParent) {
            // bind runs after this add, so a missing child leaves the inflated view attached to
            // viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
