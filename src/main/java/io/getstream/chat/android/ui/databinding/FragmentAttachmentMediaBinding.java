/*
 * Holds typed references to the views of the stream_ui_fragment_attachment_media layout: a
 * ConstraintLayout root, an empty-state text, a nested permission-request binding, a RecyclerView
 * and a ProgressBar. inflate builds the layout and passes it to bind. bind finds each required
 * child by ID and throws a NullPointerException naming the first one that is absent. Only bind
 * calls the private constructor, so every field of a returned instance is non-null.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class FragmentAttachmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child, so getRoot and container return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emptyPlaceholderTextView;

  /**
   * A nested binding rather than a View, so the included layout's own children are reached through
   * it.
   */
  @NonNull
  public final GrantPermissionsBinding grantPermissionsInclude;

  @NonNull
  public final RecyclerView mediaFileRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAttachmentMediaBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container,
      @NonNull final TextView emptyPlaceholderTextView,
      @NonNull final GrantPermissionsBinding grantPermissionsInclude,
      @NonNull final RecyclerView mediaFileRecyclerView,
      @NonNull final ProgressBar progressBar
  ) {
    this.rootView = rootView;
    this.container = container;
    this.emptyPlaceholderTextView = emptyPlaceholderTextView;
    this.grantPermissionsInclude = grantPermissionsInclude;
    this.mediaFileRecyclerView = mediaFileRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order and stores each ID in id before its lookup. When a
   * lookup returns null, the labeled block ends and id still holds the ID that failed. A root that
   * is not a ConstraintLayout fails the cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentAttachmentMediaBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.emptyPlaceholderTextView;
      final TextView emptyPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholderTextView != null) {
        final ConstraintLayout container = (ConstraintLayout) rootView;

        id = R.id.grantPermissionsInclude;
        final View grantPermissionsInclude = ViewBindings.findChildViewById(rootView, id);
        if (grantPermissionsInclude != null) {
          // The include's root is found as a plain View and then wrapped by
          // GrantPermissionsBinding.bind; the field stores the wrapper, not the raw View.
          final GrantPermissionsBinding grantPermissionsInclude1 = GrantPermissionsBinding.bind(grantPermissionsInclude);
          id = R.id.mediaFileRecyclerView;
          final RecyclerView mediaFileRecyclerView = ViewBindings.findChildViewById(rootView, id);
          if (mediaFileRecyclerView != null) {
            id = R.id.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
              return new FragmentAttachmentMediaBinding((ConstraintLayout) rootView, container, emptyPlaceholderTextView, grantPermissionsInclude1, mediaFileRecyclerView, progressBar);
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAttachmentMediaBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent
  ) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; it is added below only when attachToParent is true, which then needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.stream_ui_fragment_attachment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
