/*
 * Inflates or wraps the gender selection layout and exposes its required children as final fields.
 * inflate builds the view tree from the layout resource and hands it to bind. bind resolves each
 * child by ID, wraps the included toolbar in its own binding, and builds the instance through the
 * private constructor. A binding is either complete or never created, because a missing child
 * makes bind throw rather than leave a field null.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

/**
 * Binds the gender selection layout, whose root is a FrameLayout. The toolbar is an included
 * layout wrapped in ToolbarSkipBinding.
 */
public final class AboutMeGenderSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout buttonArea;

  @NonNull
  public final TextView aboutMeTitle;

  @NonNull
  public final ConstraintLayout genderContainer;

  @NonNull
  public final ProgressBar genderProgressBar;

  @NonNull
  public final SlButton saveButton;

  @NonNull
  public final View settingsAboutMeDivider1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarSkipBinding toolbar;

  /**
   * Private, so instances come only from bind after every child has been found. Arguments are
   * positional and do not follow bind's lookup order, so the parameter list and the single call in
   * bind must change together.
   */
  private AboutMeGenderSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout buttonArea, @NonNull TextView aboutMeTitle,
      @NonNull ConstraintLayout genderContainer, @NonNull ProgressBar genderProgressBar,
      @NonNull SlButton saveButton, @NonNull View settingsAboutMeDivider1,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarSkipBinding toolbar) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.aboutMeTitle = aboutMeTitle;
    this.genderContainer = genderContainer;
    this.genderProgressBar = genderProgressBar;
    this.saveButton = saveButton;
    this.settingsAboutMeDivider1 = settingsAboutMeDivider1;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutMeGenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build layout params, and the
    // explicit addView below does the attaching. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_about_me_general_info_selection_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutMeGenderSelectionBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves id holding that lookup's resource ID and breaks out of this labeled
    // block. The code after the block runs only on failure, so each id assignment must come before
    // its lookup.
    missingId: {
      id = R.id.button_area;
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.settings_about_me_divider_1;
      View settingsAboutMeDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutMeDivider1 == null) {
        break missingId;
      }

      id = R.id.settings_about_me_gender_container;
      ConstraintLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.settings_about_me_gender_indeterminate_bar;
      ProgressBar genderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genderProgressBar == null) {
        break missingId;
      }

      id = R.id.settings_about_me_title;
      TextView aboutMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeTitle == null) {
        break missingId;
      }

      id = R.id.settings_gender_selection_save_button;
      SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settings_item_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound as soon as it is found. Any exception from that nested bind
      // propagates unchanged out of this method.
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new AboutMeGenderSelectionBinding((FrameLayout) rootView, buttonArea, aboutMeTitle,
          genderContainer, genderProgressBar, saveButton, settingsAboutMeDivider1, recyclerView,
          binding_toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // settings_about_me_title gives a message ending in id/settings_about_me_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
