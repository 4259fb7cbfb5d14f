package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Binding whose root is the Toolbar itself, and the toolbar and root fields hold the same
 * instance. There is no inflate method, so views reach it only through bind.
 */
public final class StoreToolbarBinding implements ViewBinding {
    public final ImageButton backButton;
    public final ImageButton bagButton;
    public final ImageButton chatButton;
    public final CardView notificationsMarker;
    private final Toolbar root;
    public final ImageButton storeAccountButton;
    public final ConstraintLayout toolbarContainer;
    public final Toolbar toolbar;

    private StoreToolbarBinding(Toolbar rootView, ImageButton backButton2, ImageButton bagButton2, ImageButton chatButton2, CardView notificationsMarker2, ImageButton storeAccountButton2, ConstraintLayout toolbarContainer2, Toolbar toolbar2) {
        this.root = rootView;
        this.backButton = backButton2;
        this.bagButton = bagButton2;
        this.chatButton = chatButton2;
        this.notificationsMarker = notificationsMarker2;
        this.storeAccountButton = storeAccountButton2;
        this.toolbarContainer = toolbarContainer2;
        this.toolbar = toolbar2;
    }

    /**
     * Six children are required. The root is taken by cast rather than found by id.
     */
    public static StoreToolbarBinding bind(View rootView) {
        // i tracks the id being searched, so the exception names the first missing child. Four of
        // the children are ImageButtons, so mixing up ids still compiles.
        int i = R.id.back_button;
        ImageButton imageButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (imageButton != null) {
            i = R.id.bag_button;
            ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, R.id.bag_button);
            if (imageButton2 != null) {
                i = R.id.chat_button;
                ImageButton imageButton3 = ViewBindings.findChildViewById(rootView, R.id.chat_button);
                if (imageButton3 != null) {
                    i = R.id.notificationsMarker;
                    CardView cardView = ViewBindings.findChildViewById(rootView, R.id.notificationsMarker);
                    if (cardView != null) {
                        i = R.id.store_account_button;
                        ImageButton imageButton4 = ViewBindings.findChildViewById(rootView, R.id.store_account_button);
                        if (imageButton4 != null) {
                            i = R.id.toolbar_container;
                            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_container);
                            if (constraintLayout != null) {
                                // The cast comes after all lookups, so a missing child is reported
                                // before a wrong root type. The same Toolbar fills both the root
                                // and the toolbar arguments.
                                Toolbar toolbar2 = (Toolbar) rootView;
                                return new StoreToolbarBinding(toolbar2, imageButton, imageButton2, imageButton3, cardView, imageButton4, constraintLayout, toolbar2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public Toolbar getRoot() {
        return this.root;
    }
}
