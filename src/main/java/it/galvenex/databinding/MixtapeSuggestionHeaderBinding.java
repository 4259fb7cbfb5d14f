/*
 * Gives typed access to a mixtape suggestion header, a ConstraintLayout root holding one required
 * TextView. inflate() builds it from layout_mixtape_suggestion_header and bind() finds the text
 * view or throws NullPointerException naming its id.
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

public final class MixtapeSuggestionHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView suggestionHeader;
    @NonNull
    private final ConstraintLayout rootView;

    private MixtapeSuggestionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView suggestionHeader) {
        this.rootView = rootView;
        this.suggestionHeader = suggestionHeader;
    }

    @NonNull
    public static MixtapeSuggestionHeaderBinding bind(@NonNull View view) {
        // There is only one required child, so no id variable is tracked. The throw below always
        // names suggestion_header.
        TextView suggestionHeader = ViewBindings.findChildViewById(view, R.id.suggestion_header);
        if (suggestionHeader != null) {
            // The cast to ConstraintLayout runs only after the text view is found. A root of
            // another type throws ClassCastException at this point.
            return new MixtapeSuggestionHeaderBinding((ConstraintLayout) view, suggestionHeader);
        }
        // Reached only when suggestion_header is absent from the view's children. getResourceName
        // builds the readable name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.suggestion_header)));
    }

    @NonNull
    public static MixtapeSuggestionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params. Attachment is decided by attachToParent, so bind() gets
        // the header's own root.
        View inflate = layoutInflater.inflate(R.layout.layout_mixtape_suggestion_header, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true makes addView throw NullPointerException
            // before the view is bound.
            viewGroup.addView(inflate);
        }
        // The header root, attached or not, is what bind() searches.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
