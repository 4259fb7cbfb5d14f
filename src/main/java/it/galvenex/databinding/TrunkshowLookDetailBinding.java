/*
 * Binds the look detail screen: a back button, a like button, a ViewPager2 of images with a
 * BubblePageIndicator, a guideline, an overlay view, and two included layouts, app_busy and
 * bottom_sheet, wrapped in AppBusyBinding and TrunkShowBinding. bind checks each child in a fixed
 * order, wraps each included view as soon as it is found, and fails with a NullPointerException
 * naming the first missing ID. The container field is the root itself, taken by a cast after every
 * child lookup has succeeded.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import it.galvenex.R;
import it.galvenex.sl.views.trunkshow.TrunkshowLikeView;

public final class TrunkshowLookDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBusyBinding appBusy;

  public final ImageButton backButton;

  /**
   * Holds a TrunkShowBinding, so code reaches the bottom sheet's inner views through it rather
   * than through this class.
   */
  public final TrunkShowBinding bottomSheet;

  /**
   * The guideline is looked up like any other child, so it must carry its ID in the layout or
   * binding fails.
   */
  public final Guideline guideLine;

  public final BubblePageIndicator indicator;

  public final TrunkshowLikeView likeButton;

  public final ViewPager2 looksImagePager;

  public final View overlay;

  /**
   * Declared last but assigned from the same cast root as rootView, so container and getRoot()
   * return one object.
   */
  public final ConstraintLayout container;

  private TrunkshowLookDetailBinding(ConstraintLayout rootView, AppBusyBinding appBusy,
      ImageButton backButton, TrunkShowBinding bottomSheet, Guideline guideLine,
      BubblePageIndicator indicator, TrunkshowLikeView likeButton,
      ViewPager2 looksImagePager, View overlay, ConstraintLayout container) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.guideLine = guideLine;
    this.indicator = indicator;
    this.likeButton = likeButton;
    this.looksImagePager = looksImagePager;
    this.overlay = overlay;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrunkshowLookDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trunkshow_look_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrunkshowLookDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // AppBusyBinding.bind runs right after the lookup and before back_button is checked, so it
      // executes even if a later lookup fails.
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The included bottom sheet is found as a plain View, and only the binding that wraps it is
      // kept.
      TrunkShowBinding binding_bottomSheet = TrunkShowBinding.bind(bottomSheet);

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }
      id = R.id.indicator;
      BubblePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.likeButton;
      TrunkshowLikeView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }
      id = R.id.looksImagePager;
      ViewPager2 looksImagePager = ViewBindings.findChildViewById(rootView, id);
      if (looksImagePager == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // Taken without a lookup after all eight child lookups succeed; the cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new TrunkshowLookDetailBinding((ConstraintLayout) rootView, binding_appBusy,
          backButton, binding_bottomSheet, guideLine, indicator, likeButton, looksImagePager,
          overlay, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
