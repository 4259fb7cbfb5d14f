/*
 * Inflates the about-me screen layout, or binds one that is already inflated, and holds typed
 * references to its views so callers avoid repeated lookups. inflate produces the root view and
 * hands it to bind. bind resolves each required id in turn and either builds the holder or throws,
 * naming the first id it failed to find. The two included sections are wrapped in their own
 * binding objects, exposed as appBusy and toolbar.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AboutMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBusyBinding appBusy;

  @NonNull
  public final ImageButton chatFloatingButton;

  /**
   * Same object as rootView; bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ToolbarSkipBinding toolbar;

  private AboutMeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBusyBinding appBusy,
      @NonNull ImageButton chatFloatingButton, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView,
      @NonNull ToolbarSkipBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.chatFloatingButton = chatFloatingButton;
    this.container = container;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated layout, so bind
    // receives it; inflating with attach set to true would return the parent instead. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutMeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // Bound right after its lookup, so any exception from AppBusyBinding.bind surfaces before
      // chat_floating_button is checked.
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException only if app_busy and chat_floating_button were found first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.settings_about_me_divider_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.settings_about_me_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settings_about_me_title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with appBusy, errors inside the toolbar include come from ToolbarSkipBinding.bind, not
      // from the message below.
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      return new AboutMeBinding((ConstraintLayout) rootView, binding_appBusy, chatFloatingButton,
          container, divider, recyclerView, titleTextView, binding_toolbar);
    }
    // Only the first missing id in lookup order is reported; if settings_about_me_divider_1 and
    // toolbar were both absent, the message names settings_about_me_divider_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
