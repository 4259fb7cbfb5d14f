/*
 * Binds the file attachment screen's layout to typed fields: a recent-files list with its label,
 * an empty-state text, a file manager image, a progress bar and an included permission-request
 * layout. inflate builds the view tree and passes its root to bind. bind looks up each child by id
 * in a fixed order and either returns a complete binding or throws, naming the first child it
 * could not find. The root itself is exposed twice, as getRoot() and as rootContainer.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class AttachmentFileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind gets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView emptyPlaceholderText;

  @NonNull
  public final ImageView fileManagerImage;

  @NonNull
  public final GrantPermissionsBinding grantPermissionsBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recentFilesList;

  @NonNull
  public final TextView recentFilesText;

  private AttachmentFileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView emptyPlaceholderText,
      @NonNull ImageView fileManagerImage, @NonNull GrantPermissionsBinding grantPermissionsBinding,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recentFilesList,
      @NonNull TextView recentFilesText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.emptyPlaceholderText = emptyPlaceholderText;
    this.fileManagerImage = fileManagerImage;
    this.grantPermissionsBinding = grantPermissionsBinding;
    this.progressBar = progressBar;
    this.recentFilesList = recentFilesList;
    this.recentFilesText = recentFilesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply parent's layout parameters to the
    // root; attaching happens by hand below, so bind gets the layout root and never the parent.
    View root = inflater.inflate(R.layout.stream_ui_fragment_attachment_file, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent reaches addView on null, so callers must pass a
      // parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentFileFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's descendants, so the root view is
      // taken by cast. A root that is not a ConstraintLayout fails here with ClassCastException
      // before any lookup runs.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Lookup order decides the error text: if both fileManagerImageView and progressBar are
      // absent, the exception names fileManagerImageView, since the block is left at the first
      // null.
      id = R.id.emptyPlaceholderTextView;
      TextView emptyPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholderText == null) {
        break missingId;
      }

      id = R.id.fileManagerImageView;
      ImageView fileManagerImage = ViewBindings.findChildViewById(rootView, id);
      if (fileManagerImage == null) {
        break missingId;
      }

      id = R.id.grantPermissionsInclude;
      View grantPermissionsInclude = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionsInclude == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes out of this method unchanged.
      GrantPermissionsBinding grantPermissionsBinding = GrantPermissionsBinding.bind(grantPermissionsInclude);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recentFilesRecyclerView;
      RecyclerView recentFilesList = ViewBindings.findChildViewById(rootView, id);
      if (recentFilesList == null) {
        break missingId;
      }

      id = R.id.recentFilesTextView;
      TextView recentFilesText = ViewBindings.findChildViewById(rootView, id);
      if (recentFilesText == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, so each public field of the result
      // is non-null.
      return new AttachmentFileFragmentBinding((ConstraintLayout) rootView, rootContainer,
          emptyPlaceholderText, fileManagerImage, grantPermissionsBinding, progressBar,
          recentFilesList, recentFilesText);
    }
    // id still holds the value set just before the failed lookup, so the message ends with that
    // child's resource name, for example a name ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
