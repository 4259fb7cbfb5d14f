/*
 * Wraps the closet purchase details layout, whose root is a ConstraintLayout, in a binding with
 * one final field per required child. inflate builds the tree from its layout resource and
 * delegates to bind. bind resolves six children by ID, binds the included busy indicator through
 * AppBusyBinding, and passes everything to the private constructor. If any child is not found,
 * bind throws NullPointerException naming that child's resource entry.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class ClosetPurchaseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included layout with ID app_busy, not the raw included view.
   */
  @NonNull
  public final AppBusyBinding appBusy;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final SlButton createLookButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The same view as rootView. It is public because rootView is private and reachable only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * toolbar comes before recyclerView here, the reverse of field order. bind passes them
   * positionally in this parameter order.
   */
  private ClosetPurchaseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding appBusy, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout chatLayout, @NonNull SlButton createLookButton,
      @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.backButton = backButton;
    this.chatLayout = chatLayout;
    this.createLookButton = createLookButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_closet_purchase_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetPurchaseDetailsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to its ID, so the code after the block reports
    // exactly that view.
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws comes before
      // the checks below.
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.closet_purchase_details_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_chat_layout;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.closetPurchaseDetailsCreateLookButton;
      SlButton createLookButton = ViewBindings.findChildViewById(rootView, id);
      if (createLookButton == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_general_info_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as the container field. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ClosetPurchaseDetailsBinding((ConstraintLayout) rootView, binding_appBusy,
          backButton, chatLayout, createLookButton, toolbar, recyclerView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
