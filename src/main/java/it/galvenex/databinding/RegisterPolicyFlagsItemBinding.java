/*
 * Binds a single-checkbox item layout: inflate creates the tree under a ConstraintLayout root, and
 * bind requires the one CheckBox child and exposes it as policyFlag.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class RegisterPolicyFlagsItemBinding implements ViewBinding {
    public final CheckBox policyFlag;
    private final ConstraintLayout rootView;

    private RegisterPolicyFlagsItemBinding(ConstraintLayout rootView, CheckBox policyFlag) {
        this.rootView = rootView;
        this.policyFlag = policyFlag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RegisterPolicyFlagsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_register_policy_flags_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterPolicyFlagsItemBinding bind(View rootView) {
        // Only one lookup is made, so no id variable is tracked, and the failure message below
        // names this same ID directly.
        CheckBox policyFlag = ViewBindings.findChildViewById(rootView, R.id.register_sign_up_step2_policy_flag);
        if (policyFlag != null) {
            // A checkbox found under a root of another type still fails here with
            // ClassCastException from the cast.
            return new RegisterPolicyFlagsItemBinding((ConstraintLayout) rootView, policyFlag);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.register_sign_up_step2_policy_flag)));
    }
}
