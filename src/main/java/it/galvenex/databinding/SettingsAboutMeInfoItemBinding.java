/*
 * Binds a settings info row whose ConstraintLayout root holds one TextView, info_text_view.
 * inflate builds the row under an optional parent and hands it to bind. bind throws a
 * NullPointerException naming that id when the text view is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SettingsAboutMeInfoItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView infoTextView;

    private SettingsAboutMeInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoTextView) {
        this.rootView = rootView;
        this.infoTextView = infoTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsAboutMeInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; adding to it happens below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_settings_about_me_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsAboutMeInfoItemBinding bind(@NonNull View rootView) {
        int id = R.id.info_text_view;
        TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
        if (infoTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the row root is a ConstraintLayout; another root type throws
        // ClassCastException.
        return new SettingsAboutMeInfoItemBinding((ConstraintLayout) rootView, infoTextView);
    }
}
