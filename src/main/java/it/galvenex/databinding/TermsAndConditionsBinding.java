/*
 * Binds the terms and conditions screen: a ConstraintLayout root, also used as content, with a
 * body text and a title text, plus two nested bindings, AppBusyBinding over the app_busy view and
 * BackToolbarBinding over the toolbar. inflate creates the layout unattached, adds it to the
 * parent on request and calls bind. bind resolves each child by id and throws on the first one
 * that is missing.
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

public final class TermsAndConditionsBinding implements ViewBinding {
   private final ConstraintLayout root;

   public final AppBusyBinding appBusy;

   public final TextView body;

   /**
    * Same object as root.
    */
   public final ConstraintLayout content;

   public final TextView title;

   public final BackToolbarBinding toolbar;

   private TermsAndConditionsBinding(ConstraintLayout rootView, AppBusyBinding appBusy,
       TextView body, ConstraintLayout content, TextView title, BackToolbarBinding toolbar) {
     this.root = rootView;
     this.appBusy = appBusy;
     this.body = body;
     this.content = content;
     this.title = title;
     this.toolbar = toolbar;
   }

   @Override
   public ConstraintLayout getRoot() {
     return root;
   }

   public static TermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static TermsAndConditionsBinding bind(View rootView) {
     int id;
     missingId: {
       id = R.id.app_busy;
       View appBusy = ViewBindings.findChildViewById(rootView, id);
       if (appBusy == null) {
         break missingId;
       }
       // The nested binding is built as soon as its view is found, before the body lookup, so an
       // exception from AppBusyBinding.bind surfaces before any later missing view is reported.
       AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

       id = R.id.body;
       TextView body = ViewBindings.findChildViewById(rootView, id);
       if (body == null) {
         break missingId;
       }

       // A cast of rootView, not a lookup; id still holds the body id at this point.
       ConstraintLayout content = (ConstraintLayout) rootView;

       id = R.id.title;
       TextView title = ViewBindings.findChildViewById(rootView, id);
       if (title == null) {
         break missingId;
       }

       id = R.id.toolbar;
       View toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }
       BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

       // Built only when every lookup and both nested bindings have succeeded.
       return new TermsAndConditionsBinding((ConstraintLayout) rootView, binding_appBusy, body,
           content, title, binding_toolbar);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
