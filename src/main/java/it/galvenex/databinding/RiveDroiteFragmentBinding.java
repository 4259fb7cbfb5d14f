/*
 * Binds the rive droite fragment layout, rooted in a FrameLayout, to typed fields that mix plain
 * views with two included-layout bindings. inflate creates the view tree and hands the root to
 * bind. bind checks nine children in order, wraps each include in its binding right after finding
 * it, and throws naming the first missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.navigation.SLBottomNavigation;

public final class RiveDroiteFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding over the include at R.id.app_busy rather than the raw included view.
   */
  @NonNull
  public final AppBusyBinding appBusyIndicator;

  @NonNull
  public final SLBottomNavigation bottomNavigation;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout riveLayout;

  @NonNull
  public final TextView noContentText;

  /**
   * An ImageView, even though its id, rive_droite_title, reads like text.
   */
  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final CheckBox visitWebsiteCheckBox;

  /**
   * A HeaderToolbarBinding, while other layouts in this package bind their R.id.toolbar include as
   * BackToolbarBinding. The same id therefore maps to different include types depending on the
   * layout.
   */
  @NonNull
  public final HeaderToolbarBinding toolbar;

  private RiveDroiteFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBusyBinding appBusyIndicator, @NonNull SLBottomNavigation bottomNavigation,
      @NonNull ImageButton chatFloatingButton, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout riveLayout, @NonNull TextView noContentText,
      @NonNull ImageView titleImage, @NonNull CheckBox visitWebsiteCheckBox,
      @NonNull HeaderToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBusyIndicator = appBusyIndicator;
    this.bottomNavigation = bottomNavigation;
    this.chatFloatingButton = chatFloatingButton;
    this.backgroundImage = backgroundImage;
    this.riveLayout = riveLayout;
    this.noContentText = noContentText;
    this.titleImage = titleImage;
    this.visitWebsiteCheckBox = visitWebsiteCheckBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiveDroiteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the fragment root, not parent. A non-null
    // parent still provides layout params, and the root is added manually when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_rive_droite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiveDroiteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // app_busy is looked up first, so a layout missing it fails with that name even when all other
    // views exist. Later gaps are reported only after the earlier lookups pass.
    missingId: {
      id = R.id.app_busy;
      View appBusyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (appBusyIndicator == null) {
        break missingId;
      }
      // The include is wrapped before the next lookup, so any exception from AppBusyBinding.bind
      // propagates before the remaining eight children are checked.
      AppBusyBinding binding_appBusyIndicator = AppBusyBinding.bind(appBusyIndicator);

      id = R.id.bottom_navigation;
      SLBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.rive_droite_background_image_view;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.rive_droite_layout;
      ConstraintLayout riveLayout = ViewBindings.findChildViewById(rootView, id);
      if (riveLayout == null) {
        break missingId;
      }

      id = R.id.rive_droite_no_content;
      TextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      id = R.id.rive_droite_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.rive_droite_visit_website_checkbox;
      CheckBox visitWebsiteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (visitWebsiteCheckBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderToolbarBinding binding_toolbar = HeaderToolbarBinding.bind(toolbar);

      // Casting the root to FrameLayout throws ClassCastException for any other root type, but
      // only once every child was found.
      return new RiveDroiteFragmentBinding((FrameLayout) rootView, binding_appBusyIndicator, bottomNavigation, chatFloatingButton, backgroundImage,
          riveLayout, noContentText, titleImage, visitWebsiteCheckBox, binding_toolbar);
    }
    // getResourceName gives the full name of the id left set by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
