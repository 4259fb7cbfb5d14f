/*
 * Binds the layout for setting a look set's title. inflate creates the view tree and hands its
 * root to bind, which resolves ten required children by id in a fixed order. It wraps the busy
 * indicator and the back toolbar in nested bindings and stores the remaining views directly. The
 * first id with no matching view ends the search and becomes the name in a thrown
 * NullPointerException, so callers never receive a binding with null fields.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class CreateLookSetTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores the nested binding made from the app_busy view rather than that view.
     */
    @NonNull
    public final AppBusyBinding appBusy;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final View topDivider;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout layoutDone;

    @NonNull
    public final SlButton saveButton;

    @NonNull
    public final Guideline guideline;

    /**
     * Stores the nested binding made from the toolbar view rather than that view.
     */
    @NonNull
    public final BackToolbarBinding toolbar;

    /**
     * Only bind calls this, once every lookup has returned a non-null view.
     */
    private CreateLookSetTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBusyBinding appBusy, @NonNull View footerDivider,
            @NonNull View topDivider, @NonNull Button doneButton,
            @NonNull TextInputEditText editText, @NonNull ImageView image,
            @NonNull ConstraintLayout layoutDone, @NonNull SlButton saveButton,
            @NonNull Guideline guideline, @NonNull BackToolbarBinding toolbar) {
        this.rootView = rootView;
        this.appBusy = appBusy;
        this.footerDivider = footerDivider;
        this.topDivider = topDivider;
        this.doneButton = doneButton;
        this.editText = editText;
        this.image = image;
        this.layoutDone = layoutDone;
        this.saveButton = saveButton;
        this.guideline = guideline;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateLookSetTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but never lets the inflater attach, so the root
        // is added to parent only when the caller asks.
        View root = inflater.inflate(R.layout.fragment_create_a_look_set_title, parent, false);
        // parent is dereferenced here, so attachToParent true with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateLookSetTitleBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, which is the failing one when control breaks out of
        // the block.
        int id;
        missingId:
        {
            id = R.id.app_busy;
            View appBusy = ViewBindings.findChildViewById(rootView, id);
            if (appBusy == null) {
                break missingId;
            }
            // The view found above is wrapped before the next lookup, so the nested binding exists
            // by the time the constructor runs.
            AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

            id = R.id.create_look_set_title_divider_footer;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.create_look_set_title_divider_top;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.create_look_set_title_done_button;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.create_look_set_title_edit_text;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.create_look_set_title_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.create_look_set_title_layout_done;
            ConstraintLayout layoutDone = ViewBindings.findChildViewById(rootView, id);
            if (layoutDone == null) {
                break missingId;
            }

            id = R.id.create_look_set_title_save_button;
            SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The Guideline is looked up like any other view and is required, so a layout without
            // it fails here.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Same wrapping as for app_busy: the field gets the BackToolbarBinding, not the raw
            // toolbar view.
            BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

            // Reached only after all ten lookups succeed; the root cast requires the layout's top
            // view to be a ConstraintLayout.
            return new CreateLookSetTitleBinding((ConstraintLayout) rootView, binding_appBusy,
                    footerDivider, topDivider, doneButton, editText, image, layoutDone, saveButton,
                    guideline, binding_toolbar);
        }
        // For example, if create_look_set_title_image is missing, id still holds that value, and
        // the message ends in id/create_look_set_title_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
