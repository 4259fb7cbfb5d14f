/*
 * Binds the certificate detail section layout, a title row with an icon and an expandable block of
 * labelled text values, to typed references. inflate creates the tree and delegates to bind. bind
 * resolves thirteen child ids one after another and builds an immutable holder around the
 * ConstraintLayout root. Any id not found below the root ends binding with an exception naming
 * that id. Nothing in the holder toggles expansion; it only exposes the views.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class CertificateDetailSectionBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView descriptionTitle;

  public final ImageView expandContentIcon;

  /**
   * Resolved from R.id.expandedContentDetailsLabelLayout. The view under that id must be a
   * TextView even though the id reads as a layout.
   */
  public final TextView expandedContentDetailsLabel;

  public final TextView expandedContentFirstText;

  public final TextView expandedContentOriginLabel;

  public final LinearLayout expandedContentOriginLayout;

  public final TextView expandedContentOriginValue;

  public final TextView expandedContentSecondText;

  public final TextView expandedContentStyleIdLabel;

  public final LinearLayout expandedContentStyleIdLayout;

  public final TextView expandedContentStyleIdValue;

  public final ConstraintLayout expandedSectionLayout;

  public final ConstraintLayout titleLayout;

  private CertificateDetailSectionBinding(ConstraintLayout rootView, TextView descriptionTitle,
      ImageView expandContentIcon, TextView expandedContentDetailsLabel,
      TextView expandedContentFirstText, TextView expandedContentOriginLabel,
      LinearLayout expandedContentOriginLayout, TextView expandedContentOriginValue,
      TextView expandedContentSecondText, TextView expandedContentStyleIdLabel,
      LinearLayout expandedContentStyleIdLayout, TextView expandedContentStyleIdValue,
      ConstraintLayout expandedSectionLayout, ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.descriptionTitle = descriptionTitle;
    this.expandContentIcon = expandContentIcon;
    this.expandedContentDetailsLabel = expandedContentDetailsLabel;
    this.expandedContentFirstText = expandedContentFirstText;
    this.expandedContentOriginLabel = expandedContentOriginLabel;
    this.expandedContentOriginLayout = expandedContentOriginLayout;
    this.expandedContentOriginValue = expandedContentOriginValue;
    this.expandedContentSecondText = expandedContentSecondText;
    this.expandedContentStyleIdLabel = expandedContentStyleIdLabel;
    this.expandedContentStyleIdLayout = expandedContentStyleIdLayout;
    this.expandedContentStyleIdValue = expandedContentStyleIdValue;
    this.expandedSectionLayout = expandedSectionLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, with attach false. Attaching, when
    // requested, is the addView call below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_certificate_detail_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateDetailSectionBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one exit. Breaking leaves id set to the failing lookup's id, and
    // the statement after the block converts it to a resource name for the message.
    missingId: {
      id = R.id.descriptionTitle;
      // The lookup walks the children of rootView, so an id placed on the root would not be found
      // here. A non-TextView under this id would fail the implicit cast with ClassCastException.
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.expandContentIcon;
      ImageView expandContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandContentIcon == null) {
        break missingId;
      }

      // This is the one lookup whose id and field names differ; editing the layout id means
      // editing this line.
      id = R.id.expandedContentDetailsLabelLayout;
      TextView expandedContentDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentDetailsLabel == null) {
        break missingId;
      }

      id = R.id.expandedContentFirstText;
      TextView expandedContentFirstText = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentFirstText == null) {
        break missingId;
      }

      id = R.id.expandedContentOriginLabel;
      TextView expandedContentOriginLabel = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentOriginLabel == null) {
        break missingId;
      }

      // The origin and style id rows each have a container layout plus label and value views. All
      // three of each row are required, so removing a row from the layout breaks binding unless
      // these lookups go too.
      id = R.id.expandedContentOriginLayout;
      LinearLayout expandedContentOriginLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentOriginLayout == null) {
        break missingId;
      }

      id = R.id.expandedContentOriginValue;
      TextView expandedContentOriginValue = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentOriginValue == null) {
        break missingId;
      }

      id = R.id.expandedContentSecondText;
      TextView expandedContentSecondText = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentSecondText == null) {
        break missingId;
      }

      id = R.id.expandedContentStyleIdLabel;
      TextView expandedContentStyleIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentStyleIdLabel == null) {
        break missingId;
      }

      id = R.id.expandedContentStyleIdLayout;
      LinearLayout expandedContentStyleIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentStyleIdLayout == null) {
        break missingId;
      }

      id = R.id.expandedContentStyleIdValue;
      TextView expandedContentStyleIdValue = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentStyleIdValue == null) {
        break missingId;
      }

      id = R.id.expandedSectionLayout;
      ConstraintLayout expandedSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedSectionLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no public field is null. Example: if only
      // expandedSectionLayout were absent, the first eleven lookups would pass, that one would
      // break, and titleLayout would not be searched.
      return new CertificateDetailSectionBinding((ConstraintLayout) rootView, descriptionTitle,
          expandContentIcon, expandedContentDetailsLabel, expandedContentFirstText,
          expandedContentOriginLabel, expandedContentOriginLayout, expandedContentOriginValue,
          expandedContentSecondText, expandedContentStyleIdLabel, expandedContentStyleIdLayout,
          expandedContentStyleIdValue, expandedSectionLayout, titleLayout);
    }
    // getResourceName yields the full package:type/entry form of the id, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
