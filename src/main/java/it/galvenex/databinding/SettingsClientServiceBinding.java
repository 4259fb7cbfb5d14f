/*
 * Binds the client service settings screen: bottom navigation, a chat button, a content layout, a
 * progress bar, and title, subtitle and description texts. It also binds an email group and a
 * phone group, each made of a value text, a button and a description, plus a toolbar included from
 * another layout. bind resolves fourteen child IDs in a fixed order. The toolbar is first found as
 * a plain View and then wrapped by BackToolbarBinding.bind, so its inner views are reached through
 * the toolbar field. Any missing ID stops the lookup and is reported by name in a
 * NullPointerException.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.galvenex.R;
import it.galvenex.sl.views.navigation.SLBottomNavigation;

public final class SettingsClientServiceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SLBottomNavigation bottomNavigation;

  public final ImageButton chatFloatingButton;

  /**
   * Found under R.id.content as a child below the root, so it is not the same object that getRoot
   * returns.
   */
  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final TextView settingsClientServiceDescription;

  public final TextView settingsClientServiceEmail;

  public final MaterialButton settingsClientServiceEmailButton;

  public final TextView settingsClientServiceEmailDescription;

  public final TextView settingsClientServicePhone;

  public final MaterialButton settingsClientServicePhoneButton;

  public final TextView settingsClientServicePhoneDescription;

  public final TextView settingsClientServiceSubtitle;

  public final TextView settingsClientServiceTitle;

  /**
   * A nested binding built from the view found under R.id.toolbar, not a view itself.
   */
  public final BackToolbarBinding toolbar;

  private SettingsClientServiceBinding(ConstraintLayout rootView,
      SLBottomNavigation bottomNavigation, ImageButton chatFloatingButton,
      ConstraintLayout contentLayout, ProgressBar progressBar,
      TextView settingsClientServiceDescription, TextView settingsClientServiceEmail,
      MaterialButton settingsClientServiceEmailButton,
      TextView settingsClientServiceEmailDescription,
      TextView settingsClientServicePhone,
      MaterialButton settingsClientServicePhoneButton,
      TextView settingsClientServicePhoneDescription,
      TextView settingsClientServiceSubtitle, TextView settingsClientServiceTitle,
      BackToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.chatFloatingButton = chatFloatingButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.settingsClientServiceDescription = settingsClientServiceDescription;
    this.settingsClientServiceEmail = settingsClientServiceEmail;
    this.settingsClientServiceEmailButton = settingsClientServiceEmailButton;
    this.settingsClientServiceEmailDescription = settingsClientServiceEmailDescription;
    this.settingsClientServicePhone = settingsClientServicePhone;
    this.settingsClientServicePhoneButton = settingsClientServicePhoneButton;
    this.settingsClientServicePhoneDescription = settingsClientServicePhoneDescription;
    this.settingsClientServiceSubtitle = settingsClientServiceSubtitle;
    this.settingsClientServiceTitle = settingsClientServiceTitle;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsClientServiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and fails at addView if the
    // flag is true and the parent is null.
    View root = inflater.inflate(R.layout.fragment_settings_client_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsClientServiceBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the ID that was not found,
    // and none of the lookups after the failing one run.
    missingId: {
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
      id = R.id.content;
      // The generic result is cast to ConstraintLayout at this assignment, so a view of another
      // type under this ID throws ClassCastException instead of breaking out.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.settings_client_service_description;
      TextView settingsClientServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsClientServiceDescription == null) {
        break missingId;
      }
      id = R.id.settings_client_service_email;
      TextView settingsClientServiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsClientServiceEmail == null) {
        break missingId;
      }
      // The email and phone groups follow the same pattern, value text then button then
      // description, and are checked in that order.
      id = R.id.settings_client_service_email_button;
      MaterialButton settingsClientServiceEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsClientServiceEmailButton == null) {
        break missingId;
      }
      id = R.id.settings_client_service_email_description;
      TextView settingsClientServiceEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsClientServiceEmailDescription == null) {
        break missingId;
      }
      id = R.id.settings_client_service_phone;
      TextView settingsClientServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (settingsClientServicePhone == null) {
        break missingId;
      }
      id = R.id.settings_client_service_phone_button;
      MaterialButton settingsClientServicePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsClientServicePhoneButton == null) {
        break missingId;
      }
      id = R.id.settings_client_service_phone_description;
      TextView settingsClientServicePhoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsClientServicePhoneDescription == null) {
        break missingId;
      }
      id = R.id.settings_client_service_subtitle;
      TextView settingsClientServiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsClientServiceSubtitle == null) {
        break missingId;
      }
      id = R.id.settings_client_service_title;
      TextView settingsClientServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsClientServiceTitle == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // Kept as a plain View; BackToolbarBinding.bind receives it next, and only the resulting
      // binding, not the view, is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The missingId block covers only the toolbar view found above; any checks inside
      // BackToolbarBinding.bind are not handled by this block.
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      // Built only after all fourteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new SettingsClientServiceBinding((ConstraintLayout) rootView, bottomNavigation,
          chatFloatingButton, contentLayout, progressBar, settingsClientServiceDescription,
          settingsClientServiceEmail, settingsClientServiceEmailButton,
          settingsClientServiceEmailDescription, settingsClientServicePhone,
          settingsClientServicePhoneButton, settingsClientServicePhoneDescription,
          settingsClientServiceSubtitle, settingsClientServiceTitle, binding_toolbar);
    }
    // getResourceName turns the failing ID into its resource name for the message; for example, a
    // missing toolbar reports the name of the toolbar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
