/*
 * Wraps the account screen layout, whose root is a FrameLayout. inflate builds the tree and defers
 * to bind. bind finds the chat button, the settings container, the progress bar, the recycler view
 * and the title, then wraps the included toolbar in ToolbarBinding. All six children are required.
 * The first missing id, in lookup order, becomes the text of a NullPointerException, and no
 * instance is created in that case.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class MyAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final ConstraintLayout settingsContainer;

  @NonNull
  public final ProgressBar settingsIndeterminateBar;

  @NonNull
  public final RecyclerView settingsItemRecyclerView;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ToolbarBinding toolbar;

  private MyAccountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton chatFloatingButton, @NonNull ConstraintLayout settingsContainer,
      @NonNull ProgressBar settingsIndeterminateBar,
      @NonNull RecyclerView settingsItemRecyclerView, @NonNull TextView settingsTitle,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.chatFloatingButton = chatFloatingButton;
    this.settingsContainer = settingsContainer;
    this.settingsIndeterminateBar = settingsIndeterminateBar;
    this.settingsItemRecyclerView = settingsItemRecyclerView;
    this.settingsTitle = settingsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent still provides layout params, then added
    // manually when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_floating_button;
      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself, and returns null when the root is not a ViewGroup. With such a root, bind stops at
      // this first lookup and reports chat_floating_button.
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.settings_container;
      ConstraintLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_indeterminate_bar;
      // A view under this id that is not a ProgressBar fails here with a ClassCastException, not
      // with the missing-view message.
      ProgressBar settingsIndeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsIndeterminateBar == null) {
        break missingId;
      }

      id = R.id.settings_item_recycler_view;
      RecyclerView settingsItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is an included layout. Only its root is checked here; ToolbarBinding.bind
      // wraps what is inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The FrameLayout cast is reached only once all lookups have passed. A root of another type
      // throws a ClassCastException here.
      return new MyAccountBinding((FrameLayout) rootView, chatFloatingButton, settingsContainer,
          settingsIndeterminateBar, settingsItemRecyclerView, settingsTitle, binding_toolbar);
    }
    // The reported name is the first id in lookup order that was not found. For example, if
    // settings_title and toolbar are both absent, only settings_title is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
