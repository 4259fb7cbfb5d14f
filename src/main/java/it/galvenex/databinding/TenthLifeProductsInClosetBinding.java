/*
 * Gives typed access to the views of the screen listing products in the closet, including a nested
 * AppBusyBinding, a close button, a list and a can't-find-product block. inflate builds
 * R.layout.fragment_tenth_life_products_in_closet and passes the root to bind. bind looks up eight
 * children in order, turns the app_busy view into an AppBusyBinding and constructs the instance
 * once all are found. The first missing id stops bind with a NullPointerException naming it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TenthLifeProductsInClosetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBusyBinding appBusy;

  /**
   * The lookups cast to AppCompatImageView and AppCompatTextView, so a plain ImageView or TextView
   * under these ids would throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView cantFindProductIcon;

  @NonNull
  public final ConstraintLayout cantFindProductLayout;

  @NonNull
  public final AppCompatTextView cantFindProductText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView productsInClosetText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView subtitle;

  private TenthLifeProductsInClosetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding appBusy, @NonNull AppCompatImageView cantFindProductIcon,
      @NonNull ConstraintLayout cantFindProductLayout,
      @NonNull AppCompatTextView cantFindProductText, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView productsInClosetText, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView subtitle) {
    this.root = rootView;
    this.appBusy = appBusy;
    this.cantFindProductIcon = cantFindProductIcon;
    this.cantFindProductLayout = cantFindProductLayout;
    this.cantFindProductText = cantFindProductText;
    this.closeButton = closeButton;
    this.productsInClosetText = productsInClosetText;
    this.recycler = recycler;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TenthLifeProductsInClosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to it by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tenth_life_products_in_closet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenthLifeProductsInClosetBinding bind(@NonNull View rootView) {
    int id;
    // Breaks from this block carry id down to the throw below. For example, a missing close view
    // leaves id as R.id.close, which is what the message names.
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // app_busy is found as a plain View and wrapped by AppBusyBinding.bind. The field
      // holds that nested binding, not the View.
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      // Checked after AppBusyBinding.bind has run, so if this view or a later one is missing, the
      // nested binding already built is discarded along with the exception.
      id = R.id.cant_find_product_iv;
      AppCompatImageView cantFindProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (cantFindProductIcon == null) {
        break missingId;
      }

      id = R.id.cant_find_product_layout;
      ConstraintLayout cantFindProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (cantFindProductLayout == null) {
        break missingId;
      }

      id = R.id.cant_find_product_tv;
      AppCompatTextView cantFindProductText = ViewBindings.findChildViewById(rootView, id);
      if (cantFindProductText == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.products_in_closet_tv;
      AppCompatTextView productsInClosetText = ViewBindings.findChildViewById(rootView, id);
      if (productsInClosetText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new TenthLifeProductsInClosetBinding((ConstraintLayout) rootView, binding_appBusy,
          cantFindProductIcon, cantFindProductLayout, cantFindProductText, closeButton,
          productsInClosetText, recycler, subtitle);
    }
    // getResourceName converts the numeric id to its resource name, so the message shows a
    // readable name for the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
