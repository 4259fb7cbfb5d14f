/*
 * Binds the fragment_new_in_store layout: a ConstraintLayout screen with a header and toolbar
 * area, a RecyclerView, an empty-state text, filter, back, chat and save controls, and an included
 * progress layout. inflate creates the tree unattached, adds it to the parent only when asked, and
 * passes the root to bind. bind checks fourteen child ids one after another. It either returns a
 * binding with every field set or throws, naming the first id that could not be found.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentNewInStoreBinding implements ViewBinding {
   /**
    * Returned by getRoot; holds the same object as newInStoreRoot.
    */
   private final ConstraintLayout rootLayout;

   public final ConstraintLayout addToTrySaveLayout;

   public final ImageButton chatFloatingButton;

   /**
    * The layout's root view itself, not a child found by id, so it is the same object getRoot
    * returns.
    */
   public final ConstraintLayout newInStoreRoot;

   public final TextView emptyNewInStore;

   public final ImageButton backButton;

   public final Button filterButton;

   public final TextView generalInfoTitle;

   /**
    * The appcompat Toolbar widget inside the layout, not an included toolbar layout with its own
    * nested binding.
    */
   public final Toolbar generalInfoToolbar;

   public final ConstraintLayout headerLayout;

   public final AppBusyProgressBinding indeterminateBar;

   public final ConstraintLayout newInStoreLayout;

   public final RecyclerView recyclerView;

   public final TextView storeName;

   public final SlButton saveButton;

   public final ConstraintLayout toolbarContainer;

   /**
    * Sixteen parameters whose order the single call in bind must match exactly. The root is
    * supplied twice, for rootLayout and newInStoreRoot.
    */
   private FragmentNewInStoreBinding(ConstraintLayout rootLayout, ConstraintLayout addToTrySaveLayout, ImageButton chatFloatingButton, ConstraintLayout newInStoreRoot, TextView emptyNewInStore, ImageButton backButton, Button filterButton, TextView generalInfoTitle, Toolbar generalInfoToolbar, ConstraintLayout headerLayout, AppBusyProgressBinding indeterminateBar, ConstraintLayout newInStoreLayout, RecyclerView recyclerView, TextView storeName, SlButton saveButton, ConstraintLayout toolbarContainer) {
      this.rootLayout = rootLayout;
      this.addToTrySaveLayout = addToTrySaveLayout;
      this.chatFloatingButton = chatFloatingButton;
      this.newInStoreRoot = newInStoreRoot;
      this.emptyNewInStore = emptyNewInStore;
      this.backButton = backButton;
      this.filterButton = filterButton;
      this.generalInfoTitle = generalInfoTitle;
      this.generalInfoToolbar = generalInfoToolbar;
      this.headerLayout = headerLayout;
      this.indeterminateBar = indeterminateBar;
      this.newInStoreLayout = newInStoreLayout;
      this.recyclerView = recyclerView;
      this.storeName = storeName;
      this.saveButton = saveButton;
      this.toolbarContainer = toolbarContainer;
   }

   /**
    * missingId is reassigned just before each search, so when a lookup comes back null the
    * exception names that view. For example, if the header layout resolves but
    * new_in_store_indeterminate_bar does not, the message carries the indeterminate bar's id and
    * no later id is searched.
    */
   public static FragmentNewInStoreBinding bind(View rootView) {
      int missingId = R.id.add_to_try_on_save_layout;
      ConstraintLayout addToTrySaveLayout = ViewBindings.findChildViewById(rootView, R.id.add_to_try_on_save_layout);
      if(addToTrySaveLayout != null) {
         missingId = R.id.chat_floating_button;
         ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, R.id.chat_floating_button);
         if(chatFloatingButton != null) {
            // The root is cast once here, between the second and third lookups, and reused for two
            // constructor arguments. If the top-level view is not a ConstraintLayout, this cast
            // throws ClassCastException and no missing-view message is produced.
            ConstraintLayout newInStoreRoot = (ConstraintLayout)rootView;
            missingId = R.id.empty_new_in_store;
            TextView emptyNewInStore = ViewBindings.findChildViewById(rootView, R.id.empty_new_in_store);
            if(emptyNewInStore != null) {
               missingId = R.id.new_in_store_back_button;
               ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.new_in_store_back_button);
               if(backButton != null) {
                  missingId = R.id.new_in_store_filter;
                  Button filterButton = ViewBindings.findChildViewById(rootView, R.id.new_in_store_filter);
                  if(filterButton != null) {
                     missingId = R.id.new_in_store_general_info_title;
                     TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, R.id.new_in_store_general_info_title);
                     if(generalInfoTitle != null) {
                        missingId = R.id.new_in_store_general_info_toolbar;
                        Toolbar generalInfoToolbar = ViewBindings.findChildViewById(rootView, R.id.new_in_store_general_info_toolbar);
                        if(generalInfoToolbar != null) {
                           missingId = R.id.new_in_store_header_layout;
                           ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.new_in_store_header_layout);
                           if(headerLayout != null) {
                              missingId = R.id.new_in_store_indeterminate_bar;
                              // The indeterminate bar is an included layout. It is found as a
                              // plain View and wrapped with AppBusyProgressBinding, so the field exposes
                              // the nested binding rather than the view.
                              View indeterminateView = ViewBindings.findChildViewById(rootView, R.id.new_in_store_indeterminate_bar);
                              if(indeterminateView != null) {
                                 // The nested binding is created as soon as the included view is
                                 // found, before the remaining ids are checked.
                                 AppBusyProgressBinding indeterminateBar = AppBusyProgressBinding.bind(indeterminateView);
                                 missingId = R.id.new_in_store_layout;
                                 ConstraintLayout newInStoreLayout = ViewBindings.findChildViewById(rootView, R.id.new_in_store_layout);
                                 if(newInStoreLayout != null) {
                                    missingId = R.id.new_in_store_recyclerview;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.new_in_store_recyclerview);
                                    if(recyclerView != null) {
                                       missingId = R.id.new_in_store_store_name;
                                       TextView storeName = ViewBindings.findChildViewById(rootView, R.id.new_in_store_store_name);
                                       if(storeName != null) {
                                          missingId = R.id.save_button;
                                          SlButton saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
                                          if(saveButton != null) {
                                             missingId = R.id.toolbar_container;
                                             ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, R.id.toolbar_container);
                                             if(toolbarContainer != null) {
                                                // newInStoreRoot is passed as both the first and
                                                // fourth argument, so rootLayout and newInStoreRoot
                                                // reference the same ConstraintLayout.
                                                return new FragmentNewInStoreBinding(newInStoreRoot, addToTrySaveLayout, chatFloatingButton, newInStoreRoot, emptyNewInStore, backButton, filterButton, generalInfoTitle, generalInfoToolbar, headerLayout, indeterminateBar, newInStoreLayout, recyclerView, storeName, saveButton, toolbarContainer);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any of the fourteen lookups returned null. getResourceName converts that int
      // id into its name for the message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FragmentNewInStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the returned view is this layout's root and not the parent,
      // while the parent still shapes the layout params. A true attachToParent adds the root
      // manually and therefore needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_new_in_store, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
