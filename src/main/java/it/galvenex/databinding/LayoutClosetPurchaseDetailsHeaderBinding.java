/*
 * Gives typed access to the layout_closet_purchase_details_header layout: a date, a delete button,
 * a divider, and text views for items, purchases start and receipts. inflate creates the view tree
 * and passes its root to bind. bind finds each of the six children by id in a fixed order and
 * returns them, with the root, in one holder. If any child is absent, bind throws with the
 * resource name of the first id it failed to find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutClosetPurchaseDetailsHeaderBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closetPurchaseDetailsHeaderDate;

  /**
   * A plain Button, because the lookup for the delete-purchase id asks for that type.
   */
  @NonNull
  public final Button closetPurchaseDetailsHeaderDeletePurchaseBtn;

  /**
   * Typed as View, because the divider lookup asks for no more specific class.
   */
  @NonNull
  public final View closetPurchaseDetailsHeaderDivider;

  @NonNull
  public final TextView closetPurchaseDetailsHeaderItems;

  @NonNull
  public final TextView closetPurchaseDetailsHeaderPurchasesStart;

  @NonNull
  public final TextView closetPurchaseDetailsHeaderReceipts;

  private LayoutClosetPurchaseDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closetPurchaseDetailsHeaderDate,
      @NonNull Button closetPurchaseDetailsHeaderDeletePurchaseBtn,
      @NonNull View closetPurchaseDetailsHeaderDivider,
      @NonNull TextView closetPurchaseDetailsHeaderItems,
      @NonNull TextView closetPurchaseDetailsHeaderPurchasesStart,
      @NonNull TextView closetPurchaseDetailsHeaderReceipts) {
    this.rootView = rootView;
    this.closetPurchaseDetailsHeaderDate = closetPurchaseDetailsHeaderDate;
    this.closetPurchaseDetailsHeaderDeletePurchaseBtn = closetPurchaseDetailsHeaderDeletePurchaseBtn;
    this.closetPurchaseDetailsHeaderDivider = closetPurchaseDetailsHeaderDivider;
    this.closetPurchaseDetailsHeaderItems = closetPurchaseDetailsHeaderItems;
    this.closetPurchaseDetailsHeaderPurchasesStart = closetPurchaseDetailsHeaderPurchasesStart;
    this.closetPurchaseDetailsHeaderReceipts = closetPurchaseDetailsHeaderReceipts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutClosetPurchaseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params; the view
    // is added to the parent only in the step below.
    View root = inflater.inflate(R.layout.layout_closet_purchase_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClosetPurchaseDetailsHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block, with id still set to that lookup.
    // For example, if the date and the delete button are found but the divider is not, the message
    // names closet_purchase_details_header_divider.
    missingId: {
      id = R.id.closet_purchase_details_header_date;
      TextView closetPurchaseDetailsHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsHeaderDate == null) {
        break missingId;
      }

      // Each later lookup sets id again first; without that, a failure would report the id of the
      // previous view.
      id = R.id.closet_purchase_details_header_delete_purchase_btn;
      Button closetPurchaseDetailsHeaderDeletePurchaseBtn =
          ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsHeaderDeletePurchaseBtn == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_header_divider;
      View closetPurchaseDetailsHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsHeaderDivider == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_header_items;
      TextView closetPurchaseDetailsHeaderItems = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsHeaderItems == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_header_purchases_start;
      TextView closetPurchaseDetailsHeaderPurchasesStart =
          ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsHeaderPurchasesStart == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_header_receipts;
      TextView closetPurchaseDetailsHeaderReceipts = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsHeaderReceipts == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws a ClassCastException if the layout's root has
      // another type.
      return new LayoutClosetPurchaseDetailsHeaderBinding((ConstraintLayout) rootView,
          closetPurchaseDetailsHeaderDate, closetPurchaseDetailsHeaderDeletePurchaseBtn,
          closetPurchaseDetailsHeaderDivider, closetPurchaseDetailsHeaderItems,
          closetPurchaseDetailsHeaderPurchasesStart, closetPurchaseDetailsHeaderReceipts);
    }
    // Resolves the int id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
