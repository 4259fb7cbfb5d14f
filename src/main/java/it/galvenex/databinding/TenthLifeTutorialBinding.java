/*
 * Binds the TenthLife tutorial screen: its toolbar with back button and title, the step pager with
 * its tabs, the current-step view and the scan button area. A caller either uses inflate to build
 * R.layout.fragment_tenth_life_tutorial and reach bind, or calls bind on an existing root. bind
 * resolves ten ids in declaration order and stops at the first absent one by throwing with that
 * id's name. Otherwise it returns an instance whose final fields point at those views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.tenthlife.TenthLifeStep;

public final class TenthLifeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * A custom TenthLifeStep view, separate from the ViewPager2 pages in tenthLifeTutorialSteps.
   */
  @NonNull
  public final TenthLifeStep currentStep;

  /**
   * The button and its LinearLayout container have separate ids, so both must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final SlButton scanButton;

  @NonNull
  public final LinearLayout scanButtonLayout;

  /**
   * TabLayout and the pager are bound independently; nothing here links the tabs to the pager's
   * pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tenthLifeTitleContainer;

  @NonNull
  public final ViewPager2 tenthLifeTutorialSteps;

  /**
   * Field and id spell tenthlifeTitle with a lower-case l, unlike tenthLifeTitleContainer; the
   * lookup uses R.id.tenthlifeTitle exactly.
   */
  @NonNull
  public final TextView tenthlifeTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Only bind calls this private constructor, after every view has been found.
   */
  private TenthLifeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TenthLifeStep currentStep,
      @NonNull SlButton scanButton, @NonNull LinearLayout scanButtonLayout,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout tenthLifeTitleContainer,
      @NonNull ViewPager2 tenthLifeTutorialSteps, @NonNull TextView tenthlifeTitle,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.currentStep = currentStep;
    this.scanButton = scanButton;
    this.scanButtonLayout = scanButtonLayout;
    this.tabLayout = tabLayout;
    this.tenthLifeTitleContainer = tenthLifeTitleContainer;
    this.tenthLifeTutorialSteps = tenthLifeTutorialSteps;
    this.tenthlifeTitle = tenthlifeTitle;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenthLifeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout root, not parent, for bind;
    // attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tenth_life_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenthLifeTutorialBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Ids here mix camelCase, as in currentStep, with snake_case, as in back_button and
      // toolbar_container; each must match the layout's id spelling exactly.
      id = R.id.currentStep;
      TenthLifeStep currentStep = ViewBindings.findChildViewById(rootView, id);
      if (currentStep == null) {
        break missingId;
      }

      id = R.id.scanButton;
      SlButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scanButtonLayout;
      LinearLayout scanButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanButtonLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tenthLifeTitleContainer;
      FrameLayout tenthLifeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tenthLifeTitleContainer == null) {
        break missingId;
      }

      id = R.id.tenthLifeTutorialSteps;
      // ViewPager2 is a final class, so no subclass can satisfy this lookup; the view under
      // tenthLifeTutorialSteps must be exactly a ViewPager2.
      ViewPager2 tenthLifeTutorialSteps = ViewBindings.findChildViewById(rootView, id);
      if (tenthLifeTutorialSteps == null) {
        break missingId;
      }

      id = R.id.tenthlifeTitle;
      TextView tenthlifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenthlifeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // All ten views are non-null here; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new TenthLifeTutorialBinding((ConstraintLayout) rootView, backButton, currentStep,
          scanButton, scanButtonLayout, tabLayout, tenthLifeTitleContainer, tenthLifeTutorialSteps,
          tenthlifeTitle, toolbar, toolbarContainer);
    }
    // The message carries the full resource name, for example "it.galvenex:id/scanButton", naming
    // the view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
