/*
 * Binds the sustainability menu screen: the root, four direct child views and one included
 * indeterminate_bar layout that is wrapped as a FrameLayoutBinding. The root is also exposed as
 * contentLayout. Use inflate to create the tree or bind for one that is already inflated. bind
 * checks each ID in order and throws on the first missing one, naming its resource.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Binding per il layout fragment_sustainability_menu.
 */
public final class SustainabilityMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final TextView categoryTitle;

  /**
   * Alias of the root view, filled by a cast rather than a lookup because the child search never
   * returns the root itself.
   */
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding for the included layout, so its children are reached through this object rather
   * than by ID here.
   */
  public final FrameLayoutBinding indeterminateBar;

  public final ImageView sustainabilityMenuBackground;

  public final RecyclerView sustainabilityMenuRecyclerView;

  private SustainabilityMenuBinding(
      ConstraintLayout rootView,
      ImageButton backButton,
      TextView categoryTitle,
      ConstraintLayout contentLayout,
      FrameLayoutBinding indeterminateBar,
      ImageView sustainabilityMenuBackground,
      RecyclerView sustainabilityMenuRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryTitle = categoryTitle;
    this.contentLayout = contentLayout;
    this.indeterminateBar = indeterminateBar;
    this.sustainabilityMenuBackground = sustainabilityMenuBackground;
    this.sustainabilityMenuRecyclerView = sustainabilityMenuRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SustainabilityMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is done manually
    // below.
    View root = inflater.inflate(R.layout.fragment_sustainability_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SustainabilityMenuBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // Cast without a null check because the root always exists; a non-ConstraintLayout root
      // throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.indeterminate_bar;
      View indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is discarded if a later ID is missing.
      FrameLayoutBinding binding_indeterminateBar = FrameLayoutBinding.bind(indeterminateBar);

      id = R.id.sustainability_menu_background;
      ImageView sustainabilityMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (sustainabilityMenuBackground == null) {
        break missingId;
      }

      id = R.id.sustainability_menu_recycler_view;
      RecyclerView sustainabilityMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sustainabilityMenuRecyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded.
      return new SustainabilityMenuBinding((ConstraintLayout) rootView, backButton, categoryTitle,
          contentLayout, binding_indeterminateBar, sustainabilityMenuBackground,
          sustainabilityMenuRecyclerView);
    }
    // Resolves the last attempted ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
