/*
 * Binds fragment_tenth_life_message_sent_details: a ConstraintLayout root holding a nested block
 * bound through AppBusyProgressBinding, a close ImageButton, a FilePreviewView and nineteen
 * TextViews. inflate builds the tree and calls bind. bind binds the nested block first, then
 * resolves every other child in a fixed order. The first absent child stops the sequence and its
 * id is named in a NullPointerException, so a binding is never returned with some views unset.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.tenthlife.FilePreviewView;

public final class TenthLifeMessageSentDetailsBinding implements ViewBinding {
  /**
   * The root, passed in as the cast rootView and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the nested view with id app_busy. Its own children are reached through this binding, not
   * as fields of this class.
   */
  @NonNull
  public final AppBusyProgressBinding appBusy;

  @NonNull
  public final TextView boutiqueNameField;

  @NonNull
  public final TextView boutiqueNameTitle;

  @NonNull
  public final TextView categoryField;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView creationDateField;

  @NonNull
  public final TextView creationDateTitle;

  /**
   * Named filePreview here, although it is read from the layout id filePreviewView.
   */
  @NonNull
  public final FilePreviewView filePreview;

  @NonNull
  public final TextView messageSentTitle;

  @NonNull
  public final TextView personalInfoField;

  @NonNull
  public final TextView personalInfoTitle;

  @NonNull
  public final TextView productField;

  @NonNull
  public final TextView productNameField;

  @NonNull
  public final TextView productNameTitle;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView purchaseChannelField;

  @NonNull
  public final TextView purchaseChannelTitle;

  @NonNull
  public final TextView purchaseDateField;

  @NonNull
  public final TextView purchaseDateTitle;

  @NonNull
  public final TextView purchaseProofTitle;

  @NonNull
  public final TextView requestReceived;

  /**
   * Private, so instances come only from bind. Most arguments share the type TextView, so a swap
   * in bind's call would still compile; the argument order there must match this list exactly.
   */
  private TenthLifeMessageSentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyProgressBinding appBusy, @NonNull TextView boutiqueNameField,
      @NonNull TextView boutiqueNameTitle, @NonNull TextView categoryField,
      @NonNull TextView categoryTitle, @NonNull ImageButton closeButton,
      @NonNull TextView creationDateField, @NonNull TextView creationDateTitle,
      @NonNull FilePreviewView filePreview, @NonNull TextView messageSentTitle,
      @NonNull TextView personalInfoField, @NonNull TextView personalInfoTitle,
      @NonNull TextView productField, @NonNull TextView productNameField,
      @NonNull TextView productNameTitle, @NonNull TextView productTitle,
      @NonNull TextView purchaseChannelField, @NonNull TextView purchaseChannelTitle,
      @NonNull TextView purchaseDateField, @NonNull TextView purchaseDateTitle,
      @NonNull TextView purchaseProofTitle, @NonNull TextView requestReceived) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.boutiqueNameField = boutiqueNameField;
    this.boutiqueNameTitle = boutiqueNameTitle;
    this.categoryField = categoryField;
    this.categoryTitle = categoryTitle;
    this.closeButton = closeButton;
    this.creationDateField = creationDateField;
    this.creationDateTitle = creationDateTitle;
    this.filePreview = filePreview;
    this.messageSentTitle = messageSentTitle;
    this.personalInfoField = personalInfoField;
    this.personalInfoTitle = personalInfoTitle;
    this.productField = productField;
    this.productNameField = productNameField;
    this.productNameTitle = productNameTitle;
    this.productTitle = productTitle;
    this.purchaseChannelField = purchaseChannelField;
    this.purchaseChannelTitle = purchaseChannelTitle;
    this.purchaseDateField = purchaseDateField;
    this.purchaseDateTitle = purchaseDateTitle;
    this.purchaseProofTitle = purchaseProofTitle;
    this.requestReceived = requestReceived;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenthLifeMessageSentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's own root while the
    // parent still gives layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tenth_life_message_sent_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view already inflated from this layout. rootView must be a ConstraintLayout, but it
   * is cast only when the binding is built, so any missing child is reported first.
   */
  @NonNull
  public static TenthLifeMessageSentDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_busy;
      // app_busy is the only child fetched as a plain View, because its type is left to
      // AppBusyProgressBinding.
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // AppBusyProgressBinding is bound before any other lookup. Anything it throws escapes uncaught and
      // is not turned into the missing-id message.
      AppBusyProgressBinding binding_appBusy = AppBusyProgressBinding.bind(appBusy);

      // From here the lookups follow the layout ids in alphabetical order, and that order decides
      // which id is reported. If category_title and request_received are both absent,
      // category_title is named.
      id = R.id.boutique_name_field;
      TextView boutiqueNameField = ViewBindings.findChildViewById(rootView, id);
      if (boutiqueNameField == null) {
        break missingId;
      }

      id = R.id.boutique_name_title;
      TextView boutiqueNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (boutiqueNameTitle == null) {
        break missingId;
      }

      id = R.id.category_field;
      TextView categoryField = ViewBindings.findChildViewById(rootView, id);
      if (categoryField == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // Typed ImageButton, so a view with this id but of another class throws ClassCastException
      // at the assignment rather than the missing-id message.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.creation_date_field;
      TextView creationDateField = ViewBindings.findChildViewById(rootView, id);
      if (creationDateField == null) {
        break missingId;
      }

      id = R.id.creation_date_title;
      TextView creationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (creationDateTitle == null) {
        break missingId;
      }

      // The lookup casts to FilePreviewView, so the layout must declare that class, or a subclass,
      // under this id.
      id = R.id.filePreviewView;
      FilePreviewView filePreview = ViewBindings.findChildViewById(rootView, id);
      if (filePreview == null) {
        break missingId;
      }

      id = R.id.message_sent_title;
      TextView messageSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSentTitle == null) {
        break missingId;
      }

      id = R.id.personal_info_field;
      TextView personalInfoField = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoField == null) {
        break missingId;
      }

      id = R.id.personal_info_title;
      TextView personalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoTitle == null) {
        break missingId;
      }

      id = R.id.product_field;
      TextView productField = ViewBindings.findChildViewById(rootView, id);
      if (productField == null) {
        break missingId;
      }

      id = R.id.product_name_field;
      TextView productNameField = ViewBindings.findChildViewById(rootView, id);
      if (productNameField == null) {
        break missingId;
      }

      id = R.id.product_name_title;
      TextView productNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (productNameTitle == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.purchase_channel_field;
      TextView purchaseChannelField = ViewBindings.findChildViewById(rootView, id);
      if (purchaseChannelField == null) {
        break missingId;
      }

      id = R.id.purchase_channel_title;
      TextView purchaseChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseChannelTitle == null) {
        break missingId;
      }

      id = R.id.purchase_date_field;
      TextView purchaseDateField = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateField == null) {
        break missingId;
      }

      id = R.id.purchase_date_title;
      TextView purchaseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateTitle == null) {
        break missingId;
      }

      id = R.id.purchase_proof_title;
      TextView purchaseProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProofTitle == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every required child has been found.
      id = R.id.request_received;
      TextView requestReceived = ViewBindings.findChildViewById(rootView, id);
      if (requestReceived == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's order, with binding_appBusy in place
      // of the raw app_busy view.
      return new TenthLifeMessageSentDetailsBinding((ConstraintLayout) rootView, binding_appBusy,
          boutiqueNameField, boutiqueNameTitle, categoryField, categoryTitle, closeButton,
          creationDateField, creationDateTitle, filePreview, messageSentTitle, personalInfoField,
          personalInfoTitle, productField, productNameField, productNameTitle, productTitle,
          purchaseChannelField, purchaseChannelTitle, purchaseDateField, purchaseDateTitle,
          purchaseProofTitle, requestReceived);
    }
    // id holds the lookup that failed. For example, if every view through product_name_title
    // exists but product_title is absent, id is R.id.product_title, and getResourceName expands it
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
