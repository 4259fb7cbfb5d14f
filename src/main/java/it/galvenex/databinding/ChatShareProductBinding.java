/*
 * Inflates or binds the product-sharing layout and holds its five required child views: a close
 * button, a selection-limit label and its container, a tab strip and a pager. Both inflate
 * overloads end in bind. bind fails fast with a NullPointerException naming the first missing id
 * rather than returning a partly filled holder.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.galvenex.R;

public final class ChatShareProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeShare;

  @NonNull
  public final TextView maxItemsSelectLabel;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout selectionLimit;

  @NonNull
  public final TabLayout tabLayout;

  private ChatShareProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeShare, @NonNull TextView maxItemsSelectLabel,
      @NonNull ViewPager2 pager, @NonNull ConstraintLayout selectionLimit,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.closeShare = closeShare;
    this.maxItemsSelectLabel = maxItemsSelectLabel;
    this.pager = pager;
    this.selectionLimit = selectionLimit;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatShareProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to derive layout parameters for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatShareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; because it is added by hand afterwards, a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_share_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatShareProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.close_share;
      ImageButton closeShare = ViewBindings.findChildViewById(rootView, id);
      if (closeShare == null) {
        break missingId;
      }

      id = R.id.max_items_select_label;
      TextView maxItemsSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxItemsSelectLabel == null) {
        break missingId;
      }

      id = R.id.pager;
      // findChildViewById takes its result type from the assignment, so a view with this id that
      // is not a ViewPager2 throws ClassCastException here instead of reaching the missing-view
      // message.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.selection_limit;
      ConstraintLayout selectionLimit = ViewBindings.findChildViewById(rootView, id);
      if (selectionLimit == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both pager and tab_layout are absent, the
      // message names pager.
      return new ChatShareProductBinding((ConstraintLayout) rootView, closeShare,
          maxItemsSelectLabel, pager, selectionLimit, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
