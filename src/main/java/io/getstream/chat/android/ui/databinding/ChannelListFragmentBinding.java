/*
 * Binds the channel list screen layout, whose ConstraintLayout root holds a header, the channel
 * list, a search input and a search result list. inflate creates the tree from the layout resource
 * and passes the root to bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first one missing. Every field is final and set once in the
 * private constructor, so a binding only exists when all four views were found.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView;
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;
import io.getstream.chat.android.ui.feature.search.SearchInputView;
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView;

public final class ChannelListFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout only when the binding is built, after
   * every lookup has succeeded.
   */
  private final ConstraintLayout rootView;

  public final ChannelListHeaderView channelListHeaderView;

  public final ChannelListView channelListView;

  public final SearchInputView searchInputView;

  public final SearchResultListView searchResultListView;

  private ChannelListFragmentBinding(ConstraintLayout rootView,
      ChannelListHeaderView channelListHeaderView, ChannelListView channelListView,
      SearchInputView searchInputView, SearchResultListView searchResultListView) {
    this.rootView = rootView;
    this.channelListHeaderView = channelListHeaderView;
    this.channelListView = channelListView;
    this.searchInputView = searchInputView;
    this.searchResultListView = searchResultListView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChannelListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false creates layout params from parent but leaves attaching to the
    // addView call below; with attachToParent true, a null parent throws there.
    View root = inflater.inflate(R.layout.stream_ui_fragment_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChannelListFragmentBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in declaration order and the first null breaks out, so if both
    // searchInputView and searchResultListView are missing, the error reports searchInputView.
    missingId: {
      id = R.id.channelListHeaderView;
      ChannelListHeaderView channelListHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (channelListHeaderView == null) {
        break missingId;
      }

      id = R.id.channelListView;
      ChannelListView channelListView = ViewBindings.findChildViewById(rootView, id);
      if (channelListView == null) {
        break missingId;
      }

      id = R.id.searchInputView;
      SearchInputView searchInputView = ViewBindings.findChildViewById(rootView, id);
      if (searchInputView == null) {
        break missingId;
      }

      id = R.id.searchResultListView;
      SearchResultListView searchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the child
      // lookups.
      return new ChannelListFragmentBinding((ConstraintLayout) rootView, channelListHeaderView,
          channelListView, searchInputView, searchResultListView);
    }
    // Only reached through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
