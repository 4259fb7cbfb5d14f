/*
 * Binds the view tree of the fragment_tenthlife_no_label_detect layout. inflate builds the tree,
 * and bind collects four SlButton views, three text views and a nested toolbar layout from it.
 * Lookups run in a fixed order, and the first missing id ends bind with an exception naming it.
 * The ConstraintLayout root is kept only as the private root and is cast only after every lookup
 * succeeds.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentTenthlifeNoLabelDetectBinding implements ViewBinding {
   /**
    * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
    */
   @androidx.annotation.NonNull
   private final ConstraintLayout rootView;

   /**
    * All four buttons share the SlButton type, so only the id decides which button each field
    * holds; a swapped id would still pass the type check.
    */
   @androidx.annotation.NonNull
   public final SlButton faqButton;

   @androidx.annotation.NonNull
   public final SlButton howToButton;

   @androidx.annotation.NonNull
   public final SlButton retryButton;

   @androidx.annotation.NonNull
   public final SlButton tenthLifeContactProductService;

   @androidx.annotation.NonNull
   public final TextView tenthLifeNoLabelDescription;

   @androidx.annotation.NonNull
   public final TextView tenthLifeNoLabelSubtitle;

   @androidx.annotation.NonNull
   public final TextView thenthLifeLabelNotDetectTitle;

   /**
    * Nested layout found by the toolbar id and wrapped in ToolbarBinding, not the ToolbarBackBinding
    * used by other screens.
    */
   @androidx.annotation.NonNull
   public final ToolbarBinding toolbar;

   private FragmentTenthlifeNoLabelDetectBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
       @androidx.annotation.NonNull SlButton faqButton, @androidx.annotation.NonNull SlButton howToButton,
       @androidx.annotation.NonNull SlButton retryButton,
       @androidx.annotation.NonNull SlButton tenthLifeContactProductService,
       @androidx.annotation.NonNull TextView tenthLifeNoLabelDescription,
       @androidx.annotation.NonNull TextView tenthLifeNoLabelSubtitle,
       @androidx.annotation.NonNull TextView thenthLifeLabelNotDetectTitle,
       @androidx.annotation.NonNull ToolbarBinding toolbar) {
     this.rootView = rootView;
     this.faqButton = faqButton;
     this.howToButton = howToButton;
     this.retryButton = retryButton;
     this.tenthLifeContactProductService = tenthLifeContactProductService;
     this.tenthLifeNoLabelDescription = tenthLifeNoLabelDescription;
     this.tenthLifeNoLabelSubtitle = tenthLifeNoLabelSubtitle;
     this.thenthLifeLabelNotDetectTitle = thenthLifeLabelNotDetectTitle;
     this.toolbar = toolbar;
   }

   @Override
   @androidx.annotation.NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static FragmentTenthlifeNoLabelDetectBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
       boolean attachToParent) {
     // Inflates without attaching so parent only supplies layout parameters. attachToParent true
     // then needs a non-null parent for addView.
     View root = inflater.inflate(R.layout.fragment_tenthlife_no_label_detect, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static FragmentTenthlifeNoLabelDetectBinding bind(@androidx.annotation.NonNull View rootView) {
     // The id of the view being looked up is kept so a missing view can be named in the exception.
     int id;
     // Each failed lookup breaks here with id set to that view's id, skipping the constructor.
     missingId: {
       // The ids here use the same camelCase spelling as the fields; for example, R.id.faqButton
       // fills faqButton.
       id = R.id.faqButton;
       SlButton faqButton = ViewBindings.findChildViewById(rootView, id);
       if (faqButton == null) {
         break missingId;
       }

       id = R.id.howToButton;
       SlButton howToButton = ViewBindings.findChildViewById(rootView, id);
       if (howToButton == null) {
         break missingId;
       }

       id = R.id.retryButton;
       SlButton retryButton = ViewBindings.findChildViewById(rootView, id);
       if (retryButton == null) {
         break missingId;
       }

       id = R.id.tenthLifeContactProductService;
       SlButton tenthLifeContactProductService = ViewBindings.findChildViewById(rootView, id);
       if (tenthLifeContactProductService == null) {
         break missingId;
       }

       id = R.id.tenthLifeNoLabelDescription;
       TextView tenthLifeNoLabelDescription = ViewBindings.findChildViewById(rootView, id);
       if (tenthLifeNoLabelDescription == null) {
         break missingId;
       }

       id = R.id.tenthLifeNoLabelSubtitle;
       TextView tenthLifeNoLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
       if (tenthLifeNoLabelSubtitle == null) {
         break missingId;
       }

       id = R.id.thenthLifeLabelNotDetectTitle;
       TextView thenthLifeLabelNotDetectTitle = ViewBindings.findChildViewById(rootView, id);
       if (thenthLifeLabelNotDetectTitle == null) {
         break missingId;
       }

       id = R.id.toolbar;
       // The toolbar root is taken as a plain View with no type check; its inner layout is handled
       // by ToolbarBinding.bind.
       View toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }
       // Runs after the null check, so ToolbarBinding.bind is never given null. Failures inside it
       // are not caught here.
       ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

       // The root cast happens last, so a root that is not a ConstraintLayout throws
       // ClassCastException only after all eight lookups pass.
       return new FragmentTenthlifeNoLabelDetectBinding((ConstraintLayout) rootView, faqButton,
           howToButton, retryButton, tenthLifeContactProductService, tenthLifeNoLabelDescription,
           tenthLifeNoLabelSubtitle, thenthLifeLabelNotDetectTitle, binding_toolbar);
     }
     // The failing id is resolved to its resource name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
