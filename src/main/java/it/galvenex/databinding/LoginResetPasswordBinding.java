/*
 * Holds the views of the reset-password screen, whose root is a BlurView: a top guideline, the
 * reset button, the email input layout and its edit text, the description and title text views,
 * and a toolbar wrapped in its own ToolbarBackBinding. inflate creates the layout without
 * attaching it, adds it to the parent only on request and then hands it to bind. bind resolves
 * every child by id in a fixed order and throws on the first one that is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class LoginResetPasswordBinding implements ViewBinding {
   /**
    * root and blurView hold the same BlurView, since bind uses rootView itself for both.
    */
   private final BlurView root;

   public final BlurView blurView;

   public final Guideline guideline;

   public final SlButton resetPasswordButton;

   public final SLTextInputEditText emailEditText;

   public final SLTextInputLayout emailInputLayout;

   public final TextView descriptionTextView;

   public final TextView titleTextView;

   /**
    * A nested binding built in bind from the toolbar view, not the view itself.
    */
   public final ToolbarBackBinding toolbar;

   private LoginResetPasswordBinding(BlurView rootView, BlurView blurView, Guideline guideline,
       SlButton resetPasswordButton, SLTextInputEditText emailEditText,
       SLTextInputLayout emailInputLayout, TextView descriptionTextView, TextView titleTextView,
       ToolbarBackBinding toolbar) {
     this.root = rootView;
     this.blurView = blurView;
     this.guideline = guideline;
     this.resetPasswordButton = resetPasswordButton;
     this.emailEditText = emailEditText;
     this.emailInputLayout = emailInputLayout;
     this.descriptionTextView = descriptionTextView;
     this.titleTextView = titleTextView;
     this.toolbar = toolbar;
   }

   @Override
   public BlurView getRoot() {
     return root;
   }

   public static LoginResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     View root = inflater.inflate(R.layout.fragment_login_reset_password, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static LoginResetPasswordBinding bind(View rootView) {
     int id;
     missingId: {
       // The root is cast before any lookup and before id is assigned; if rootView is not a
       // BlurView this throws ClassCastException at once, and the missing-view path is never
       // reached.
       BlurView blurView = (BlurView) rootView;
       id = R.id.guideline_top;
       Guideline guideline = ViewBindings.findChildViewById(rootView, id);
       if (guideline == null) {
         break missingId;
       }

       id = R.id.login_reset_password_button;
       SlButton resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
       if (resetPasswordButton == null) {
         break missingId;
       }

       id = R.id.login_reset_password_email_edit_text;
       SLTextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
       if (emailEditText == null) {
         break missingId;
       }

       id = R.id.login_reset_password_email_text_input_layout;
       SLTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
       if (emailInputLayout == null) {
         break missingId;
       }

       id = R.id.login_reset_password_text_view;
       TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
       if (descriptionTextView == null) {
         break missingId;
       }

       id = R.id.login_reset_password_title_text_view;
       TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
       if (titleTextView == null) {
         break missingId;
       }

       id = R.id.toolbar;
       // Fetched as a plain View and only checked for null; its children are resolved by
       // ToolbarBackBinding.bind, and anything that call throws propagates out of this method
       // unchanged.
       View toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }
       ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

       // The binding is built only after every lookup and the nested toolbar binding have
       // succeeded, so no partly filled object is ever returned.
       return new LoginResetPasswordBinding((BlurView) rootView, blurView, guideline,
           resetPasswordButton, emailEditText, emailInputLayout, descriptionTextView, titleTextView,
           binding_toolbar);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
