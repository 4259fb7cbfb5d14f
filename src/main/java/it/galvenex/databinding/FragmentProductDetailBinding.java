/*
 * Gives typed, non-null access to the views of the fragment_product_detail layout, whose root is a
 * ConstraintLayout. inflate inflates the layout detached, optionally adds it to the parent, and
 * hands the root to bind. bind resolves twenty ids in a fixed order and throws for the first one
 * it cannot find. The included app_busy view is wrapped in its own AppBusyBinding during bind, so
 * its children are reached through that nested object rather than through fields here. All fields
 * are set once by the private constructor and are never reassigned.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.PdpCtaButton;
import it.galvenex.sl.views.productDetailPage.ProductDetailPageContentView;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBusyBinding appBusy;

  @NonNull
  public final ImageButton bagButton;

  @NonNull
  public final ImageButton chatFloatingButton;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * description, shipping and storeLocator share one type and differ only by id, so a layout that
   * swaps those ids still binds without error but wires the wrong view to each field.
   */
  @NonNull
  public final ProductDetailPageContentView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final BubblePageIndicator indicator;

  @NonNull
  public final PdpCtaButton pdpCta;

  @NonNull
  public final LinearLayout persistentBottomSheet;

  @NonNull
  public final CoordinatorLayout persistentBottomSheetContainer;

  @NonNull
  public final ImageButton productBackButton;

  @NonNull
  public final FrameLayout productBottomSheetDivider;

  @NonNull
  public final LinearLayout productContent;

  @NonNull
  public final ViewPager2 productImageViewPager;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final Toolbar productToolbar;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ProductDetailPageContentView shipping;

  @NonNull
  public final ProductDetailPageContentView storeLocator;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Private, and called only from bind after all checks, so no argument reaching it is null.
   */
  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding appBusy, @NonNull ImageButton bagButton,
      @NonNull ImageButton chatFloatingButton, @NonNull ConstraintLayout container,
      @NonNull ProductDetailPageContentView description, @NonNull Guideline guideline,
      @NonNull BubblePageIndicator indicator, @NonNull PdpCtaButton pdpCta,
      @NonNull LinearLayout persistentBottomSheet,
      @NonNull CoordinatorLayout persistentBottomSheetContainer,
      @NonNull ImageButton productBackButton,
      @NonNull FrameLayout productBottomSheetDivider, @NonNull LinearLayout productContent,
      @NonNull ViewPager2 productImageViewPager, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull Toolbar productToolbar,
      @NonNull ImageButton searchButton, @NonNull ProductDetailPageContentView shipping,
      @NonNull ProductDetailPageContentView storeLocator,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.bagButton = bagButton;
    this.chatFloatingButton = chatFloatingButton;
    this.container = container;
    this.description = description;
    this.guideline = guideline;
    this.indicator = indicator;
    this.pdpCta = pdpCta;
    this.persistentBottomSheet = persistentBottomSheet;
    this.persistentBottomSheetContainer = persistentBottomSheetContainer;
    this.productBackButton = productBackButton;
    this.productBottomSheetDivider = productBottomSheetDivider;
    this.productContent = productContent;
    this.productImageViewPager = productImageViewPager;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productToolbar = productToolbar;
    this.searchButton = searchButton;
    this.shipping = shipping;
    this.storeLocator = storeLocator;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step; attachToParent true requires a non-null parent, because
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout's own root, which
    // bind requires; parent is still passed so layout params can be generated from it.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast for container throws ClassCastException; that
   * happens only after the first three lookups, so a missing app_busy, bag_button or
   * chat_floating_button is reported first.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.app_busy;
      // The include is fetched as a plain View because it is used only to build the nested binding
      // below.
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // Runs only after the null check, so AppBusyBinding.bind always gets a real view; any
      // exception it throws leaves this method at once, before the later lookups run.
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.bag_button;
      ImageButton bagButton = ViewBindings.findChildViewById(rootView, id);
      if (bagButton == null) {
        break missingId;
      }

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      // Casting the root needs no lookup and leaves id at the chat button's id, which is harmless
      // since this step cannot break out.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      ProductDetailPageContentView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicator;
      BubblePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pdp_cta;
      // A view with this id that is not a PdpCtaButton fails with ClassCastException at this
      // assignment, because the generic lookup takes its result type from the variable.
      PdpCtaButton pdpCta = ViewBindings.findChildViewById(rootView, id);
      if (pdpCta == null) {
        break missingId;
      }

      id = R.id.persistent_bottom_sheet;
      LinearLayout persistentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (persistentBottomSheet == null) {
        break missingId;
      }

      id = R.id.persistent_bottom_sheet_container;
      CoordinatorLayout persistentBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (persistentBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.product_back_button;
      ImageButton productBackButton = ViewBindings.findChildViewById(rootView, id);
      if (productBackButton == null) {
        break missingId;
      }

      id = R.id.product_bottom_sheet_divider;
      FrameLayout productBottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (productBottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.product_content;
      LinearLayout productContent = ViewBindings.findChildViewById(rootView, id);
      if (productContent == null) {
        break missingId;
      }

      // This id is the one camel-case entry in the list, so an error for it names
      // productImageViewPager exactly as written here.
      id = R.id.productImageViewPager;
      ViewPager2 productImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productImageViewPager == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_toolbar;
      Toolbar productToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productToolbar == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shipping;
      ProductDetailPageContentView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.store_locator;
      ProductDetailPageContentView storeLocator = ViewBindings.findChildViewById(rootView, id);
      if (storeLocator == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the instance keeps the nested binding, not
      // the raw app_busy view.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, binding_appBusy,
          bagButton, chatFloatingButton, container, description, guideline, indicator, pdpCta,
          persistentBottomSheet, persistentBottomSheetContainer, productBackButton,
          productBottomSheetDivider, productContent, productImageViewPager, productName,
          productPrice, productToolbar, searchButton, shipping, storeLocator, toolbarContainer);
    }
    // Converts the int id to its resource name; for example, a missing search_button gives a name
    // ending in id/search_button.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; callers of bind or inflate see a broken layout as this unchecked
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
