/*
 * Binds suggestion list views that are inflated straight into an existing parent rather than under
 * a root of their own. inflate adds the layout's views to parent and then binds parent itself, so
 * getRoot returns the caller's container and the three lookups search it. bind throws a
 * NullPointerException naming the first missing view among the title text, the card and the list.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.getstream.chat.android.ui.R;

public final class SuggestionListViewBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container was passed to inflate or bind.
   */
  private final View rootView;

  public final TextView commandsTitleTextView;

  public final MaterialCardView suggestionsCardView;

  public final RecyclerView suggestionsRecyclerView;

  private SuggestionListViewBinding(View rootView, TextView commandsTitleTextView,
      MaterialCardView suggestionsCardView, RecyclerView suggestionsRecyclerView) {
    this.rootView = rootView;
    this.commandsTitleTextView = commandsTitleTextView;
    this.suggestionsCardView = suggestionsCardView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SuggestionListViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout has no root of its own to return, so a container is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because parent is non-null.
    inflater.inflate(R.layout.stream_ui_suggestion_list_view, parent);
    // parent is bound instead of the inflater's return value, and the lookups find the new views
    // among its children.
    return bind(parent);
  }

  public static SuggestionListViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.commandsTitleTextView;
      TextView commandsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (commandsTitleTextView == null) {
        break missingId;
      }

      id = R.id.suggestionsCardView;
      MaterialCardView suggestionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsCardView == null) {
        break missingId;
      }

      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      return new SuggestionListViewBinding(rootView, commandsTitleTextView, suggestionsCardView,
          suggestionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
