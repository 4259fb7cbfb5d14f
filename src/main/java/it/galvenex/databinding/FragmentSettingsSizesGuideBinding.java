/*
 * Declares the data-binding class for fragment_settings_sizes_guide. It holds the header, root
 * layout, list and title views that a concrete subclass passes in, plus a sizeGuideVisible
 * variable that subclasses set through the abstract setter. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, so finding the views and creating the concrete binding happen
 * inside the data-binding library rather than here.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.galvenex.R;

public abstract class FragmentSettingsSizesGuideBinding extends ViewDataBinding {
  /**
   * Holds the value of the layout variable and starts as false until a setter implementation
   * changes it.
   */
  protected boolean sizeGuideVisible;

  @NonNull
  public final BackToolbarBinding header;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView sizesList;

  @NonNull
  public final TextView sizesTitle;

  protected FragmentSettingsSizesGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sizesTitle, RecyclerView sizesList,
      ConstraintLayout rootLayout, BackToolbarBinding header) {
    // ViewDataBinding sizes its tracking of observable local fields from _localFieldCount, so it
    // receives that count before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.sizesTitle = sizesTitle;
    this.sizesList = sizesList;
    this.rootLayout = rootLayout;
    this.header = header;
  }

  public abstract void setSizeGuideVisible(boolean sizeGuideVisible);

  @NonNull
  public static FragmentSettingsSizesGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The overload below is called with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsSizesGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The type argument fixes the return type, and the layout id selects which layout is inflated
    // and bound. bindingComponent may be null, as the annotation allows.
    return ViewDataBinding.<FragmentSettingsSizesGuideBinding>inflateInternal(inflater, R.layout.fragment_settings_sizes_guide, parent, attachToParent, bindingComponent);
  }
}
