/*
 * Declares the data-binding holder for a selectable list item showing an image and a title. The
 * class is abstract: a concrete subclass supplies setSelected and stores the flag. The inflate
 * overloads go through ViewDataBinding.inflateInternal with this item's layout, using either the
 * default binding component or one the caller passes in.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public abstract class SettingsSizeGuideIsoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass implementing setSelected can keep the flag here.
   */
  protected boolean mSelected;

  /**
   * Parameters arrive as title then image, the reverse of the field declarations. _localFieldCount
   * is passed straight to ViewDataBinding.
   */
  protected SettingsSizeGuideIsoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.image = image;
  }

  /**
   * Abstract, so the effect of a selection change is defined by the concrete subclass.
   */
  public abstract void setSelected(boolean selected);

  @NonNull
  public static SettingsSizeGuideIsoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Object component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // This overload delegates with the default component.
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsSizeGuideIsoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this document, attachToRoot is passed through to the
    // library inflate. The result is returned cast to this abstract type.
    return ViewDataBinding.<SettingsSizeGuideIsoItemBinding>inflateInternal(inflater, R.layout.layout_settings_size_guide_select_iso_item, root, attachToRoot, component);
  }
}
