/*
 * Declares the data-binding class for fragment_settings_update_user_size_guide, holding typed
 * references to its containers, five dividers, header and price texts, progress bar, guideline,
 * RecyclerView and an included toolbar binding. Unlike the view-binding classes, it is abstract
 * and extends ViewDataBinding. A concrete subclass implements the setGuideVisible setter, and the
 * inflate overloads create instances through ViewDataBinding.inflateInternal instead of a
 * hand-written bind method.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.galvenex.R;

public abstract class FragmentSettingsUpdateUserSizeGuideBinding extends ViewDataBinding {
   public final ConstraintLayout bodyContainer;

   public final ImageView iconImage;

   public final ConstraintLayout contentContainer;

   public final View dividerFive;

   public final View dividerFour;

   public final View dividerOne;

   public final View dividerThree;

   public final View dividerTwo;

   public final TextView descriptionText;

   public final Guideline guideline;

   public final TextView headerText;

   public final TextView priceText;

   public final ProgressBar progressBar;

   public final RecyclerView recyclerView;

   public final ConstraintLayout rootLayout;

   public final TextView subtitle;

   public final TextView tvPrice;

   public final ToolbarBinding toolbarBinding;

   protected boolean dirtyFlag;

   /**
    * bindingComponent, root and localFieldCount go straight to the ViewDataBinding constructor.
    * The remaining arguments are the views stored in the public fields, given in this parameter
    * order rather than the field declaration order.
    */
   protected FragmentSettingsUpdateUserSizeGuideBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive, ConstraintLayout bodyContainer, ImageView iconImage, TextView headerText, Guideline guideline, ConstraintLayout contentContainer, TextView subtitle, RecyclerView recyclerView, TextView descriptionText, ProgressBar progressBar, TextView priceText, TextView tvPrice, ToolbarBinding toolbarBinding) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.dividerOne = dividerOne;
      this.dividerTwo = dividerTwo;
      this.dividerThree = dividerThree;
      this.dividerFour = dividerFour;
      this.dividerFive = dividerFive;
      this.bodyContainer = bodyContainer;
      this.iconImage = iconImage;
      this.headerText = headerText;
      this.guideline = guideline;
      this.contentContainer = contentContainer;
      this.subtitle = subtitle;
      this.recyclerView = recyclerView;
      this.descriptionText = descriptionText;
      this.progressBar = progressBar;
      this.priceText = priceText;
      this.tvPrice = tvPrice;
      this.toolbarBinding = toolbarBinding;
   }

   /**
    * Delegates to the four-argument overload with the default binding component.
    */
   public static FragmentSettingsUpdateUserSizeGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   /**
    * attachToParent is handed through to inflateInternal instead of being handled with addView
    * here. The result is cast to this abstract type, so the layout's generated binding must extend
    * this class.
    */
   public static FragmentSettingsUpdateUserSizeGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      return (FragmentSettingsUpdateUserSizeGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_update_user_size_guide, parent, attachToParent, bindingComponent);
   }

   /**
    * Abstract setter for the guideVisible value; the implementing subclass decides how the value
    * reaches the views.
    */
   public abstract void setGuideVisible(boolean guideVisible);
}
