/*
 * Binds the fragment_customer_look_try_on layout: a ConstraintLayout root with a try-on header,
 * title and subtitle, a shimmer wrapper, a RecyclerView, a button area with an SlButton, and two
 * included layouts exposed as nested bindings. inflate creates the view tree detached, attaches it
 * only on request, and delegates to bind. bind resolves each id in order and throws on the first
 * one that is absent.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentCustomerLookTryOnBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   /**
    * Nested binding for the included app_busy layout, not the included view itself.
    */
   public final AppBusyProgressBinding appBusyBinding;

   public final ConstraintLayout buttonArea;

   public final SlButton tryOnButton;

   /**
    * Kept as a plain View, so callers get no type-specific API for the header.
    */
   public final View tryOnHeader;

   public final RecyclerView tryOnRecyclerView;

   public final TextView tryOnSubtitle;

   public final TextView tryOnTitle;

   public final ShimmerFrameLayout shimmerSubtitle;

   public final ToolbarBinding toolbarBinding;

   private FragmentCustomerLookTryOnBinding(ConstraintLayout rootLayout, AppBusyProgressBinding appBusyBinding, ConstraintLayout buttonArea, SlButton tryOnButton, View tryOnHeader, RecyclerView tryOnRecyclerView, TextView tryOnSubtitle, TextView tryOnTitle, ShimmerFrameLayout shimmerSubtitle, ToolbarBinding toolbarBinding) {
      this.rootLayout = rootLayout;
      this.appBusyBinding = appBusyBinding;
      this.buttonArea = buttonArea;
      this.tryOnButton = tryOnButton;
      this.tryOnHeader = tryOnHeader;
      this.tryOnRecyclerView = tryOnRecyclerView;
      this.tryOnSubtitle = tryOnSubtitle;
      this.tryOnTitle = tryOnTitle;
      this.shimmerSubtitle = shimmerSubtitle;
      this.toolbarBinding = toolbarBinding;
   }

   /**
    * app_busy is resolved and wrapped by AppBusyProgressBinding.bind before any other lookup, so
    * that nested bind runs even when a later view turns out to be missing. missingId tracks the id
    * currently being looked up. If, say, customer_look_try_on_recycler_view is absent, the header
    * has already been found and the exception names the recycler view id.
    */
   public static FragmentCustomerLookTryOnBinding bind(View rootView) {
      int missingId = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, R.id.app_busy);
      if(appBusy != null) {
         AppBusyProgressBinding appBusyBinding = AppBusyProgressBinding.bind(appBusy);
         missingId = R.id.button_area;
         ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, R.id.button_area);
         if(buttonArea != null) {
            missingId = R.id.customerLookTryOnButton;
            SlButton tryOnButton = ViewBindings.findChildViewById(rootView, R.id.customerLookTryOnButton);
            if(tryOnButton != null) {
               missingId = R.id.customer_look_try_on_header;
               View tryOnHeader = ViewBindings.findChildViewById(rootView, R.id.customer_look_try_on_header);
               if(tryOnHeader != null) {
                  missingId = R.id.customer_look_try_on_recycler_view;
                  RecyclerView tryOnRecyclerView = ViewBindings.findChildViewById(rootView, R.id.customer_look_try_on_recycler_view);
                  if(tryOnRecyclerView != null) {
                     missingId = R.id.customer_look_try_on_subtitle;
                     TextView tryOnSubtitle = ViewBindings.findChildViewById(rootView, R.id.customer_look_try_on_subtitle);
                     if(tryOnSubtitle != null) {
                        missingId = R.id.customer_look_try_on_title;
                        TextView tryOnTitle = ViewBindings.findChildViewById(rootView, R.id.customer_look_try_on_title);
                        if(tryOnTitle != null) {
                           missingId = R.id.shimmer_customer_look_try_on_subtitle;
                           ShimmerFrameLayout shimmerSubtitle = ViewBindings.findChildViewById(rootView, R.id.shimmer_customer_look_try_on_subtitle);
                           if(shimmerSubtitle != null) {
                              missingId = R.id.toolbar;
                              View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                              if(toolbar != null) {
                                 // The toolbar view is wrapped with ToolbarBinding here. The root
                                 // is cast to ConstraintLayout, which requires the layout's
                                 // top-level view to be one.
                                 return new FragmentCustomerLookTryOnBinding((ConstraintLayout)rootView, appBusyBinding, buttonArea, tryOnButton, tryOnHeader, tryOnRecyclerView, tryOnSubtitle, tryOnTitle, shimmerSubtitle, ToolbarBinding.bind(toolbar));
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FragmentCustomerLookTryOnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false returns the layout root itself, which bind needs, and
      // passing the parent still gives it matching layout params. When attachToParent is true the
      // root is added manually, which requires a non-null parent.
      View root = inflater.inflate(R.layout.fragment_customer_look_try_on, parent, false);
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
