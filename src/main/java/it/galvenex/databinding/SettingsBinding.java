/*
 * Binds the settings screen, whose root is a FrameLayout holding a settings container, an
 * indeterminate progress bar, an item RecyclerView, a title and a toolbar wrapped in
 * AccountToolbarBinding. inflate creates the layout unattached, optionally adds it to the parent
 * and calls bind. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first one not found.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SettingsBinding implements ViewBinding {
   /**
    * The root is a FrameLayout, unlike settingsContainer, which is a separate child looked up by
    * id.
    */
   private final FrameLayout root;

   public final ConstraintLayout settingsContainer;

   public final ProgressBar indeterminateBar;

   public final RecyclerView itemRecyclerView;

   public final TextView titleTextView;

   public final AccountToolbarBinding toolbar;

   private SettingsBinding(FrameLayout rootView, ConstraintLayout settingsContainer,
       ProgressBar indeterminateBar, RecyclerView itemRecyclerView, TextView titleTextView,
       AccountToolbarBinding toolbar) {
     this.root = rootView;
     this.settingsContainer = settingsContainer;
     this.indeterminateBar = indeterminateBar;
     this.itemRecyclerView = itemRecyclerView;
     this.titleTextView = titleTextView;
     this.toolbar = toolbar;
   }

   @Override
   public FrameLayout getRoot() {
     return root;
   }

   public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     View root = inflater.inflate(R.layout.fragment_settings, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static SettingsBinding bind(View rootView) {
     int id;
     missingId: {
       id = R.id.settings_container;
       ConstraintLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
       if (settingsContainer == null) {
         break missingId;
       }

       id = R.id.settings_indeterminate_bar;
       ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
       if (indeterminateBar == null) {
         break missingId;
       }

       id = R.id.settings_item_recycler_view;
       RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
       if (itemRecyclerView == null) {
         break missingId;
       }

       id = R.id.settings_title;
       TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
       if (titleTextView == null) {
         break missingId;
       }

       id = R.id.toolbar;
       // Checked for null as a plain View, then passed to AccountToolbarBinding.bind; anything
       // that call throws propagates from here unchanged.
       View toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }
       AccountToolbarBinding binding_toolbar = AccountToolbarBinding.bind(toolbar);

       // The root is cast last, so a root that is not a FrameLayout is only detected after all the
       // children were found.
       return new SettingsBinding((FrameLayout) rootView, settingsContainer, indeterminateBar,
           itemRecyclerView, titleTextView, binding_toolbar);
     }
     // id is the value set just before the failing lookup, for example settings_title if that text
     // view is absent.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
