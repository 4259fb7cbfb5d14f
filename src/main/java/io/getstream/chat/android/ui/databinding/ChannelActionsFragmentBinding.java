/*
 * Ties the channel actions layout to typed view references. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up each required child by id and builds
 * the holder only when all of them are present. The root itself, a LinearLayout, fills both
 * rootView and channelActions, so those two fields name the same object. A missing child stops
 * binding with a NullPointerException naming its resource, so the layout must keep these ids and
 * view types.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class ChannelActionsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as channelActions.
   */
  private final LinearLayout rootView;

  public final LinearLayout channelActions;

  public final TextView channelMembersInfoTextView;

  public final TextView channelMembersTextView;

  public final LinearLayout optionsContainer;

  public final RecyclerView recyclerView;

  private ChannelActionsFragmentBinding(LinearLayout rootView,
      LinearLayout channelActions, TextView channelMembersInfoTextView,
      TextView channelMembersTextView, LinearLayout optionsContainer,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.channelActions = channelActions;
    this.channelMembersInfoTextView = channelMembersInfoTextView;
    this.channelMembersTextView = channelMembersTextView;
    this.optionsContainer = optionsContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChannelActionsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params, while
    // attaching stays under the caller's control below; parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.stream_ui_fragment_channel_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChannelActionsFragmentBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id before the null check, so for a layout without
    // channelMembersTextView the block ends with id equal to R.id.channelMembersTextView.
    missingId: {
      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup.
      LinearLayout channelActions = (LinearLayout) rootView;

      id = R.id.channelMembersInfoTextView;
      TextView channelMembersInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelMembersInfoTextView == null) {
        break missingId;
      }

      id = R.id.channelMembersTextView;
      TextView channelMembersTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelMembersTextView == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ChannelActionsFragmentBinding((LinearLayout) rootView, channelActions,
          channelMembersInfoTextView, channelMembersTextView, optionsContainer, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
