/*
 * Wraps the boutique-name screen's inflated view tree in typed fields for its edit text, list,
 * buttons and busy overlay. inflate inflates the layout and delegates to bind. bind finds each
 * required child in order, builds a nested binding for the busy overlay, and throws naming the
 * first child that is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

/**
 * All fields are final and set once by the private constructor. A successfully built instance
 * therefore never changes which views it points to.
 */
public final class FragmentTenthLifeBoutiqueNameBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A nested binding over the app_busy child, built from the view found there.
     */
    public final AppBusyProgressBinding appBusy;

    public final SLTextInputEditText boutiqueNameEditText;

    public final RecyclerView boutiqueNameRecycler;

    public final TextView cancelButton;

    public final ImageButton closeButton;

    public final TextView filterTextView;

    public final SLTextInputLayout inputLayout;

    public final TextView tenthLifeBoutiqueNameTitle;

    private FragmentTenthLifeBoutiqueNameBinding(ConstraintLayout rootView, AppBusyProgressBinding appBusy, SLTextInputEditText boutiqueNameEditText, RecyclerView boutiqueNameRecycler, TextView cancelButton, ImageButton closeButton, TextView filterTextView, SLTextInputLayout inputLayout, TextView tenthLifeBoutiqueNameTitle) {
        this.rootView = rootView;
        this.appBusy = appBusy;
        this.boutiqueNameEditText = boutiqueNameEditText;
        this.boutiqueNameRecycler = boutiqueNameRecycler;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.filterTextView = filterTextView;
        this.inputLayout = inputLayout;
        this.tenthLifeBoutiqueNameTitle = tenthLifeBoutiqueNameTitle;
    }

    /**
     * Stops at the first null lookup. Later children are not searched, so only one missing ID is
     * ever reported per call.
     */
    public static FragmentTenthLifeBoutiqueNameBinding bind(View view) {
        // Tracks the ID of the lookup in progress so the exception message can name the failing
        // view.
        int id = R.id.app_busy;
        View appBusyView = ViewBindings.findChildViewById(view, id);
        if (appBusyView != null) {
            // Built before the remaining lookups. If any of them fails, this nested binding is
            // discarded.
            AppBusyProgressBinding appBusy = AppBusyProgressBinding.bind(appBusyView);
            id = R.id.boutique_name_edit_text;
            SLTextInputEditText boutiqueNameEditText = ViewBindings.findChildViewById(view, id);
            if (boutiqueNameEditText != null) {
                id = R.id.boutiqueNameRecycler;
                RecyclerView boutiqueNameRecycler = ViewBindings.findChildViewById(view, id);
                if (boutiqueNameRecycler != null) {
                    id = R.id.cancelButton;
                    TextView cancelButton = ViewBindings.findChildViewById(view, id);
                    if (cancelButton != null) {
                        id = R.id.closeButton;
                        ImageButton closeButton = ViewBindings.findChildViewById(view, id);
                        if (closeButton != null) {
                            id = R.id.filterTextView;
                            TextView filterTextView = ViewBindings.findChildViewById(view, id);
                            if (filterTextView != null) {
                                id = R.id.input_layout;
                                SLTextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                                if (inputLayout != null) {
                                    id = R.id.tenth_life_boutique_name_title;
                                    TextView tenthLifeBoutiqueNameTitle = ViewBindings.findChildViewById(view, id);
                                    if (tenthLifeBoutiqueNameTitle != null) {
                                        // The root is cast only at this point, so a missing child
                                        // is reported before a non-ConstraintLayout root would
                                        // raise ClassCastException.
                                        return new FragmentTenthLifeBoutiqueNameBinding((ConstraintLayout) view, appBusy, boutiqueNameEditText, boutiqueNameRecycler, cancelButton, closeButton, filterTextView, inputLayout, tenthLifeBoutiqueNameTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if filterTextView is absent, the first five lookups pass, id holds
        // filterTextView, and that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates fragment_tenth_life_boutique_name without attaching, optionally attaches it, then
     * binds.
     */
    public static FragmentTenthLifeBoutiqueNameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_tenth_life_boutique_name, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, or this throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the root the constructor received, which bind produced by casting the view it
        // was given.
        return this.rootView;
    }
}
