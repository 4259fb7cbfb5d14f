/*
 * Binds step five of the sign-up layout. inflate inflates
 * fragment_register_new_path_sign_up_step_5, and bind looks up the app_busy include, the next
 * button and the recycler view in that order. The root doubles as contentLayout, so rootView and
 * contentLayout hold the same ConstraintLayout.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class RegisterSignUpStep5Binding implements ViewBinding {
    public final AppBusyBinding busyIndicator;
    public final ConstraintLayout contentLayout;
    public final SlButton nextButton;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;

    private RegisterSignUpStep5Binding(ConstraintLayout constraintLayout, AppBusyBinding appBusyBinding, ConstraintLayout contentLayout, SlButton slButton, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.busyIndicator = appBusyBinding;
        this.contentLayout = contentLayout;
        this.nextButton = slButton;
        this.recyclerView = recyclerView;
    }

    /**
     * missingId follows the lookup in progress. If the next button is missing, the message names
     * register_sign_up_step5_next_button and the recycler view is not searched.
     */
    public static RegisterSignUpStep5Binding bind(View view) {
        int missingId = R.id.app_busy;
        View busyView = ViewBindings.findChildViewById(view, R.id.app_busy);
        if (busyView != null) {
            AppBusyBinding busyBinding = AppBusyBinding.bind(busyView);
            // The root is cast before the remaining lookups, so a root of another type throws
            // ClassCastException even when the next button or recycler view is also missing. The
            // app_busy lookup still runs first.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            missingId = R.id.register_sign_up_step5_next_button;
            SlButton slButton = ViewBindings.findChildViewById(view, R.id.register_sign_up_step5_next_button);
            if (slButton != null) {
                missingId = R.id.register_sign_up_step5_recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.register_sign_up_step5_recycler_view);
                if (recyclerView != null) {
                    return new RegisterSignUpStep5Binding(constraintLayout, busyBinding, constraintLayout, slButton, recyclerView);
                }
            }
        }
        // Thrown for the first null lookup, with the recorded id's full resource name as the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates detached and adds the root by hand when attachToParent is true; viewGroup must then
     * be non-null.
     */
    public static RegisterSignUpStep5Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_register_new_path_sign_up_step_5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
