/*
 * Binds the register policy flags header layout to a description text view and its
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind finds the
 * description by id and throws, naming the id, if it is absent.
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

public final class RegisterPolicyFlagsHeaderBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView headerDescription;

  public final ConstraintLayout headerLayout;

  private RegisterPolicyFlagsHeaderBinding(ConstraintLayout rootView, TextView headerDescription,
      ConstraintLayout headerLayout) {
    this.rootView = rootView;
    this.headerDescription = headerDescription;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPolicyFlagsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does that when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_register_policy_flags_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPolicyFlagsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is searched, so a break always reports the description text view's id.
    missingId: {
      id = R.id.register_policy_header_description_text_view;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      // The header layout is the root itself, so the holder's root and headerLayout are the same
      // object.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      return new RegisterPolicyFlagsHeaderBinding((ConstraintLayout) rootView, headerDescription,
          headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
