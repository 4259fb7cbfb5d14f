/*
 * Wraps the tutorials settings layout, whose root is a FrameLayout. bind finds a container, a
 * recycler view and a title, then wraps the included toolbar with BackToolbarBinding. inflate only
 * builds the tree and delegates to bind. Any missing child stops binding with a
 * NullPointerException that names it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SettingsTutorialsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout settingsContainer;

  @NonNull
  public final RecyclerView settingsItemRecyclerView;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final BackToolbarBinding toolbar;

  private SettingsTutorialsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout settingsContainer,
      @NonNull RecyclerView settingsItemRecyclerView, @NonNull TextView settingsTitle,
      @NonNull BackToolbarBinding toolbar) {
    this.rootView = rootView;
    this.settingsContainer = settingsContainer;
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
  public static SettingsTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when attachToParent is true. parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_settings_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTutorialsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.settings_container;
      ConstraintLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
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
      // The toolbar is fetched as a plain View because it is an included layout. Only its root is
      // checked here, before BackToolbarBinding.bind takes over.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      // The root is cast to FrameLayout only after every child was found.
      return new SettingsTutorialsBinding((FrameLayout) rootView, settingsContainer,
          settingsItemRecyclerView, settingsTitle, binding_toolbar);
    }
    // The message names the first id in lookup order that could not be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
