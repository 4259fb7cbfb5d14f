/*
 * Binds a stylist profile screen with a ConstraintLayout root: a button area, a chat image button,
 * an appointment button, a RecyclerView and a toolbar wrapped in AccountToolbarBinding. The root
 * is exposed both through getRoot and as container. inflate creates the layout unattached,
 * attaches it only on request and calls bind. bind looks the children up by id in a fixed order
 * and stops at the first missing one with a NullPointerException that names it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class StoreMyStylistProfileBinding implements ViewBinding {
   private final ConstraintLayout root;

   public final ConstraintLayout buttonArea;

   public final ImageButton chatFloatingButton;

   public final SlButton appointmentButton;

   public final RecyclerView recyclerView;

   /**
    * Same object as root, taken by casting rootView.
    */
   public final ConstraintLayout container;

   public final AccountToolbarBinding toolbar;

   private StoreMyStylistProfileBinding(ConstraintLayout rootView, ConstraintLayout buttonArea,
       ImageButton chatFloatingButton, SlButton appointmentButton, RecyclerView recyclerView,
       ConstraintLayout container, AccountToolbarBinding toolbar) {
     this.root = rootView;
     this.buttonArea = buttonArea;
     this.chatFloatingButton = chatFloatingButton;
     this.appointmentButton = appointmentButton;
     this.recyclerView = recyclerView;
     this.container = container;
     this.toolbar = toolbar;
   }

   @Override
   public ConstraintLayout getRoot() {
     return root;
   }

   public static StoreMyStylistProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // Inflated with attachToParent false, so bind always receives the layout's own root; addView
     // then attaches it when requested.
     View root = inflater.inflate(R.layout.fragment_store_my_stylist_profile, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static StoreMyStylistProfileBinding bind(View rootView) {
     int id;
     missingId: {
       id = R.id.button_area;
       ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
       if (buttonArea == null) {
         break missingId;
       }

       id = R.id.chat_floating_button;
       ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
       if (chatFloatingButton == null) {
         break missingId;
       }

       id = R.id.store_my_stylist_profile_appointment_button;
       SlButton appointmentButton = ViewBindings.findChildViewById(rootView, id);
       if (appointmentButton == null) {
         break missingId;
       }

       id = R.id.store_my_stylist_profile_recyclerview;
       RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       // No lookup happens here, so id keeps the recycler view's id; a root that is not a
       // ConstraintLayout throws ClassCastException here, before the toolbar is checked.
       ConstraintLayout container = (ConstraintLayout) rootView;

       // The toolbar id is also searched by SettingsBinding and TermsAndConditionsBinding; each
       // search stays inside its own rootView.
       id = R.id.toolbar;
       View toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }
       // Nested binding for the toolbar view; any failure inside it propagates out of this method.
       AccountToolbarBinding binding_toolbar = AccountToolbarBinding.bind(toolbar);

       return new StoreMyStylistProfileBinding((ConstraintLayout) rootView, buttonArea,
           chatFloatingButton, appointmentButton, recyclerView, container, binding_toolbar);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
