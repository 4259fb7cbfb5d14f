/*
 * Binds a row that shows a gender label, an image marking the selected state, and a divider.
 * inflate creates the layout and calls bind. bind looks up the divider, then the image, then the
 * text by id, and returns a binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutSettingsGenderItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under the divider id is accepted without a
     * ClassCastException.
     */
    public final View settingsAboutMeGenderDivider;

    public final ImageView settingsAboutMeGenderSelectedView;

    public final TextView settingsAboutMeGenderTextView;

    private LayoutSettingsGenderItemBinding(ConstraintLayout rootView,
            View settingsAboutMeGenderDivider, ImageView settingsAboutMeGenderSelectedView,
            TextView settingsAboutMeGenderTextView) {
        this.rootView = rootView;
        this.settingsAboutMeGenderDivider = settingsAboutMeGenderDivider;
        this.settingsAboutMeGenderSelectedView = settingsAboutMeGenderSelectedView;
        this.settingsAboutMeGenderTextView = settingsAboutMeGenderTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutSettingsGenderItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_settings_gender_item, parent, false);
        // parent must not be null when attachToParent is true, because it is used directly for
        // addView.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutSettingsGenderItemBinding bind(View rootView) {
        // For example, if only the text view is absent, the divider and image checks pass, id is
        // left at R.id.settings_about_me_gender_text_view, and the message carries that resource
        // name.
        int id = R.id.settings_about_me_gender_divider;
        View settingsAboutMeGenderDivider = ViewBindings.findChildViewById(rootView, id);
        if (settingsAboutMeGenderDivider != null) {
            id = R.id.settings_about_me_gender_selected_view;
            ImageView settingsAboutMeGenderSelectedView = ViewBindings.findChildViewById(rootView, id);
            if (settingsAboutMeGenderSelectedView != null) {
                id = R.id.settings_about_me_gender_text_view;
                TextView settingsAboutMeGenderTextView = ViewBindings.findChildViewById(rootView, id);
                if (settingsAboutMeGenderTextView != null)
                    return new LayoutSettingsGenderItemBinding((ConstraintLayout)rootView, settingsAboutMeGenderDivider, settingsAboutMeGenderSelectedView, settingsAboutMeGenderTextView);
            }
        }
        // id still holds the id of the lookup that returned null, so the message names the first
        // missing child of the three.
        int missingId = id;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
