/*
 * Binds a settings account-info item: a title, an add button, a divider and a nested RecyclerView
 * inside a ConstraintLayout root. bind resolves the four ids in order and constructs the instance
 * only after all are present. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SettingsAboutMeUserAccountInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Nothing here sets an adapter or layout manager on this list; that is left to whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final Button userAccountAddButton;

  @NonNull
  public final TextView userAccountTitle;

  private SettingsAboutMeUserAccountInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView itemsRecyclerView,
      @NonNull Button userAccountAddButton, @NonNull TextView userAccountTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemsRecyclerView = itemsRecyclerView;
    this.userAccountAddButton = userAccountAddButton;
    this.userAccountTitle = userAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAboutMeUserAccountInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only gives layout params. The explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_about_me_user_account_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAboutMeUserAccountInfoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.divider;
      // Typed as plain View, so the divider may be an element of any class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_account_add_button;
      Button userAccountAddButton = ViewBindings.findChildViewById(rootView, id);
      if (userAccountAddButton == null) {
        break missingId;
      }

      id = R.id.user_account_title;
      TextView userAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAccountTitle == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root must be a ConstraintLayout for the
      // cast to work.
      return new SettingsAboutMeUserAccountInfoItemBinding((ConstraintLayout) rootView, divider,
          itemsRecyclerView, userAccountAddButton, userAccountTitle);
    }
    // id keeps the failing id. For example, with the divider and list present but no add button,
    // the message names user_account_add_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
