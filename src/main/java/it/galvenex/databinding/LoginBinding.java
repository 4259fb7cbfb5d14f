/*
 * Binds the login activity layout: a FrameLayout root holding two required children, a FrameLayout
 * with id container and an SLPlayerView.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.player.SLPlayerView;

public final class LoginBinding implements ViewBinding {
    public final FrameLayout container;
    public final SLPlayerView loginWelcomePlayerView;
    private final FrameLayout rootView;

    private LoginBinding(FrameLayout rootView2, FrameLayout container2, SLPlayerView loginWelcomePlayerView2) {
        this.rootView = rootView2;
        this.container = container2;
        this.loginWelcomePlayerView = loginWelcomePlayerView2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Overload with no parent that passes null and false, so addView is never reached with the
     * null parent.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate so the layout's own root is returned and bound.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView2) {
        // id is advanced before each lookup. If the container is missing the message names
        // container, and if only the player view is missing it names login_welcome_player_view.
        int id = R.id.container;
        FrameLayout container2 = ViewBindings.findChildViewById(rootView2, R.id.container);
        if (container2 != null) {
            id = R.id.login_welcome_player_view;
            SLPlayerView loginWelcomePlayerView2 = ViewBindings.findChildViewById(rootView2, R.id.login_welcome_player_view);
            if (loginWelcomePlayerView2 != null) {
                // The cast to FrameLayout happens last, after both children are found.
                return new LoginBinding((FrameLayout) rootView2, container2, loginWelcomePlayerView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
