/*
 * Declares the data-binding holder for the size-guide selection layout: six child views plus a
 * selected flag setter. The constructor is protected and setSelected has no body, so instances
 * come from a subclass. Both inflate methods obtain one through ViewDataBinding.inflateInternal
 * for this layout. The three-argument inflate supplies the default binding component.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.galvenex.R;

public abstract class SettingsSizeGuideSelectIsoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  protected boolean mDirtyFlag;

  /**
   * The component, root and _localFieldCount go to the ViewDataBinding constructor first. The view
   * fields are set after that super call and, being final, never change.
   */
  protected SettingsSizeGuideSelectIsoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, RecyclerView itemsRecyclerView,
      TextView itemCountText, View divider, ConstraintLayout contentLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.itemCountText = itemCountText;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  /**
   * Declared without a body, so what setting the flag does to the views depends on the subclass.
   */
  public abstract void setSelected(boolean selected);

  @NonNull
  public static SettingsSizeGuideSelectIsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload passes the default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal is generic, so its result is assigned to this type with no explicit cast. If
   * the layout inflates to another binding type, a ClassCastException is thrown here. component
   * may be null.
   */
  @NonNull
  public static SettingsSizeGuideSelectIsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_size_guide_select_iso, root, attachToRoot, component);
  }
}
