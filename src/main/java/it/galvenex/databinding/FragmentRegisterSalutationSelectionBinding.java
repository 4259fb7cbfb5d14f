/*
 * Binds the fragment_register_salutation_selection layout: a ConstraintLayout root with a divider,
 * a RecyclerView, a body container, a title, and an included toolbar exposed through
 * ToolbarSkipBinding. inflate produces the detached root, attaches it on request, and delegates to
 * bind. bind resolves the five child ids in sequence and throws, naming the first missing one.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentRegisterSalutationSelectionBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final View dividerView;

   /**
    * The root view itself, so it is the same object that getRoot returns.
    */
   public final ConstraintLayout salutationRoot;

   public final RecyclerView salutationRecyclerView;

   public final ConstraintLayout salutationBodyContainer;

   public final TextView salutationTitle;

   public final ToolbarSkipBinding toolbarBinding;

   /**
    * The parameters put salutationRecyclerView second, ahead of salutationRoot, unlike the field
    * order; the call in bind follows this sequence.
    */
   private FragmentRegisterSalutationSelectionBinding(ConstraintLayout rootLayout, View dividerView, RecyclerView salutationRecyclerView, ConstraintLayout salutationRoot, ConstraintLayout salutationBodyContainer, TextView salutationTitle, ToolbarSkipBinding toolbarBinding) {
      this.rootLayout = rootLayout;
      this.dividerView = dividerView;
      this.salutationRecyclerView = salutationRecyclerView;
      this.salutationRoot = salutationRoot;
      this.salutationBodyContainer = salutationBodyContainer;
      this.salutationTitle = salutationTitle;
      this.toolbarBinding = toolbarBinding;
   }

   /**
    * missingId follows the lookup in progress. If divider_1 and the recycler view are found but
    * salutation_body_container is not, the exception reports salutation_body_container. The root
    * cast happens after the first two lookups succeed and needs a ConstraintLayout top-level view.
    */
   public static FragmentRegisterSalutationSelectionBinding bind(View rootView) {
      int missingId = R.id.divider_1;
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_1);
      if(dividerView != null) {
         missingId = R.id.register_salutation_recycler_view;
         RecyclerView salutationRecyclerView = ViewBindings.findChildViewById(rootView, R.id.register_salutation_recycler_view);
         if(salutationRecyclerView != null) {
            ConstraintLayout salutationRoot = (ConstraintLayout)rootView;
            missingId = R.id.salutation_body_container;
            ConstraintLayout salutationBodyContainer = ViewBindings.findChildViewById(rootView, R.id.salutation_body_container);
            if(salutationBodyContainer != null) {
               missingId = R.id.salutation_title;
               TextView salutationTitle = ViewBindings.findChildViewById(rootView, R.id.salutation_title);
               if(salutationTitle != null) {
                  missingId = R.id.toolbar;
                  View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                  if(toolbar != null) {
                     // salutationRoot fills both the rootLayout and salutationRoot slots. The
                     // toolbar view is wrapped into its nested binding only after every other view
                     // has resolved.
                     return new FragmentRegisterSalutationSelectionBinding(salutationRoot, dividerView, salutationRecyclerView, salutationRoot, salutationBodyContainer, salutationTitle, ToolbarSkipBinding.bind(toolbar));
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FragmentRegisterSalutationSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the inflated root as the value handed to bind. Attaching is done
      // with addView afterwards and needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_register_salutation_selection, parent, false);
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
