/*
 * Gives typed access to the notification center screen: a FrameLayout root holding titles, a list,
 * an empty-state layout and two included layouts. inflate creates the tree and passes its root to
 * bind. bind resolves each child by id in a fixed order, turns each included layout into its own
 * binding as soon as it is found, and throws naming the first id not found. Callers reach the
 * include contents through indeterminateBar and toolbar, which are bindings, not views.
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

public final class NotificationCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final TextView notificationsTitle;

  @NonNull
  public final ConstraintLayout notificationsContainer;

  /**
   * A binding over the include at R.id.settings_indeterminate_bar, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final FrameLayoutBinding indeterminateBar;

  @NonNull
  public final BackToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.user_notifications_no_content_available, separately from emptyStateTitle,
   * which has its own id.
   */
  @NonNull
  public final ConstraintLayout noContentLayout;

  private NotificationCenterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyStateTitle, @NonNull TextView notificationsTitle,
      @NonNull ConstraintLayout notificationsContainer,
      @NonNull FrameLayoutBinding indeterminateBar, @NonNull BackToolbarBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout noContentLayout) {
    this.rootView = rootView;
    this.emptyStateTitle = emptyStateTitle;
    this.notificationsTitle = notificationsTitle;
    this.notificationsContainer = notificationsContainer;
    this.indeterminateBar = indeterminateBar;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.noContentLayout = noContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the layout root, not parent, is returned and bound, while a non-null
    // parent still gives layout params. addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks here with id on that lookup. If recyclerView is missing, both
    // includes have already been bound before the exception names
    // user_notifications_item_recycler_view.
    missingId: {
      id = R.id.empty_state_title;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.fragment_notifications_title;
      TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.notifications_center_container;
      ConstraintLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.settings_indeterminate_bar;
      // The include is looked up by its own id first. FrameLayoutBinding.bind then wraps its
      // root.
      View indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }
      // The child binding is made only after the null check, so FrameLayoutBinding.bind is never
      // given null. Any exception it throws propagates out of this method unchanged.
      FrameLayoutBinding binding_indeterminateBar = FrameLayoutBinding.bind(indeterminateBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern for the toolbar include, which is wrapped as a BackToolbarBinding.
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      id = R.id.user_notifications_item_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.user_notifications_no_content_available;
      ConstraintLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child lookup succeeded.
      return new NotificationCenterBinding((FrameLayout) rootView, emptyStateTitle,
          notificationsTitle, notificationsContainer, binding_indeterminateBar, binding_toolbar,
          recyclerView, noContentLayout);
    }
    // Resolves the failing int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
