/*
 * Binds layout_sustainability_menu_title_item, whose whole content is a single TextView that
 * serves as both the root and the title.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import it.galvenex.R;

public final class SustainabilityMenuTitleItemBinding implements ViewBinding {
   private final TextView rootTitle;

   public final TextView titleText;

   private SustainabilityMenuTitleItemBinding(TextView rootTitle, TextView titleText) {
      this.rootTitle = rootTitle;
      this.titleText = titleText;
   }

   /**
    * No child lookup is done. A null root throws NullPointerException with the message rootView,
    * and a root that is not a TextView fails the cast, so rootTitle and titleText always end up as
    * the same object.
    */
   public static SustainabilityMenuTitleItemBinding bind(View rootView) {
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         TextView titleView = (TextView)rootView;
         return new SustainabilityMenuTitleItemBinding(titleView, titleView);
      }
   }

   public static SustainabilityMenuTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_sustainability_menu_title_item, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public TextView getRoot() {
      return this.rootTitle;
   }
}
