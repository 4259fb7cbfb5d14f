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

/**
 * editButton comes from about_me_edit_button, and the two texts come from
 * settings_about_me_item_label_text_view and settings_about_me_item_text_view.
 */
public final class SettingsAboutMeGenderItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button editButton;
    /**
     * Held as a plain View, so a view of any type with the ID divider satisfies bind.
     */
    public final View divider;
    public final TextView settingsLabel;
    public final TextView settingsText;

    private SettingsAboutMeGenderItemBinding(ConstraintLayout constraintLayout, Button button, View view, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.editButton = button;
        this.divider = view;
        this.settingsLabel = textView;
        this.settingsText = textView2;
    }

    /**
     * Lookups run in the order button, divider, label, text, and the first missing one is named in
     * the NullPointerException. The ConstraintLayout cast happens only after all four are found.
     */
    public static SettingsAboutMeGenderItemBinding bind(View view) {
        int id;
        Button button = ViewBindings.findChildViewById(view, R.id.about_me_edit_button);
        if (button != null) {
            View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
            if (dividerView != null) {
                TextView textView = ViewBindings.findChildViewById(view, R.id.settings_about_me_item_label_text_view);
                if (textView != null) {
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.settings_about_me_item_text_view);
                    if (textView2 != null) {
                        return new SettingsAboutMeGenderItemBinding((ConstraintLayout) view, button, dividerView, textView, textView2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching and adds the view to viewGroup only when z is true; z true needs
     * a non-null viewGroup.
     */
    public static SettingsAboutMeGenderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_settings_about_me_gender_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
