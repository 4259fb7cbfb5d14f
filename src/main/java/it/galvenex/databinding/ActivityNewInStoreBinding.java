/*
 * Binds the activity_new_in_store layout. inflate loads the layout detached from any parent and
 * passes its root to bind. bind looks up three required children, wraps the notification child in
 * its own NotificationItemBinding, and returns an instance holding the views. bind throws
 * NullPointerException naming the first child it could not find. It also casts the root to
 * ConstraintLayout, so a layout with another root type fails with ClassCastException.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.navigation.SLBottomNavigation;

public final class ActivityNewInStoreBinding implements ViewBinding {
    public final NotificationItemBinding appActionsNotification;
    public final SLBottomNavigation bottomNavigation;
    public final FrameLayout container;
    private final ConstraintLayout root;

    private ActivityNewInStoreBinding(ConstraintLayout root, NotificationItemBinding appActionsNotification, SLBottomNavigation bottomNavigation, FrameLayout container) {
        this.root = root;
        this.appActionsNotification = appActionsNotification;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
    }

    /**
     * Lookups run in a fixed order and stop at the first null. id is updated just before each
     * lookup, so the exception message carries the resource name of the missing view. For example,
     * if the notification and navigation are found but the container is not, id holds
     * R.id.container when the throw runs.
     */
    public static ActivityNewInStoreBinding bind(View rootView) {
        int id = R.id.app_actions_notification;
        View appActionsNotificationView = ViewBindings.findChildViewById(rootView, R.id.app_actions_notification);
        if (appActionsNotificationView != null) {
            // The notification include is bound through NotificationItemBinding.bind, which may
            // itself throw if that nested layout lacks its own children.
            NotificationItemBinding appActionsNotification = NotificationItemBinding.bind(appActionsNotificationView);
            id = R.id.bottom_navigation;
            SLBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);
            if (bottomNavigation != null) {
                id = R.id.container;
                FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
                if (container != null) {
                    return new ActivityNewInStoreBinding((ConstraintLayout) rootView, appActionsNotification, bottomNavigation, container);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * This form takes no parent, so the view is inflated detached and is never added anywhere.
     */
    public static ActivityNewInStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityNewInStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while still
        // returning the layout root itself, which is what bind must receive. The view is added by
        // hand afterwards only when asked. With attachToParent true, parent must not be null.
        View root2 = inflater.inflate(R.layout.activity_new_in_store, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
