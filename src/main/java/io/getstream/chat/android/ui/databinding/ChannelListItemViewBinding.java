/*
 * Binds the channel list item layout, whose FrameLayout root holds two child views that are
 * themselves wrapped in MoreOptionsBinding and ChannelListItemBinding. bind casts the root, finds
 * each child by id and passes it to the matching nested bind. The first id that is not found ends
 * the search with an exception naming it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class ChannelListItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root to both constructor
   * parameters.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final MoreOptionsBinding itemBackgroundView;

  @NonNull
  public final ChannelListItemBinding itemForegroundView;

  private ChannelListItemViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull MoreOptionsBinding itemBackgroundView,
      @NonNull ChannelListItemBinding itemForegroundView) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.itemBackgroundView = itemBackgroundView;
    this.itemForegroundView = itemForegroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item's own root, which bind expects.
    // If attachToParent is true, parent must then be non-null.
    View root = inflater.inflate(R.layout.stream_ui_channel_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, leaving its id for the error below.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // id is looked up.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.itemBackgroundView;
      View itemBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (itemBackgroundView == null) {
        break missingId;
      }
      // This runs before the foreground lookup, so anything MoreOptionsBinding.bind throws
      // surfaces before a missing itemForegroundView is reported.
      MoreOptionsBinding binding_itemBackgroundView = MoreOptionsBinding.bind(itemBackgroundView);

      id = R.id.itemForegroundView;
      View itemForegroundView = ViewBindings.findChildViewById(rootView, id);
      if (itemForegroundView == null) {
        break missingId;
      }
      ChannelListItemBinding binding_itemForegroundView =
          ChannelListItemBinding.bind(itemForegroundView);

      // rootFrame fills both the root and the rootFrame slots, so getRoot() and rootFrame can be
      // used interchangeably.
      return new ChannelListItemViewBinding(rootFrame, rootFrame, binding_itemBackgroundView,
          binding_itemForegroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
