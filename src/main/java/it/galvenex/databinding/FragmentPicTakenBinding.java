/*
 * Turns the fragment_pic_taken view tree into a binding object. inflate creates the tree without
 * attaching it and then defers to bind. bind resolves each ID in a fixed order, builds the nested
 * busy-indicator binding as soon as that root is found, and constructs the binding only after the
 * last lookup succeeds. An absent view ends the chain with a NullPointerException naming that
 * view's resource.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.cropandzoom.CropView;

/**
 * Binds fragment_pic_taken: thirteen required views, with busyIndicator as a nested
 * AppBusyProgressBinding over an included layout.
 */
public final class FragmentPicTakenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlButton addButton;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the views that AppBusyProgressBinding binds inside the app_busy include, not a plain
   * widget.
   */
  @NonNull
  public final AppBusyProgressBinding busyIndicator;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView frameLeftImage;

  @NonNull
  public final ImageView frameRightImage;

  /**
   * Looked up by ID pic. Because the lookup is unchecked and generic, a different view class under
   * that ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CropView pic;

  @NonNull
  public final ImageButton rotateButton;

  /**
   * FragmentExploreMoreBinding binds the same R.id.toolbar as an included AccountToolbarBinding.
   * Here the view must be a Toolbar widget, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarSubtext;

  @NonNull
  public final TextView toolbarText;

  /**
   * Stores its arguments unchanged. Only bind calls it, after every lookup has succeeded, so no
   * field of a binding built this way is null.
   */
  private FragmentPicTakenBinding(@NonNull ConstraintLayout rootView, @NonNull SlButton addButton,
      @NonNull AppBarLayout appBar, @NonNull AppBusyProgressBinding busyIndicator,
      @NonNull ImageButton cancelButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView frameLeftImage, @NonNull ImageView frameRightImage, @NonNull CropView pic,
      @NonNull ImageButton rotateButton, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarSubtext,
      @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appBar = appBar;
    this.busyIndicator = busyIndicator;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.frameLeftImage = frameLeftImage;
    this.frameRightImage = frameRightImage;
    this.pic = pic;
    this.rotateButton = rotateButton;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarSubtext = toolbarSubtext;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true and a null parent, addView throws NullPointerException after
   * inflation has already happened.
   */
  @NonNull
  public static FragmentPicTakenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pic_taken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicTakenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Example: with add_button present and app_bar_layout missing, the second lookup yields null
    // and id still equals R.id.app_bar_layout. The message names that ID without checking the
    // eleven later IDs.
    missingId: {
      id = R.id.add_button;
      SlButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_busy;
      // The included layout's root is found as a plain View. AppBusyProgressBinding.bind binds what lies
      // inside it and is called only after the null check.
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // Because this runs mid-chain, a failure inside the nested bind surfaces before
      // cancel_button and the later IDs are checked, and it skips the missing-ID message below.
      AppBusyProgressBinding binding_appBusy = AppBusyProgressBinding.bind(appBusy);

      id = R.id.cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frame_left_image_view;
      ImageView frameLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (frameLeftImage == null) {
        break missingId;
      }

      id = R.id.frame_right_image_view;
      ImageView frameRightImage = ViewBindings.findChildViewById(rootView, id);
      if (frameRightImage == null) {
        break missingId;
      }

      id = R.id.pic;
      CropView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      ImageButton rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_subtext;
      TextView toolbarSubtext = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtext == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // The root cast happens here, last, so a missing child is reported before a root of the
      // wrong type.
      return new FragmentPicTakenBinding((ConstraintLayout) rootView, addButton, appBar,
          binding_appBusy, cancelButton, contentLayout, frameLeftImage, frameRightImage, pic,
          rotateButton, toolbar, toolbarContainer, toolbarSubtext, toolbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
