/*
 * Binds the sign-up step 2 fragment layout. inflate inflates it detached, optionally adds it to
 * parent, then passes the root to bind. bind looks up five children in a fixed order, wrapping
 * four included layouts in their own bindings and keeping the form layout as a plain
 * ConstraintLayout. The first missing id ends the lookups and is named in a NullPointerException.
 * Fields are set once in the private constructor and all refer to views in the one root tree.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Binding per il layout fragment_register_new_path_sign_up_step_2.
 */
public final class RegisterSignUpStep2FragmentBinding implements ViewBinding {
  /**
   * The root returned by getRoot; every other field refers to a view below it.
   */
  private final FrameLayout rootView;

  public final AppBusyBinding appBusy;

  public final RegisterStep2EmailBinding layoutEmailSent;

  public final RegisterSignUpStep2Binding layoutEmailToBeSent;

  public final ConstraintLayout registerSignUpFormLayout;

  public final ToolbarBackBinding toolbar;

  /**
   * The parameter types are all distinct, so passing arguments in the wrong order fails to compile
   * rather than binding the wrong view.
   */
  private RegisterSignUpStep2FragmentBinding(
      FrameLayout rootView,
      AppBusyBinding appBusy,
      RegisterStep2EmailBinding layoutEmailSent,
      RegisterSignUpStep2Binding layoutEmailToBeSent,
      ConstraintLayout registerSignUpFormLayout,
      ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.layoutEmailSent = layoutEmailSent;
    this.layoutEmailToBeSent = layoutEmailToBeSent;
    this.registerSignUpFormLayout = registerSignUpFormLayout;
    this.toolbar = toolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  public static RegisterSignUpStep2FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_new_path_sign_up_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run app_busy, layout_email_sent, layout_email_to_be_send,
   * register_sign_up_form_layout, toolbar; if both the form layout and toolbar are absent, only
   * register_sign_up_form_layout is reported.
   */
  public static RegisterSignUpStep2FragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // A failure inside a nested bind propagates from here, not as the missing-id message below.
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.layout_email_sent;
      View layoutEmailSent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailSent == null) {
        break missingId;
      }
      // The email-sent include is bound with RegisterStep2EmailBinding, and the to-be-sent include
      // below with RegisterSignUpStep2Binding. Swapping the ids would hand each binding the other
      // layout.
      RegisterStep2EmailBinding binding_layoutEmailSent = RegisterStep2EmailBinding.bind(layoutEmailSent);

      // The id is layout_email_to_be_send while the field is layoutEmailToBeSent. The lookup
      // follows the id, so renaming only the field leaves this working.
      id = R.id.layout_email_to_be_send;
      View layoutEmailToBeSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailToBeSend == null) {
        break missingId;
      }
      RegisterSignUpStep2Binding binding_layoutEmailToBeSend = RegisterSignUpStep2Binding.bind(layoutEmailToBeSend);

      id = R.id.register_sign_up_form_layout;
      // A view of another class under this id throws ClassCastException at this assignment.
      ConstraintLayout registerSignUpFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerSignUpFormLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // A root that is not a FrameLayout throws ClassCastException here, after all children were
      // found.
      return new RegisterSignUpStep2FragmentBinding((FrameLayout) rootView, binding_appBusy,
          binding_layoutEmailSent, binding_layoutEmailToBeSend, registerSignUpFormLayout,
          binding_toolbar);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
