/*
 * Binds the one-view layout_sustainability_header_space_item layout. bind does no ID lookup and
 * uses the given root for both getRoot and headerSpace.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.galvenex.R;

/**
 * A view binding class for the layout_sustainability_header_space_item layout
 * file.
 */
public final class SustainabilityHeaderSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View headerSpace;

  private SustainabilityHeaderSpaceBinding(@NonNull View rootView, @NonNull View headerSpace) {
    this.rootView = rootView;
    this.headerSpace = headerSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds to parent only when attachToParent is true, which requires
   * parent to be non-null.
   */
  @NonNull
  public static SustainabilityHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sustainability_header_space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SustainabilityHeaderSpaceBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException whose message is "rootView", before any binding is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the header space itself
    return new SustainabilityHeaderSpaceBinding(rootView, rootView);
  }
}
