/*
 * Holds typed references to the views of the attachment dialog layout, so callers can reach them
 * without doing their own id lookups. inflate builds the layout and passes its root to bind. bind
 * finds each required child by id, stops at the first one that is missing and throws an exception
 * naming it, and otherwise hands all the views to the private constructor. Every field is final
 * and set once, so an instance never changes after bind returns it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import io.getstream.chat.android.ui.R;

public final class AttachmentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final LinearLayout attachmentButtonsContainer;

  @NonNull
  public final ViewPager2 attachmentPager;

  /**
   * This is the root view itself, cast in bind, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final MaterialCardView pagerContainer;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private AttachmentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton attachButton, @NonNull LinearLayout attachmentButtonsContainer,
      @NonNull ViewPager2 attachmentPager, @NonNull ConstraintLayout rootContainer,
      @NonNull MaterialCardView pagerContainer) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.attachmentButtonsContainer = attachmentButtonsContainer;
    this.attachmentPager = attachmentPager;
    this.rootContainer = rootContainer;
    this.pagerContainer = pagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params but
    // still return the layout's own root rather than parent, which is what bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.stream_ui_dialog_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.attachButton;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachmentButtonsContainer;
      LinearLayout attachmentButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButtonsContainer == null) {
        break missingId;
      }

      id = R.id.attachmentPager;
      ViewPager2 attachmentPager = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPager == null) {
        break missingId;
      }

      // This cast runs before the pagerContainer lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when pagerContainer exists.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.pagerContainer;
      MaterialCardView pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      return new AttachmentDialogBinding((ConstraintLayout) rootView, attachButton,
          attachmentButtonsContainer, attachmentPager, rootContainer, pagerContainer);
    }
    // id still holds the last id tried. For example, if attachmentPager is absent, the message
    // names that id in package:id/attachmentPager form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
