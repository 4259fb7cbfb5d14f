/*
 * Holds typed references to the views of the certificate detail header so callers can read and set
 * them without their own lookups. An instance comes from inflate, which builds the layout and
 * hands its root to bind, or from bind on a view the caller already has. bind checks every
 * required child before any instance exists and fails with the missing view's resource name, so
 * each public field of a built instance refers to a found view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Instances cannot change after construction: every field is final and is set once in the private
 * constructor, which only bind calls.
 */
public final class CertificateDetailHeaderBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind casts the root to this type, so the layout must
   * keep a ConstraintLayout at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acquiredOnLabel;

  @NonNull
  public final LinearLayout acquiredOnLayout;

  @NonNull
  public final TextView acquiredOnValue;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final TextView colorValue;

  @NonNull
  public final TextView digitalIdLabel;

  @NonNull
  public final LinearLayout digitalIdLayout;

  @NonNull
  public final TextView digitalIdValue;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances come only from bind after all ten lookups have succeeded; the
   * constructor only stores the references.
   */
  private CertificateDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acquiredOnLabel, @NonNull LinearLayout acquiredOnLayout,
      @NonNull TextView acquiredOnValue, @NonNull TextView colorLabel,
      @NonNull LinearLayout colorLayout, @NonNull TextView colorValue,
      @NonNull TextView digitalIdLabel, @NonNull LinearLayout digitalIdLayout,
      @NonNull TextView digitalIdValue, @NonNull TextView name) {
    this.rootView = rootView;
    this.acquiredOnLabel = acquiredOnLabel;
    this.acquiredOnLayout = acquiredOnLayout;
    this.acquiredOnValue = acquiredOnValue;
    this.colorLabel = colorLabel;
    this.colorLayout = colorLayout;
    this.colorValue = colorValue;
    this.digitalIdLabel = digitalIdLabel;
    this.digitalIdLayout = digitalIdLayout;
    this.digitalIdValue = digitalIdValue;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root itself when asked. With attachToParent true a null parent fails at addView with a
   * NullPointerException. Because the root always passes through bind, a layout lacking a required
   * id fails here too.
   */
  @NonNull
  public static CertificateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_certificate_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateDetailHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. For example, if the color label is absent, id equals
    // R.id.certificateDetailHeaderColorLabel when control reaches the throw, and the six later
    // lookups never run.
    missingId: {
      id = R.id.certificateDetailHeaderAcquiredOnLabel;
      // The result type of findChildViewById is inferred from the variable, so a view with this id
      // but another class fails with a ClassCastException before the null check.
      TextView acquiredOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (acquiredOnLabel == null) {
        break missingId;
      }

      id = R.id.certificateDetailHeaderAcquiredOnLayout;
      LinearLayout acquiredOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (acquiredOnLayout == null) {
        break missingId;
      }

      id = R.id.certificateDetailHeaderAcquiredOnValue;
      TextView acquiredOnValue = ViewBindings.findChildViewById(rootView, id);
      if (acquiredOnValue == null) {
        break missingId;
      }

      id = R.id.certificateDetailHeaderColorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.certificateDetailHeaderColorLayout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.certificateDetailHeaderColorValue;
      TextView colorValue = ViewBindings.findChildViewById(rootView, id);
      if (colorValue == null) {
        break missingId;
      }

      id = R.id.certificateDetailHeaderDigitalIdLabel;
      TextView digitalIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdLabel == null) {
        break missingId;
      }

      id = R.id.certificateDetailHeaderDigitalIdLayout;
      LinearLayout digitalIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdLayout == null) {
        break missingId;
      }

      id = R.id.certificateDetailHeaderDigitalIdValue;
      TextView digitalIdValue = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdValue == null) {
        break missingId;
      }

      id = R.id.certificateDetailHeaderName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CertificateDetailHeaderBinding((ConstraintLayout) rootView, acquiredOnLabel,
          acquiredOnLayout, acquiredOnValue, colorLabel, colorLayout, colorValue, digitalIdLabel,
          digitalIdLayout, digitalIdValue, name);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
