/*
 * Binds the views of stream_ui_search_result_list_view to a root that is the caller's parent
 * itself, not a view from the layout. inflate adds the layout's views into the given parent and
 * then runs bind on that parent. bind finds six required children by ID and throws a
 * NullPointerException naming the first one absent. Because the root is the parent, getRoot
 * returns that container and the root is never cast.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class SearchResultListViewBinding implements ViewBinding {
  /**
   * Plain View type: bind stores the view it is given as is, so a parent of any type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchInfoBar;

  @NonNull
  public final RecyclerView searchListView;

  private SearchResultListViewBinding(
      @NonNull final View rootView,
      @NonNull final LinearLayout emptyContainer,
      @NonNull final ImageView emptyImage,
      @NonNull final TextView emptyLabel,
      @NonNull final ProgressBar progressBar,
      @NonNull final TextView searchInfoBar,
      @NonNull final RecyclerView searchListView
  ) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.emptyLabel = emptyLabel;
    this.progressBar = progressBar;
    this.searchInfoBar = searchInfoBar;
    this.searchListView = searchListView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Sets id before each of the six lookups, so when one returns null the labeled block exits with
   * id naming the missing view. For example, if emptyContainer is found but emptyImage is not, the
   * error names emptyImage.
   */
  @NonNull
  public static SearchResultListViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.emptyContainer;
      final LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer != null) {
        id = R.id.emptyImage;
        final ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
        if (emptyImage != null) {
          id = R.id.emptyLabel;
          final TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
          if (emptyLabel != null) {
            id = R.id.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
              id = R.id.searchInfoBar;
              final TextView searchInfoBar = ViewBindings.findChildViewById(rootView, id);
              if (searchInfoBar != null) {
                id = R.id.searchListView;
                final RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
                if (searchListView != null) {
                  return new SearchResultListViewBinding(rootView, emptyContainer, emptyImage, emptyLabel, progressBar, searchInfoBar, searchListView);
                }
              }
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchResultListViewBinding inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent
  ) {
    // An explicit runtime check, because @NonNull alone does not stop a null argument; the
    // exception message names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent and bind(parent) can find them there.
    inflater.inflate(R.layout.stream_ui_search_result_list_view, parent);
    return bind(parent);
  }
}
