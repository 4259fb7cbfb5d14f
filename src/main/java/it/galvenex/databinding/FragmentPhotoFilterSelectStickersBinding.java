/*
 * Gives typed access to the fragment_photo_filter_select_stickers layout. inflate creates the view
 * tree and passes its root to bind. bind finds the progress bar, the sticker list and the included
 * toolbar by id, wraps the toolbar in a ToolbarSkipBinding, and returns all of them in one holder.
 * bind checks the views in that order and throws for the first one it cannot find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentPhotoFilterSelectStickersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView stickerRecyclerView;

  /**
   * Holds a nested binding rather than a view, because bind wraps the view found under
   * R.id.toolbar with ToolbarSkipBinding.bind.
   */
  @NonNull
  public final ToolbarSkipBinding toolbar;

  private FragmentPhotoFilterSelectStickersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView stickerRecyclerView,
      @NonNull ToolbarSkipBinding toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.stickerRecyclerView = stickerRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; the
   * inflater itself always gets false.
   */
  @NonNull
  public static FragmentPhotoFilterSelectStickersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_filter_select_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoFilterSelectStickersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break skips the constructor and reaches the throw with id set to the lookup that failed.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sticker_recycler_view;
      RecyclerView stickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so ToolbarSkipBinding.bind is never handed
      // null from here.
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      // The root is cast to ConstraintLayout; a root of any other type fails with a
      // ClassCastException.
      return new FragmentPhotoFilterSelectStickersBinding((ConstraintLayout) rootView, progressBar,
          stickerRecyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
