/*
 * Holds typed references to the views of the user-sizes settings screen: a FrameLayout root with
 * its list, texts, buttons, footer, progress bar and toolbar. inflate creates the tree and
 * delegates to bind. bind resolves nine children by id in a fixed order and throws naming the
 * first id it cannot find. The other bindings in this package with a toolbar wrap it in an include
 * binding, but here the toolbar is a plain Toolbar view, so no second bind step runs.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class SettingsUserSizesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout sizesLandingContainer;

  @NonNull
  public final TextView generalInfoTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up directly in this layout, not taken from a toolbar include.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final SlButton saveButton;

  /**
   * A ProgressBar held directly, whereas NotificationCenterBinding's field of the same name is a
   * FrameLayoutBinding.
   */
  @NonNull
  public final ProgressBar indeterminateBar;

  /**
   * The AppCompat Toolbar widget itself, found under R.id.toolbar, not a binding of an included
   * layout.
   */
  @NonNull
  public final Toolbar toolbar;

  private SettingsUserSizesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout sizesLandingContainer, @NonNull TextView generalInfoTitle,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton backButton,
      @NonNull ImageButton chatFloatingButton, @NonNull ConstraintLayout footer,
      @NonNull SlButton saveButton, @NonNull ProgressBar indeterminateBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.sizesLandingContainer = sizesLandingContainer;
    this.generalInfoTitle = generalInfoTitle;
    this.recyclerView = recyclerView;
    this.backButton = backButton;
    this.chatFloatingButton = chatFloatingButton;
    this.footer = footer;
    this.saveButton = saveButton;
    this.indeterminateBar = indeterminateBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsUserSizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind. A supplied parent only lends
    // layout params until it is attached below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_settings_user_sizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsUserSizesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every lookup sets id before searching, so the break always leaves the id of the view that
    // came back null. For example, a missing footer means saveButton, indeterminateBar and toolbar
    // are never looked up.
    missingId: {
      id = R.id.account_sizes_landing_container;
      ConstraintLayout sizesLandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizesLandingContainer == null) {
        break missingId;
      }

      id = R.id.account_sizes_landing_general_info_title;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = R.id.account_sizes_landing_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.saveButton;
      SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settings_sizes_landing_indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic in its return type, so a view of another class under
      // R.id.toolbar would throw ClassCastException at this assignment rather than returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine lookups have succeeded.
      return new SettingsUserSizesBinding((FrameLayout) rootView, sizesLandingContainer,
          generalInfoTitle, recyclerView, backButton, chatFloatingButton, footer, saveButton,
          indeterminateBar, toolbar);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
