/*
 * Binds the phone-prefix selection layout, whose root is a FrameLayout holding a list, a close
 * button, an inner ConstraintLayout container, a text input pair and a progress bar. inflate loads
 * fragment_about_me_phone_selection_prefix detached, optionally adds it to the given ViewGroup,
 * then calls bind. bind finds six required children in a fixed order and builds the instance. The
 * resulting fields give callers direct access to each view, and getRoot returns the FrameLayout
 * root.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class FragmentAboutMePhoneSelectionPrefixBinding implements ViewBinding {
    /**
     * Found by id under the root, unlike root, which is the view passed to bind itself.
     */
    public final ConstraintLayout container;
    /**
     * editText and textInputLayout are bound independently by their own ids, and bind does not
     * check that one sits inside the other.
     */
    public final SLTextInputEditText editText;
    public final ProgressBar indeterminateBar;
    public final ImageButton closeButton;
    public final RecyclerView prefixRecyclerView;
    private final FrameLayout root;
    public final SLTextInputLayout textInputLayout;

    /**
     * Parameters follow the lookup order in bind rather than the field declaration order. When
     * adding a view, the constructor call in bind must keep the same argument order.
     */
    private FragmentAboutMePhoneSelectionPrefixBinding(FrameLayout root, RecyclerView prefixRecyclerView, ImageButton closeButton, ConstraintLayout container, SLTextInputEditText editText, ProgressBar indeterminateBar, SLTextInputLayout textInputLayout) {
        this.root = root;
        this.prefixRecyclerView = prefixRecyclerView;
        this.closeButton = closeButton;
        this.container = container;
        this.editText = editText;
        this.indeterminateBar = indeterminateBar;
        this.textInputLayout = textInputLayout;
    }

    public static FragmentAboutMePhoneSelectionPrefixBinding bind(View rootView) {
        // id is set before each lookup so the exception names the first absent view. Several ids
        // have a double underscore after phone, and each lookup must match the layout name
        // exactly.
        int id = R.id.settings_about_me_phone__prefix_recycler_view;
        RecyclerView prefixRecyclerView = ViewBindings.findChildViewById(rootView, R.id.settings_about_me_phone__prefix_recycler_view);
        if (prefixRecyclerView != null) {
            id = R.id.settings_about_me_phone__prefix_selection_close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.settings_about_me_phone__prefix_selection_close_button);
            if (closeButton != null) {
                id = R.id.settings_about_me_phone_prefix_selection_container;
                // Unlike the lookups around it, this id and the progress-bar id use a single
                // underscore after phone.
                ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.settings_about_me_phone_prefix_selection_container);
                if (container != null) {
                    id = R.id.settings_about_me_phone__prefix_selection_edit_text;
                    SLTextInputEditText editText = ViewBindings.findChildViewById(rootView, R.id.settings_about_me_phone__prefix_selection_edit_text);
                    if (editText != null) {
                        id = R.id.settings_about_me_phone_prefix_selection_indeterminate_bar;
                        ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, R.id.settings_about_me_phone_prefix_selection_indeterminate_bar);
                        if (indeterminateBar != null) {
                            id = R.id.settings_about_me_phone__prefix_selection_text_input_layout;
                            SLTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.settings_about_me_phone__prefix_selection_text_input_layout);
                            if (textInputLayout != null) {
                                // The FrameLayout cast runs only after all six children are found,
                                // so a root of another type gives ClassCastException.
                                return new FragmentAboutMePhoneSelectionPrefixBinding((FrameLayout) rootView, prefixRecyclerView, closeButton, container, editText, indeterminateBar, textInputLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The parent parameter is named container2, distinct from the container field. It is passed to
     * inflate only to provide layout params, and it is added to only when attachToParent is true,
     * in which case it must be non-null.
     */
    public static FragmentAboutMePhoneSelectionPrefixBinding inflate(LayoutInflater inflater, ViewGroup container2, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.fragment_about_me_phone_selection_prefix, container2, false);
        if (attachToParent) {
            container2.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
