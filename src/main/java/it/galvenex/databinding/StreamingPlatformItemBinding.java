/*
 * Binds the layout_streaming_platform_item view tree to a ConstraintLayout root and three required
 * children: a footer divider View, an icon ImageView and a name TextView. inflate builds the tree
 * and passes its root to bind. bind looks up the ids in order and throws NullPointerException with
 * the first missing id's resource name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class StreamingPlatformItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the footer divider may be any view class in the layout.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private StreamingPlatformItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View footerDivider, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamingPlatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters while the inflater returns the root itself. Attaching
    // happens only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_streaming_platform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamingPlatformItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // The lookup order is footer_divider, icon, name. If both icon and name are missing, only icon
    // is reported, because the block exits on the first null.
    missingId: {
      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all three children are found, so a root of another
      // type throws ClassCastException here.
      return new StreamingPlatformItemBinding((ConstraintLayout) rootView, footerDivider, icon,
          name);
    }
    // The id reaching this point is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
