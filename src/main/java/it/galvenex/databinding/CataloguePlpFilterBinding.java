/*
 * Wraps the views of a filter sheet layout in typed references. inflate builds the tree from the
 * layout resource and passes it to bind. Callers may also call bind directly on a tree they
 * inflated themselves. bind fetches eight required children by id in declaration order, takes the
 * coordinator from the root itself, and stores them all with the root. Any absent child stops
 * binding with an exception that names it, so a partly bound object is never returned.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class CataloguePlpFilterBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final View background;

  public final AppCompatButton applyFilterButton;

  public final ConstraintLayout container;

  /**
   * This refers to the root itself, so coordinator and getRoot() return the same view.
   */
  public final CoordinatorLayout coordinator;

  public final View ctaOverlay;

  public final ConstraintLayout footer;

  public final AppCompatImageView handler;

  public final RecyclerView itemsRecyclerView;

  public final AppCompatTextView resetText;

  public final AppCompatTextView titleText;

  private CataloguePlpFilterBinding(CoordinatorLayout rootView, View background,
      AppCompatButton applyFilterButton, ConstraintLayout container,
      CoordinatorLayout coordinator, View ctaOverlay, ConstraintLayout footer,
      AppCompatImageView handler, RecyclerView itemsRecyclerView,
      AppCompatTextView resetText, AppCompatTextView titleText) {
    this.root = rootView;
    this.background = background;
    this.applyFilterButton = applyFilterButton;
    this.container = container;
    this.coordinator = coordinator;
    this.ctaOverlay = ctaOverlay;
    this.footer = footer;
    this.handler = handler;
    this.itemsRecyclerView = itemsRecyclerView;
    this.resetText = resetText;
    this.titleText = titleText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * The inflater is always given false, so the parent only supplies layout parameters and
   * attaching is done afterwards with addView. When attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  public static CataloguePlpFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalogue_plp_filter_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  public static CataloguePlpFilterBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.background;
      // Each lookup searches the views under rootView. A null result jumps straight to the error
      // path with id left at that view's id.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_apply_filter;
      AppCompatButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The coordinator has no lookup: it is the root, cast directly. A root of another type
      // throws ClassCastException here, even after the three earlier views were found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.cta_overlay;
      View ctaOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ctaOverlay == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.handler;
      AppCompatImageView handler = ViewBindings.findChildViewById(rootView, id);
      if (handler == null) {
        break missingId;
      }

      id = R.id.items_recyclerview;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatTextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CataloguePlpFilterBinding((CoordinatorLayout) rootView, background,
          applyFilterButton, container, coordinator, ctaOverlay, footer, handler,
          itemsRecyclerView, resetText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, when the reset text is absent the message ends in id/reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
