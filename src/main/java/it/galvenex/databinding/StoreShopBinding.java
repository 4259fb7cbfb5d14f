/*
 * Binds the store shop screen: a categories list, up and down arrows next to a ClpViewPager, a
 * header text and icon, a title and subtitle, and a tab layout. It also binds a bottom sheet
 * inside a CoordinatorLayout, a dynamic container, and two included layouts, app_busy and toolbar,
 * each wrapped in its own binding class. bind resolves the children in a fixed order and wraps the
 * two included views in FrameLayoutBinding and StoreToolbarBinding as soon as each is found. The
 * container field needs no lookup because it is the root itself. A missing child stops binding
 * with a NullPointerException naming its ID.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import it.galvenex.R;
import it.galvenex.sl.ui.fragments.catalogue.clp.ClpViewPager;

public final class StoreShopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the view found under R.id.app_busy, not the view itself.
   */
  public final FrameLayoutBinding appBusy;

  public final RecyclerView categories;

  public final ImageView clpArrowDown;

  public final ImageView clpArrowUp;

  public final ClpViewPager clpLandingPager;

  /**
   * The same object as the root that getRoot returns, kept under a second name.
   */
  public final ConstraintLayout container;

  public final ConstraintLayout dynamicContainer;

  public final AppCompatTextView header;

  public final AppCompatImageView headerIcon;

  /**
   * persistentBottomSheet and persistentBottomSheetContainer come from separate lookups; this code
   * does not require one to contain the other.
   */
  public final ConstraintLayout persistentBottomSheet;

  public final CoordinatorLayout persistentBottomSheetContainer;

  public final TextView shopSubtitle;

  public final TextView shopTitle;

  public final TabLayout tabLayout;

  public final StoreToolbarBinding toolbar;

  private StoreShopBinding(ConstraintLayout rootView, FrameLayoutBinding appBusy,
      RecyclerView categories, ImageView clpArrowDown, ImageView clpArrowUp,
      ClpViewPager clpLandingPager, ConstraintLayout container,
      ConstraintLayout dynamicContainer, AppCompatTextView header,
      AppCompatImageView headerIcon, ConstraintLayout persistentBottomSheet,
      CoordinatorLayout persistentBottomSheetContainer, TextView shopSubtitle,
      TextView shopTitle, TabLayout tabLayout, StoreToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.categories = categories;
    this.clpArrowDown = clpArrowDown;
    this.clpArrowUp = clpArrowUp;
    this.clpLandingPager = clpLandingPager;
    this.container = container;
    this.dynamicContainer = dynamicContainer;
    this.header = header;
    this.headerIcon = headerIcon;
    this.persistentBottomSheet = persistentBottomSheet;
    this.persistentBottomSheetContainer = persistentBottomSheetContainer;
    this.shopSubtitle = shopSubtitle;
    this.shopTitle = shopTitle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StoreShopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate adds the root to parent only when asked, so a null parent works only with false.
    View root = inflater.inflate(R.layout.fragment_store_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoreShopBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // Wrapped right after its lookup and before categories is checked, so
      // FrameLayoutBinding.bind runs even when a later lookup then fails.
      FrameLayoutBinding binding_appBusy = FrameLayoutBinding.bind(appBusy);

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }
      id = R.id.clpArrowDown;
      ImageView clpArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (clpArrowDown == null) {
        break missingId;
      }
      id = R.id.clpArrowUp;
      ImageView clpArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (clpArrowUp == null) {
        break missingId;
      }
      id = R.id.clp_landing_pager;
      // The assignment casts to ClpViewPager, so a view of another type under this ID throws
      // ClassCastException instead of breaking out.
      ClpViewPager clpLandingPager = ViewBindings.findChildViewById(rootView, id);
      if (clpLandingPager == null) {
        break missingId;
      }
      // The root is reused as container without a lookup; findChildViewById searches only below
      // the root, so an ID lookup could not return it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dynamic_container;
      ConstraintLayout dynamicContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer == null) {
        break missingId;
      }
      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.headerIcon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }
      id = R.id.persistent_bottom_sheet;
      ConstraintLayout persistentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (persistentBottomSheet == null) {
        break missingId;
      }
      id = R.id.persistent_bottom_sheet_container;
      CoordinatorLayout persistentBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (persistentBottomSheetContainer == null) {
        break missingId;
      }
      id = R.id.shop_subtitle;
      TextView shopSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shopSubtitle == null) {
        break missingId;
      }
      id = R.id.shop_title;
      TextView shopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Found as a plain View and then wrapped by StoreToolbarBinding; only the binding is stored.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      StoreToolbarBinding binding_toolbar = StoreToolbarBinding.bind(toolbar);

      // rootView and container receive the same cast root; a root that is not a ConstraintLayout
      // already fails at the earlier container cast.
      return new StoreShopBinding((ConstraintLayout) rootView, binding_appBusy, categories,
          clpArrowDown, clpArrowUp, clpLandingPager, container, dynamicContainer, header,
          headerIcon, persistentBottomSheet, persistentBottomSheetContainer, shopSubtitle,
          shopTitle, tabLayout, binding_toolbar);
    }
    // For example, if tab_layout is absent, id still holds R.id.tab_layout and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
