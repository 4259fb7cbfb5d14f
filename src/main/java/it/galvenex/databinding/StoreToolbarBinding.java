/*
 * Binds a store toolbar view whose root is itself a Toolbar containing back, bag, chat and account
 * buttons, a notification marker card and an inner ConstraintLayout. bind takes an already
 * inflated view and resolves six children in order. It stores the root in two fields, root and
 * toolbar, so binding.toolbar and getRoot() return the same object. A missing child throws
 * NullPointerException naming it, and a root that is not a Toolbar throws ClassCastException after
 * all children are found.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class StoreToolbarBinding implements ViewBinding {
    public final ImageButton backButton;
    public final ImageButton bagButton;
    public final ImageButton chatButton;
    /**
     * Its id is camelCase (notificationsMarker), unlike the snake_case ids around it, and the
     * lookup must use it exactly as written.
     */
    public final CardView notificationsMarker;
    private final Toolbar root;
    public final ImageButton storeAccountButton;
    public final ConstraintLayout toolbarContainer;
    /**
     * Same instance as root, exposed as a public field since root is private.
     */
    public final Toolbar toolbar;

    private StoreToolbarBinding(Toolbar root, ImageButton backButton, ImageButton bagButton, ImageButton chatButton, CardView notificationsMarker, ImageButton storeAccountButton, ConstraintLayout toolbarContainer, Toolbar toolbar) {
        this.root = root;
        this.backButton = backButton;
        this.bagButton = bagButton;
        this.chatButton = chatButton;
        this.notificationsMarker = notificationsMarker;
        this.storeAccountButton = storeAccountButton;
        this.toolbarContainer = toolbarContainer;
        this.toolbar = toolbar;
    }

    public static StoreToolbarBinding bind(View rootView) {
        // id tracks the id being searched, so the exception names the first missing child. Four of
        // the children are ImageButtons, so mixing up ids still compiles.
        int id = R.id.back_button;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (backButton != null) {
            id = R.id.bag_button;
            ImageButton bagButton = ViewBindings.findChildViewById(rootView, R.id.bag_button);
            if (bagButton != null) {
                id = R.id.chat_button;
                ImageButton chatButton = ViewBindings.findChildViewById(rootView, R.id.chat_button);
                if (chatButton != null) {
                    id = R.id.notificationsMarker;
                    CardView notificationsMarker = ViewBindings.findChildViewById(rootView, R.id.notificationsMarker);
                    if (notificationsMarker != null) {
                        id = R.id.store_account_button;
                        ImageButton storeAccountButton = ViewBindings.findChildViewById(rootView, R.id.store_account_button);
                        if (storeAccountButton != null) {
                            id = R.id.toolbar_container;
                            ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, R.id.toolbar_container);
                            if (toolbarContainer != null) {
                                // The cast sits inside the innermost branch, after all lookups, so
                                // a missing child is reported before a wrong root type.
                                Toolbar toolbar = (Toolbar) rootView;
                                // toolbar is passed twice, filling both the root parameter and the
                                // toolbar parameter.
                                return new StoreToolbarBinding(toolbar, backButton, bagButton, chatButton, notificationsMarker, storeAccountButton, toolbarContainer, toolbar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public Toolbar getRoot() {
        return this.root;
    }
}
