/*
 * Gives typed access to the closet screen's views, which are built from fragment_closet. inflate
 * creates the tree and may attach it. bind then resolves the included busy overlay through
 * AppBusyFrameBinding, followed by eight more required children, before it constructs the holder.
 * Any absent id stops the binding with a NullPointerException that names it, and the root itself
 * is also exposed as containerLayout.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class ClosetFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the binding of the included busy layout rather than the View of the include, so
   * its inner views are reached through this object.
   */
  @NonNull
  public final AppBusyFrameBinding appBusy;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final ImageButton closetBackButton;

  @NonNull
  public final SlButton contactStylistButton;

  @NonNull
  public final ConstraintLayout contactStylistArea;

  @NonNull
  public final TextView generalInfoTitle;

  @NonNull
  public final Toolbar generalInfoToolbar;

  @NonNull
  public final TextView noContentAvailable;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by looking up an
   * id, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private ClosetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyFrameBinding appBusy, @NonNull ImageButton chatFloatingButton,
      @NonNull ImageButton closetBackButton, @NonNull SlButton contactStylistButton,
      @NonNull ConstraintLayout contactStylistArea, @NonNull TextView generalInfoTitle,
      @NonNull Toolbar generalInfoToolbar, @NonNull TextView noContentAvailable,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.chatFloatingButton = chatFloatingButton;
    this.closetBackButton = closetBackButton;
    this.contactStylistButton = contactStylistButton;
    this.contactStylistArea = contactStylistArea;
    this.generalInfoTitle = generalInfoTitle;
    this.generalInfoToolbar = generalInfoToolbar;
    this.noContentAvailable = noContentAvailable;
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below, so the returned view is the layout
    // root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_closet, parent, false);
    // A true flag with a null parent fails with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_busy is checked first, so if it is absent, the error names it before any other view is
      // examined.
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // AppBusyFrameBinding.bind validates the included layout's own views and throws with its own id.
      // That happens before chat_floating_button and the later views are checked.
      AppBusyFrameBinding bindingAppBusy = AppBusyFrameBinding.bind(appBusy);

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.closet_back_button;
      ImageButton closetBackButton = ViewBindings.findChildViewById(rootView, id);
      if (closetBackButton == null) {
        break missingId;
      }

      id = R.id.closetContactStylist;
      SlButton contactStylistButton = ViewBindings.findChildViewById(rootView, id);
      if (contactStylistButton == null) {
        break missingId;
      }

      id = R.id.closet_contact_stylist_area;
      ConstraintLayout contactStylistArea = ViewBindings.findChildViewById(rootView, id);
      if (contactStylistArea == null) {
        break missingId;
      }

      id = R.id.closet_general_info_title;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = R.id.closet_general_info_toolbar;
      Toolbar generalInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoToolbar == null) {
        break missingId;
      }

      id = R.id.closet_no_content_available;
      TextView noContentAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noContentAvailable == null) {
        break missingId;
      }

      id = R.id.closet_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of another type fails here with a ClassCastException, but only after all eight
      // top-level id checks have passed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // rootView and containerLayout both receive this same cast root.
      return new ClosetFragmentBinding((ConstraintLayout) rootView, bindingAppBusy,
          chatFloatingButton, closetBackButton, contactStylistButton, contactStylistArea,
          generalInfoTitle, generalInfoToolbar, noContentAvailable, recyclerView, containerLayout);
    }
    // id still holds the value of the failed lookup. Failures inside the nested bind never reach
    // this line, because they throw directly from AppBusyFrameBinding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
