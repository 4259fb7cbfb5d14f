/*
 * Wraps the customer look details layout. inflate creates the tree, and bind checks nine required
 * children in a fixed order. Two of them are included layouts, app_busy and toolbar, which are
 * handed to their own binding classes. The resulting object holds typed references to the buttons,
 * labels, image and containers, with the root available through getRoot. The first id that is not
 * found stops bind and is named in the NullPointerException, so callers never see a partially
 * filled binding.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class CustomerLookDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBusyBinding appBusy;

  @NonNull
  public final ConstraintLayout buttonArea;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView setTitleImage;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final SlButton tryOnButton;

  @NonNull
  public final BackToolbarBinding toolbar;

  private CustomerLookDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding appBusy, @NonNull ConstraintLayout buttonArea,
      @NonNull Button deleteButton, @NonNull Button editButton,
      @NonNull ConstraintLayout footerContainer, @NonNull ImageView setTitleImage,
      @NonNull ImageButton shareButton, @NonNull TextView titleLabel, @NonNull SlButton tryOnButton,
      @NonNull BackToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.buttonArea = buttonArea;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.footerContainer = footerContainer;
    this.setTitleImage = setTitleImage;
    this.shareButton = shareButton;
    this.titleLabel = titleLabel;
    this.tryOnButton = tryOnButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerLookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it so that parent can still size the root. It is
    // then added by hand only when asked. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_customer_look_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerLookDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_busy;
      // Fetched as a plain View because it is an included layout. Its inner views are wrapped by
      // AppBusyBinding.bind, not checked here.
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.button_area;
      // The lookup type comes from the assignment. If the view under this id is not a
      // ConstraintLayout, a ClassCastException is thrown here instead of a NullPointerException.
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. If both the delete and the edit buttons
      // are absent, the break happens here, and only customer_look_details_delete_button is named
      // in the message.
      id = R.id.customer_look_details_delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.customer_look_details_edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.customer_look_details_footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.customer_look_details_set_title_image;
      ImageView setTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (setTitleImage == null) {
        break missingId;
      }

      id = R.id.customer_look_details_share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.customer_look_details_title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.customer_look_details_try_on_button;
      // SlButton is checked the same way as the plain widgets: the view must exist and must be an
      // SlButton.
      SlButton tryOnButton = ViewBindings.findChildViewById(rootView, id);
      if (tryOnButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Each included layout is bound only after its root was found. An exception from
      // BackToolbarBinding.bind passes out of this method unchanged.
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      // The root is cast only after every lookup succeeded, so a missing child is reported before
      // a root of the wrong type.
      return new CustomerLookDetailsBinding((ConstraintLayout) rootView, binding_appBusy,
          buttonArea, deleteButton, editButton, footerContainer, setTitleImage, shareButton,
          titleLabel, tryOnButton, binding_toolbar);
    }
    // Reached only through a break. The id resolves to its resource name, for example
    // customer_look_details_try_on_button when that button is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
