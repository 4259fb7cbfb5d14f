/*
 * Gives typed references to a settings screen layout: a busy overlay, a heading, a RecyclerView
 * and an included toolbar under a ConstraintLayout root that is also exposed as container. inflate
 * builds the layout detached, optionally attaches it, and passes the root to bind. bind checks the
 * IDs in order, then wraps the included toolbar in its own ToolbarBinding. The first failure
 * throws, naming the missing ID.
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

public final class SettingsLanguageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here app_busy is bound as a plain FrameLayout, while the two other screens in this document
   * wrap a view with the same ID in a nested binding; the layout's actual type decides which form
   * fits.
   */
  @NonNull
  public final FrameLayout appBusy;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView settingsLanguageGeneralInfoTitle;

  @NonNull
  public final RecyclerView settingsLanguageRecyclerView;

  /**
   * Nested holder for the included toolbar; its inner views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private SettingsLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appBusy, @NonNull ConstraintLayout container,
      @NonNull TextView settingsLanguageGeneralInfoTitle,
      @NonNull RecyclerView settingsLanguageRecyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.container = container;
    this.settingsLanguageGeneralInfoTitle = settingsLanguageGeneralInfoTitle;
    this.settingsLanguageRecyclerView = settingsLanguageRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the screen root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_busy;
      FrameLayout appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }

      id = R.id.settings_language_general_info_title;
      TextView settingsLanguageGeneralInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageGeneralInfoTitle == null) {
        break missingId;
      }

      id = R.id.settings_language_recycler_view;
      RecyclerView settingsLanguageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageRecyclerView == null) {
        break missingId;
      }

      // Placed between lookups but cannot break out; a root of another type throws
      // ClassCastException here, after the first three IDs were found and before the toolbar is
      // searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs only after the toolbar ID was found. Anything it throws passes
      // out unchanged and is not turned into this method's message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new SettingsLanguageBinding((ConstraintLayout) rootView, appBusy, container,
          settingsLanguageGeneralInfoTitle, settingsLanguageRecyclerView, binding_toolbar);
    }
    // id still holds whichever lookup broke out, for example toolbar if only the include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
