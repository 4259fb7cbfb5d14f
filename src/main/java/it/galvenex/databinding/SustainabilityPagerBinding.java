/*
 * Binds fragment_sustainability_pager, a ConstraintLayout holding a back button, a category title,
 * a ViewPager2, a DynamicProgressBar, a text view and a background image, into typed fields.
 * inflate creates the tree and calls bind, which resolves the six child ids in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first absent id. getRoot returns the cast root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import it.galvenex.R;
import it.galvenex.sl.views.dynamicProgressBar.DynamicProgressBar;

public final class SustainabilityPagerBinding implements ViewBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView pageCategoryTitle;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The field is typed as DynamicProgressBar, so the view under progress_sustainability must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DynamicProgressBar progressBar;

  @NonNull
  public final TextView sustainabilityText;

  @NonNull
  public final ImageView detailBackground;

  @NonNull
  private final ConstraintLayout rootView;

  private SustainabilityPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView pageCategoryTitle,
      @NonNull ViewPager2 pager, @NonNull DynamicProgressBar progressBar,
      @NonNull TextView sustainabilityText, @NonNull ImageView detailBackground) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pageCategoryTitle = pageCategoryTitle;
    this.pager = pager;
    this.progressBar = progressBar;
    this.sustainabilityText = sustainabilityText;
    this.detailBackground = detailBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SustainabilityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent provide layout params for the root.
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sustainability_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SustainabilityPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // If back_button is present but page_detail_category_title is not, bind stops at the second
      // check and reports page_detail_category_title. The remaining views are never searched.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.page_detail_category_title;
      TextView pageCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_sustainability;
      DynamicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sustainability;
      TextView sustainabilityText = ViewBindings.findChildViewById(rootView, id);
      if (sustainabilityText == null) {
        break missingId;
      }

      id = R.id.sustainability_detail_background;
      ImageView detailBackground = ViewBindings.findChildViewById(rootView, id);
      if (detailBackground == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed, so every view field of the new
      // binding is non-null.
      return new SustainabilityPagerBinding((ConstraintLayout) rootView, backButton,
          pageCategoryTitle, pager, progressBar, sustainabilityText, detailBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
