/*
 * Gives typed access to the fragment_share_with_stylist layout. inflate creates the view tree and
 * passes its root to bind. bind finds the stylist container, the divider, the stylist list and the
 * included toolbar by id, wraps the toolbar in a ToolbarSkipBinding, and returns one holder.
 * contentContainer is not looked up by id: it is the root view itself. The first required child
 * that cannot be found makes bind throw with that id's resource name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentShareWithStylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contactStylistContainer;

  /**
   * Typed as a plain View, because the lookup for this divider asks for no more specific class.
   */
  @NonNull
  public final View contactStylistDividerRecycler;

  @NonNull
  public final RecyclerView contactStylistRecyclerView;

  /**
   * The same object as rootView, because bind casts the root into this slot instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ToolbarSkipBinding toolbar;

  private FragmentShareWithStylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactStylistContainer,
      @NonNull View contactStylistDividerRecycler,
      @NonNull RecyclerView contactStylistRecyclerView,
      @NonNull ConstraintLayout contentContainer, @NonNull ToolbarSkipBinding toolbar) {
    this.rootView = rootView;
    this.contactStylistContainer = contactStylistContainer;
    this.contactStylistDividerRecycler = contactStylistDividerRecycler;
    this.contactStylistRecyclerView = contactStylistRecyclerView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentShareWithStylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_with_stylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareWithStylistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves this block with id naming the lookup that failed, and the code after the
    // block turns that id into an exception.
    missingId: {
      id = R.id.contact_stylist_container;
      ConstraintLayout contactStylistContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactStylistContainer == null) {
        break missingId;
      }

      id = R.id.contact_stylist_divider_recycler;
      View contactStylistDividerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactStylistDividerRecycler == null) {
        break missingId;
      }

      id = R.id.contact_stylist_recycler_view;
      RecyclerView contactStylistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactStylistRecyclerView == null) {
        break missingId;
      }

      // Taken directly from the root, with no id lookup and no null check; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // id is reassigned only for lookups, so after the root cast it still held the recycler's id;
      // setting it here keeps the error message correct for the toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      // rootView and contentContainer are passed as the same ConstraintLayout.
      return new FragmentShareWithStylistBinding((ConstraintLayout) rootView,
          contactStylistContainer, contactStylistDividerRecycler, contactStylistRecyclerView,
          contentContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
