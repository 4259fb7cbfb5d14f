/*
 * Holds references to the views of fragment_chat_share_product_tab: a product RecyclerView, two
 * text views, a store button, a progress bar and a button area holding a confirm button. Both
 * inflate overloads end in bind. bind resolves seven required children under the ConstraintLayout
 * root in alphabetical ID order and throws a NullPointerException naming the first missing ID.
 * There are no included layouts, so every field is a plain view and one bind call covers the whole
 * tree.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentChatShareProductTabBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ConstraintLayout buttonArea;

  public final SlButton confirmShareButton;

  public final TextView emptyLoves;

  public final TextView emptyStore;

  public final RecyclerView productsRecyclerView;

  /**
   * This is a platform Button, while confirmShareButton is an SlButton. findChildViewById returns
   * its generic type unchecked, so if the layout's view class does not match, the assignment in
   * bind fails with a ClassCastException rather than a missing-ID error.
   */
  public final Button selectStoreButton;

  public final ProgressBar shareProgressBar;

  private FragmentChatShareProductTabBinding(
      ConstraintLayout rootView,
      ConstraintLayout buttonArea,
      SlButton confirmShareButton,
      TextView emptyLoves,
      TextView emptyStore,
      RecyclerView productsRecyclerView,
      Button selectStoreButton,
      ProgressBar shareProgressBar) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.confirmShareButton = confirmShareButton;
    this.emptyLoves = emptyLoves;
    this.emptyStore = emptyStore;
    this.productsRecyclerView = productsRecyclerView;
    this.selectStoreButton = selectStoreButton;
    this.shareProgressBar = shareProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChatShareProductTabBinding bind(View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Worked case: if products_recyclerview is absent, the four earlier lookups succeed and id
    // ends up holding R.id.products_recyclerview. The break then skips the constructor, and the
    // message names that resource.
    missingId: {
      id = R.id.button_area;
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.confirm_share_button;
      SlButton confirmShareButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmShareButton == null) {
        break missingId;
      }

      // IDs here mix camelCase and snake_case, and several differ from their field names; for
      // example, share_indeterminate_bar backs shareProgressBar. Search the layout by ID, not by
      // field name.
      id = R.id.emptyLoves;
      TextView emptyLoves = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoves == null) {
        break missingId;
      }

      id = R.id.emptyStore;
      TextView emptyStore = ViewBindings.findChildViewById(rootView, id);
      if (emptyStore == null) {
        break missingId;
      }

      id = R.id.products_recyclerview;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_store;
      Button selectStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreButton == null) {
        break missingId;
      }

      id = R.id.share_indeterminate_bar;
      ProgressBar shareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shareProgressBar == null) {
        break missingId;
      }

      return new FragmentChatShareProductTabBinding((ConstraintLayout) rootView, buttonArea,
          confirmShareButton, emptyLoves, emptyStore, productsRecyclerView, selectStoreButton,
          shareProgressBar);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in id/
    // followed by the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentChatShareProductTabBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes, and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentChatShareProductTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects. Attaching
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_share_product_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
