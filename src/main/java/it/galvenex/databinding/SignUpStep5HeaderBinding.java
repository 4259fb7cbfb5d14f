/*
 * Binds the header of sign-up step five: a step count text, a title text and an included back
 * toolbar. inflate creates the root and forwards it to bind. bind finds the two texts and then
 * wraps the toolbar view in a ToolbarBackBinding. A missing id throws a NullPointerException
 * naming it, and failures inside ToolbarBackBinding.bind are not caught here.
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

public final class SignUpStep5HeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView stepCountText;

    @NonNull
    public final TextView titleText;

    /**
     * Nested binding for the included toolbar rather than the raw view; the toolbar's children are
     * reached through it.
     */
    @NonNull
    public final ToolbarBackBinding toolbarHeader;

    private SignUpStep5HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stepCountText,
            @NonNull TextView titleText, @NonNull ToolbarBackBinding toolbarHeader) {
        this.rootView = rootView;
        this.stepCountText = stepCountText;
        this.titleText = titleText;
        this.toolbarHeader = toolbarHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignUpStep5HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned view is this header's root, which bind
        // needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_sign_up_step_5_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignUpStep5HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The two texts are checked before the toolbar, so with all three missing the error
            // names register_sign_up_step_count.
            id = R.id.register_sign_up_step_count;
            TextView stepCountText = ViewBindings.findChildViewById(rootView, id);
            if (stepCountText == null) {
                break missingId;
            }

            id = R.id.register_sign_up_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.step5toolbar;
            // Fetched as a plain View because its content is bound by ToolbarBackBinding just below.
            View toolbarHeader = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHeader == null) {
                break missingId;
            }
            ToolbarBackBinding binding_toolbarHeader = ToolbarBackBinding.bind(toolbarHeader);

            return new SignUpStep5HeaderBinding((ConstraintLayout) rootView, stepCountText, titleText,
                    binding_toolbarHeader);
        }
        // id still holds the failed lookup, such as step5toolbar when only the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
