/*
 * Abstract data-binding class for the layout_settings_update_user_size_guide_item layout, exposing
 * four divider views, a guideline and two text views as public fields. A concrete subclass
 * supplies setGuideVisible, and the inflate overloads create it through
 * ViewDataBinding.inflateInternal.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public abstract class SettingsUpdateUserSizeGuideItemBinding extends ViewDataBinding {
   public final View firstDivider;

   public final Guideline guideline;

   public final View secondDivider;

   public final View thirdDivider;

   public final View fourthDivider;

   public final TextView titleText;

   public final TextView secondaryText;

   protected boolean dirtyFlag;

   /**
    * The first three arguments go to ViewDataBinding; the rest are stored unchanged, with
    * guideline arriving after the four dividers.
    */
   protected SettingsUpdateUserSizeGuideItemBinding(Object bindingComponent, View root, int localFieldCount, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider, Guideline guideline, TextView titleText, TextView secondaryText) {
      super(bindingComponent, root, localFieldCount);
      this.firstDivider = firstDivider;
      this.secondDivider = secondDivider;
      this.thirdDivider = thirdDivider;
      this.fourthDivider = fourthDivider;
      this.guideline = guideline;
      this.titleText = titleText;
      this.secondaryText = secondaryText;
   }

   /**
    * Delegates to the four-argument overload with the default binding component.
    */
   public static SettingsUpdateUserSizeGuideItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   /**
    * inflateInternal receives attachToParent directly, and its ViewDataBinding result is cast to
    * this type, which requires the item layout's generated binding to extend this class.
    */
   public static SettingsUpdateUserSizeGuideItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      return (SettingsUpdateUserSizeGuideItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_settings_update_user_size_guide_item, parent, attachToParent, bindingComponent);
   }

   public abstract void setGuideVisible(boolean guideVisible);
}
