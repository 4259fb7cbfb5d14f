/*
 * Binds the closet purchase totals layout: a ConstraintLayout holding a divider and six text views
 * for subtotal, taxes and total. inflate creates the tree and delegates to bind. bind finds the
 * seven children in a fixed order and returns a holder only when all of them exist; otherwise it
 * throws NullPointerException naming the first one missing. Nothing here sets text or formats
 * amounts; callers write into the exposed text views.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutClosetPurchaseDetailsTotalsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View closetPurchaseDetailsHeaderDivider;

  @NonNull
  public final TextView closetPurchaseDetailsTotalsSubtotalText;

  @NonNull
  public final TextView closetPurchaseDetailsTotalsSubtotalValue;

  @NonNull
  public final TextView closetPurchaseDetailsTotalsTaxesText;

  @NonNull
  public final TextView closetPurchaseDetailsTotalsTaxesValue;

  @NonNull
  public final TextView closetPurchaseDetailsTotalsTotalText;

  @NonNull
  public final TextView closetPurchaseDetailsTotalsTotalValue;

  private LayoutClosetPurchaseDetailsTotalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closetPurchaseDetailsHeaderDivider,
      @NonNull TextView closetPurchaseDetailsTotalsSubtotalText,
      @NonNull TextView closetPurchaseDetailsTotalsSubtotalValue,
      @NonNull TextView closetPurchaseDetailsTotalsTaxesText,
      @NonNull TextView closetPurchaseDetailsTotalsTaxesValue,
      @NonNull TextView closetPurchaseDetailsTotalsTotalText,
      @NonNull TextView closetPurchaseDetailsTotalsTotalValue) {
    this.rootView = rootView;
    this.closetPurchaseDetailsHeaderDivider = closetPurchaseDetailsHeaderDivider;
    this.closetPurchaseDetailsTotalsSubtotalText = closetPurchaseDetailsTotalsSubtotalText;
    this.closetPurchaseDetailsTotalsSubtotalValue = closetPurchaseDetailsTotalsSubtotalValue;
    this.closetPurchaseDetailsTotalsTaxesText = closetPurchaseDetailsTotalsTaxesText;
    this.closetPurchaseDetailsTotalsTaxesValue = closetPurchaseDetailsTotalsTaxesValue;
    this.closetPurchaseDetailsTotalsTotalText = closetPurchaseDetailsTotalsTotalText;
    this.closetPurchaseDetailsTotalsTotalValue = closetPurchaseDetailsTotalsTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClosetPurchaseDetailsTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. The root is added to the parent
    // below, and only when attachToParent is true; a null parent in that case throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_closet_purchase_details_totals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClosetPurchaseDetailsTotalsBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the first missing view. For
    // example, if taxes_value is missing, the divider and the first three texts pass, id is
    // R.id.closet_purchase_details_totals_taxes_value, and the exception names that entry while
    // the later two are never checked.
    int id;
    missingId: {
      id = R.id.closet_purchase_details_header_divider;
      View closetPurchaseDetailsHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsHeaderDivider == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_totals_subtotal_text;
      TextView closetPurchaseDetailsTotalsSubtotalText = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsTotalsSubtotalText == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_totals_subtotal_value;
      TextView closetPurchaseDetailsTotalsSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsTotalsSubtotalValue == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_totals_taxes_text;
      TextView closetPurchaseDetailsTotalsTaxesText = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsTotalsTaxesText == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_totals_taxes_value;
      TextView closetPurchaseDetailsTotalsTaxesValue = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsTotalsTaxesValue == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_totals_total_text;
      TextView closetPurchaseDetailsTotalsTotalText = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsTotalsTotalText == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_totals_total_value;
      TextView closetPurchaseDetailsTotalsTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (closetPurchaseDetailsTotalsTotalValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. Six of the arguments are TextView, so putting
      // them in the wrong order would still compile and silently swap fields; keep the order the
      // same as the constructor's parameters.
      return new LayoutClosetPurchaseDetailsTotalsBinding((ConstraintLayout) rootView,
          closetPurchaseDetailsHeaderDivider, closetPurchaseDetailsTotalsSubtotalText,
          closetPurchaseDetailsTotalsSubtotalValue, closetPurchaseDetailsTotalsTaxesText,
          closetPurchaseDetailsTotalsTaxesValue, closetPurchaseDetailsTotalsTotalText,
          closetPurchaseDetailsTotalsTotalValue);
    }
    // The message carries the resource entry name rather than the raw integer id. getResourceName
    // itself throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
