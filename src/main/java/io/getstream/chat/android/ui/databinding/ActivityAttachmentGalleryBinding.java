/*
 * Wraps the attachment gallery screen layout and exposes its toolbar, bottom bar, centre content,
 * pager, text views, buttons and progress bar as typed fields. The inflate overloads create the
 * view tree, and bind resolves twelve ids under the root. The object exists only if every id
 * resolves, so all public fields are non-null for its whole life. The fields are final and are set
 * once in the private constructor, so a binding always points at the same views. A new layout
 * needs a new bind call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.getstream.chat.android.ui.R;

public final class ActivityAttachmentGalleryBinding implements ViewBinding {

  /**
   * The ConstraintLayout passed to bind. getRoot returns this same instance, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentActionsButton;

  @NonNull
  public final TextView attachmentDateTextView;

  /**
   * bottomBar, centerContent and toolbar are containers, yet their children, such as closeButton,
   * are found by id from the root, not from these containers.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout centerContent;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView galleryOverviewButton;

  /**
   * Held as ViewPager2. If the layout puts another view type under this id, the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final ViewPager2 galleryViewPager;

  @NonNull
  public final TextView mediaInformationTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shareMediaButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView userTextView;

  private ActivityAttachmentGalleryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentActionsButton,
      @NonNull TextView attachmentDateTextView,
      @NonNull ConstraintLayout bottomBar,
      @NonNull ConstraintLayout centerContent,
      @NonNull ImageView closeButton,
      @NonNull ImageView galleryOverviewButton,
      @NonNull ViewPager2 galleryViewPager,
      @NonNull TextView mediaInformationTextView,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView shareMediaButton,
      @NonNull ConstraintLayout toolbar,
      @NonNull TextView userTextView
  ) {
    this.rootView = rootView;
    this.attachmentActionsButton = attachmentActionsButton;
    this.attachmentDateTextView = attachmentDateTextView;
    this.bottomBar = bottomBar;
    this.centerContent = centerContent;
    this.closeButton = closeButton;
    this.galleryOverviewButton = galleryOverviewButton;
    this.galleryViewPager = galleryViewPager;
    this.mediaInformationTextView = mediaInformationTextView;
    this.progressBar = progressBar;
    this.shareMediaButton = shareMediaButton;
    this.toolbar = toolbar;
    this.userTextView = userTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root then gets default layout parameters
    // when it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, so the inflater returns the new root rather than
    // the parent, and bind always receives the gallery layout's own top view.
    View root = inflater.inflate(R.layout.stream_ui_activity_attachment_gallery, parent, false);
    if (attachToParent) {
      // Attaches by hand only on request. Adding it here, before bind, means a failing bind still
      // leaves the view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentGalleryBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ids are tried in the order written here. For example, if both closeButton and toolbar are
      // absent, the search stops at closeButton, the message names closeButton, and toolbar is
      // never searched.
      id = R.id.attachmentActionsButton;
      ImageView attachmentActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentActionsButton == null) {
        break missingId;
      }

      id = R.id.attachmentDateTextView;
      TextView attachmentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDateTextView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.centerContent;
      ConstraintLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.galleryOverviewButton;
      ImageView galleryOverviewButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryOverviewButton == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      ViewPager2 galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.mediaInformationTextView;
      TextView mediaInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediaInformationTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareMediaButton;
      ImageView shareMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (shareMediaButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed. A root of the wrong type
      // therefore fails with a ClassCastException only when no id is missing.
      return new ActivityAttachmentGalleryBinding((ConstraintLayout) rootView,
          attachmentActionsButton, attachmentDateTextView, bottomBar, centerContent, closeButton,
          galleryOverviewButton, galleryViewPager, mediaInformationTextView, progressBar,
          shareMediaButton, toolbar, userTextView);
    }
    // id still holds the failed id, because each break leaves the block right after that id was
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
