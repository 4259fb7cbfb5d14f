/*
 * Binds the registration and login invitation layout, whose root is a BlurView, to typed fields
 * for its guideline, footer, login and sign-in buttons, title, list, skip label and included
 * toolbar. bind casts the root first, then resolves each child by id in order. It builds the
 * binding only when no child is missing; otherwise it throws NullPointerException naming the first
 * absent id. The toolbar is wrapped by ToolbarSkipBinding rather than ToolbarBinding. inflate
 * feeds its inflated root into bind.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class RegistrationLoginInvitationBinding implements ViewBinding {
    /**
     * rootView and blurView hold the same object, because bind stores the cast root in both.
     */
    @NonNull
    private final BlurView rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final SlButton loginButton;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SlButton signinButton;

    @NonNull
    public final TextView skipLabel;

    @NonNull
    public final ToolbarSkipBinding toolbarBinding;

    private RegistrationLoginInvitationBinding(@NonNull BlurView rootView,
            @NonNull BlurView blurView, @NonNull Guideline guideline,
            @NonNull ConstraintLayout footer, @NonNull SlButton loginButton,
            @NonNull TextView mainTitle, @NonNull RecyclerView recyclerView,
            @NonNull SlButton signinButton, @NonNull TextView skipLabel,
            @NonNull ToolbarSkipBinding toolbarBinding) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.guideline = guideline;
        this.footer = footer;
        this.loginButton = loginButton;
        this.mainTitle = mainTitle;
        this.recyclerView = recyclerView;
        this.signinButton = signinButton;
        this.skipLabel = skipLabel;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public BlurView getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationLoginInvitationBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a BlurView throws
        // ClassCastException instead of the missing-id NullPointerException.
        BlurView blurView = (BlurView) rootView;

        // Updated before each findChildViewById call so that the thrown message names the lookup
        // that returned null.
        int id;
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.registration_login_invitation_footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.registration_login_invitation_login_button;
            SlButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.registration_login_invitation_main_title;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.registration_login_invitation_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.registration_login_invitation_signin_button;
            SlButton signinButton = ViewBindings.findChildViewById(rootView, id);
            if (signinButton == null) {
                break missingId;
            }

            // Required like the other children; a layout without it fails here even when every
            // earlier lookup succeeded.
            id = R.id.skip_register_login;
            TextView skipLabel = ViewBindings.findChildViewById(rootView, id);
            if (skipLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view is bound with ToolbarSkipBinding, so toolbarBinding exposes that
            // layout's views.
            ToolbarSkipBinding toolbarBinding = ToolbarSkipBinding.bind(toolbar);

            // Both the first and second arguments end up as the same BlurView: the root cast here
            // and the blurView cast earlier.
            return new RegistrationLoginInvitationBinding((BlurView) rootView, blurView, guideline,
                    footer, loginButton, mainTitle, recyclerView, signinButton, skipLabel,
                    toolbarBinding);
        }
        // Reached only after a break; getResourceName resolves the last assigned id into a name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RegistrationLoginInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added manually; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_registration_login_invitation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
