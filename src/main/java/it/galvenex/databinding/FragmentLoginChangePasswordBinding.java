/*
 * Binds the view tree of the fragment_login_change_password layout. inflate creates the tree and
 * hands its root to bind. bind finds eleven child views plus a nested toolbar layout and stores
 * them in final fields. It checks each id in a fixed order, stops at the first one missing and
 * throws with that id's name, so an instance exists only when every view was found. The toolbar
 * root is found as a plain View and then wrapped by ToolbarBackBinding.bind, so the field holds a
 * binding rather than a view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class FragmentLoginChangePasswordBinding implements ViewBinding {
   /**
    * The view passed to bind, cast to FrameLayout; getRoot returns it.
    */
   @androidx.annotation.NonNull
   private final FrameLayout rootView;

   @androidx.annotation.NonNull
   public final Guideline guidelineTop;

   @androidx.annotation.NonNull
   public final SlButton loginChangePasswordButton;

   /**
    * The edit texts and their input layouts are looked up separately by their own ids, and bind
    * does not check that one sits inside the other.
    */
   @androidx.annotation.NonNull
   public final SLTextInputEditText loginChangePasswordConfirmEditText;

   @androidx.annotation.NonNull
   public final SLTextInputLayout loginChangePasswordConfirmTextInputLayout;

   @androidx.annotation.NonNull
   public final ConstraintLayout loginChangePasswordContainer;

   @androidx.annotation.NonNull
   public final TextView loginChangePasswordErrorTextView;

   @androidx.annotation.NonNull
   public final SLTextInputEditText loginChangePasswordNewEditText;

   @androidx.annotation.NonNull
   public final SLTextInputLayout loginChangePasswordNewTextInputLayout;

   @androidx.annotation.NonNull
   public final ProgressBar loginChangePasswordProgressBar;

   @androidx.annotation.NonNull
   public final TextView loginChangePasswordTextView;

   @androidx.annotation.NonNull
   public final TextView loginChangePasswordTitleTextView;

   /**
    * The toolbar id marks the root of a nested layout. It is exposed as a ToolbarBackBinding rather
    * than a plain View.
    */
   @androidx.annotation.NonNull
   public final ToolbarBackBinding toolbar;

   private FragmentLoginChangePasswordBinding(@androidx.annotation.NonNull FrameLayout rootView,
       @androidx.annotation.NonNull Guideline guidelineTop,
       @androidx.annotation.NonNull SlButton loginChangePasswordButton,
       @androidx.annotation.NonNull SLTextInputEditText loginChangePasswordConfirmEditText,
       @androidx.annotation.NonNull SLTextInputLayout loginChangePasswordConfirmTextInputLayout,
       @androidx.annotation.NonNull ConstraintLayout loginChangePasswordContainer,
       @androidx.annotation.NonNull TextView loginChangePasswordErrorTextView,
       @androidx.annotation.NonNull SLTextInputEditText loginChangePasswordNewEditText,
       @androidx.annotation.NonNull SLTextInputLayout loginChangePasswordNewTextInputLayout,
       @androidx.annotation.NonNull ProgressBar loginChangePasswordProgressBar,
       @androidx.annotation.NonNull TextView loginChangePasswordTextView,
       @androidx.annotation.NonNull TextView loginChangePasswordTitleTextView,
       @androidx.annotation.NonNull ToolbarBackBinding toolbar) {
     this.rootView = rootView;
     this.guidelineTop = guidelineTop;
     this.loginChangePasswordButton = loginChangePasswordButton;
     this.loginChangePasswordConfirmEditText = loginChangePasswordConfirmEditText;
     this.loginChangePasswordConfirmTextInputLayout = loginChangePasswordConfirmTextInputLayout;
     this.loginChangePasswordContainer = loginChangePasswordContainer;
     this.loginChangePasswordErrorTextView = loginChangePasswordErrorTextView;
     this.loginChangePasswordNewEditText = loginChangePasswordNewEditText;
     this.loginChangePasswordNewTextInputLayout = loginChangePasswordNewTextInputLayout;
     this.loginChangePasswordProgressBar = loginChangePasswordProgressBar;
     this.loginChangePasswordTextView = loginChangePasswordTextView;
     this.loginChangePasswordTitleTextView = loginChangePasswordTitleTextView;
     this.toolbar = toolbar;
   }

   @Override
   @androidx.annotation.NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static FragmentLoginChangePasswordBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
       boolean attachToParent) {
     // Inflates with attachToRoot false even when attaching, so parent only supplies layout
     // parameters. The returned view is the inflated root, not the parent, and that is what bind
     // needs.
     View root = inflater.inflate(R.layout.fragment_login_change_password, parent, false);
     // When attachToParent is true, parent must be non-null because addView is called on it
     // directly. When it is false, parent may be null.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static FragmentLoginChangePasswordBinding bind(@androidx.annotation.NonNull View rootView) {
     // The id of the view being looked up is kept so a missing view can be named in the exception.
     int id;
     // Every lookup below follows one pattern: set id, search the descendants of rootView, break
     // on null. The order decides which view is reported when several are absent. For example, if
     // both the button and the progress bar are missing, login_change_password_button is named
     // because it is checked first.
     missingId: {
       id = R.id.guideline_top;
       Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
       if (guidelineTop == null) {
         break missingId;
       }

       id = R.id.login_change_password_button;
       SlButton loginChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
       if (loginChangePasswordButton == null) {
         break missingId;
       }

       id = R.id.login_change_password_confirm_edit_text;
       SLTextInputEditText loginChangePasswordConfirmEditText = ViewBindings.findChildViewById(rootView, id);
       if (loginChangePasswordConfirmEditText == null) {
         break missingId;
       }

       id = R.id.login_change_password_confirm_text_input_layout;
       SLTextInputLayout loginChangePasswordConfirmTextInputLayout = ViewBindings.findChildViewById(rootView, id);
       if (loginChangePasswordConfirmTextInputLayout == null) {
         break missingId;
       }

       id = R.id.login_change_password_container;
       ConstraintLayout loginChangePasswordContainer = ViewBindings.findChildViewById(rootView, id);
       if (loginChangePasswordContainer == null) {
         break missingId;
       }

       id = R.id.login_change_password_error_text_view;
       TextView loginChangePasswordErrorTextView = ViewBindings.findChildViewById(rootView, id);
       if (loginChangePasswordErrorTextView == null) {
         break missingId;
       }

       id = R.id.login_change_password_new_edit_text;
       SLTextInputEditText loginChangePasswordNewEditText = ViewBindings.findChildViewById(rootView, id);
       if (loginChangePasswordNewEditText == null) {
         break missingId;
       }

       id = R.id.login_change_password_new_text_input_layout;
       SLTextInputLayout loginChangePasswordNewTextInputLayout = ViewBindings.findChildViewById(rootView, id);
       if (loginChangePasswordNewTextInputLayout == null) {
         break missingId;
       }

       id = R.id.login_change_password_progress_bar;
       ProgressBar loginChangePasswordProgressBar = ViewBindings.findChildViewById(rootView, id);
       if (loginChangePasswordProgressBar == null) {
         break missingId;
       }

       id = R.id.login_change_password_text_view;
       TextView loginChangePasswordTextView = ViewBindings.findChildViewById(rootView, id);
       if (loginChangePasswordTextView == null) {
         break missingId;
       }

       id = R.id.login_change_password_title_text_view;
       TextView loginChangePasswordTitleTextView = ViewBindings.findChildViewById(rootView, id);
       if (loginChangePasswordTitleTextView == null) {
         break missingId;
       }

       // A missing toolbar root is reported here by id. Only after it is found is it handed to
       // ToolbarBackBinding.bind.
       id = R.id.toolbar;
       View toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }
       // Reached only once the toolbar root exists, so ToolbarBackBinding.bind never gets null.
       // Anything it throws is not caught here and passes to the caller unchanged.
       ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

       // The root is cast to FrameLayout only here, after all lookups succeed. A root of another
       // type therefore fails with ClassCastException rather than the missing-view error, and only
       // when every child is present.
       return new FragmentLoginChangePasswordBinding((FrameLayout) rootView, guidelineTop,
           loginChangePasswordButton, loginChangePasswordConfirmEditText,
           loginChangePasswordConfirmTextInputLayout, loginChangePasswordContainer,
           loginChangePasswordErrorTextView, loginChangePasswordNewEditText,
           loginChangePasswordNewTextInputLayout, loginChangePasswordProgressBar,
           loginChangePasswordTextView, loginChangePasswordTitleTextView, binding_toolbar);
     }
     // id holds whichever id failed. getResourceName resolves it against the root's resources for
     // the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
