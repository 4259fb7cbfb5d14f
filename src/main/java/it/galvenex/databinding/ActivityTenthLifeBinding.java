/*
 * Binds the views of the activity_tenth_life layout: a ConstraintLayout root holding a FrameLayout
 * container and a ScanningStatusView. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child id in turn and either builds the binding or throws, naming the
 * first id it could not find.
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
import it.galvenex.sl.views.tenthlife.ScanningStatusView;

public final class ActivityTenthLifeBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final FrameLayout container;

   public final ScanningStatusView scanningStatusView;

   private ActivityTenthLifeBinding(ConstraintLayout rootLayout, FrameLayout container, ScanningStatusView scanningStatusView) {
      this.rootLayout = rootLayout;
      this.container = container;
      this.scanningStatusView = scanningStatusView;
   }

   /**
    * Before each lookup, missingId is set to the id about to be searched, so a null result leaves
    * that id in place. For example, if container is found but scanning_status_view is not, the
    * exception names scanning_status_view. The root must be a ConstraintLayout or the cast fails.
    */
   public static ActivityTenthLifeBinding bind(View rootView) {
      int missingId = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if(container != null) {
         missingId = R.id.scanning_status_view;
         ScanningStatusView scanningStatusView = ViewBindings.findChildViewById(rootView, R.id.scanning_status_view);
         if(scanningStatusView != null) {
            return new ActivityTenthLifeBinding((ConstraintLayout)rootView, container, scanningStatusView);
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Passes a null parent with attachToParent false, so the root gets no parent layout params and
    * is not added to any view.
    */
   public static ActivityTenthLifeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityTenthLifeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_tenth_life, parent, false);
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
