/*
 * Binds the explain-section layout, whose root is a FrameLayout, to typed fields for its seven
 * required children. inflate creates the tree and passes its root to bind. bind looks up the
 * children in a fixed order and either builds the binding or throws naming the first id it could
 * not find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class ExplainSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final SlButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.view; the field name does not follow the id name.
   */
  @NonNull
  public final View view2;

  private ExplainSectionBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull SlButton button, @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull View view2) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.button = button;
    this.container = container;
    this.guideline = guideline;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplainSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens on the next lines so that
    // bind gets the inflated root, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explain_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplainSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup jumps past the return with id left on the failing lookup. For example,
    // a missing guideline stops the search before subtitle, title and view are tried, and the
    // message names guideline.
    missingId: {
      id = R.id.blur_wiew;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.button;
      SlButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all seven children were found, so a root of
      // another type throws ClassCastException at this point, not earlier.
      return new ExplainSectionBinding((FrameLayout) rootView, blurView, button, container,
          guideline, subtitleText, titleText, view2);
    }
    // This is reached only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
