/*
 * Binds the stream_ui_fragment_attachment_options layout, whose FrameLayout root must contain an
 * AttachmentGalleryOptionsView with ID attachmentOptionsMenu. inflate creates the view tree and
 * passes it to bind. bind either stores both views or throws a NullPointerException naming the
 * missing ID.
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
import io.getstream.chat.android.ui.feature.gallery.options.internal.AttachmentGalleryOptionsView;

public final class FragmentAttachmentOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttachmentGalleryOptionsView attachmentOptionsMenu;

  private FragmentAttachmentOptionsBinding(
      @NonNull final FrameLayout rootView,
      @NonNull final AttachmentGalleryOptionsView attachmentOptionsMenu
  ) {
    this.rootView = rootView;
    this.attachmentOptionsMenu = attachmentOptionsMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentOptionsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.attachmentOptionsMenu;
      final AttachmentGalleryOptionsView attachmentOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptionsMenu != null) {
        // The cast requires the root to be a FrameLayout; any other root type fails here with
        // ClassCastException.
        return new FragmentAttachmentOptionsBinding((FrameLayout) rootView, attachmentOptionsMenu);
      }
    }
    // Reached only when the lookup returned null; getResourceName turns the integer ID into
    // readable text for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAttachmentOptionsBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent
  ) {
    // With attachToRoot false the view is attached only when attachToParent is true, and in that
    // case parent must not be null or addView throws.
    final View root = inflater.inflate(R.layout.stream_ui_fragment_attachment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
