/*
 * Binds a stylist profile header layout with a picture, three text views, and call, chat and email
 * buttons. inflate loads layout_store_stylist_profile_header without attaching it, adds it to the
 * parent if asked, and passes the root to bind. bind resolves seven children in a nested chain and
 * builds the instance only when all of them are present. Callers can set texts, the image and
 * click handlers through the public final fields, and getRoot returns the ConstraintLayout root. A
 * missing child ends binding with a NullPointerException carrying its resource name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class StoreStylistProfileHeaderBinding implements ViewBinding {
    /**
     * The three buttons share the Button type, so the generic lookup in bind would accept any of
     * their ids for any of them. Each button is tied to its own id only by the code in bind.
     */
    public final Button callButton;
    public final Button chatButton;
    public final Button emailButton;
    /**
     * CircleImageView comes from the app's own views package and is found by its id like any other
     * view.
     */
    public final CircleImageView image;
    private final ConstraintLayout root;
    public final TextView storeStreet;
    public final TextView stylistName;
    public final TextView stylistPreferred;

    private StoreStylistProfileHeaderBinding(ConstraintLayout root, Button callButton, Button chatButton, Button emailButton, CircleImageView image, TextView storeStreet, TextView stylistName, TextView stylistPreferred) {
        this.root = root;
        this.callButton = callButton;
        this.chatButton = chatButton;
        this.emailButton = emailButton;
        this.image = image;
        this.storeStreet = storeStreet;
        this.stylistName = stylistName;
        this.stylistPreferred = stylistPreferred;
    }

    /**
     * Lookups run call, chat, email, image, street, name, preferred, which matches the constructor
     * parameter order. For example, with the first six present but the preferred label absent, the
     * seventh check fails and the message names store_stylist_profile_stylist_preferred.
     */
    public static StoreStylistProfileHeaderBinding bind(View rootView) {
        // Each assignment to id comes before its lookup, so the exception reports the first missing
        // id. Moving a lookup without its assignment would name the wrong view.
        int id = R.id.store_stylist_profile_call_button;
        Button callButton = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_call_button);
        if (callButton != null) {
            id = R.id.store_stylist_profile_chat_button;
            Button chatButton = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_chat_button);
            if (chatButton != null) {
                id = R.id.store_stylist_profile_email_button;
                Button emailButton = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_email_button);
                if (emailButton != null) {
                    id = R.id.store_stylist_profile_image;
                    CircleImageView image = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_image);
                    if (image != null) {
                        id = R.id.store_stylist_profile_store_street;
                        TextView storeStreet = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_store_street);
                        if (storeStreet != null) {
                            id = R.id.store_stylist_profile_stylist_name;
                            TextView stylistName = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_stylist_name);
                            if (stylistName != null) {
                                id = R.id.store_stylist_profile_stylist_preferred;
                                TextView stylistPreferred = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_stylist_preferred);
                                if (stylistPreferred != null) {
                                    // Only this innermost branch returns, so the method either
                                    // yields a binding with seven non-null children or throws.
                                    return new StoreStylistProfileHeaderBinding((ConstraintLayout) rootView, callButton, chatButton, emailButton, image, storeStreet, stylistName, stylistPreferred);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The layout is not inflated into parent directly. parent only provides layout params unless
     * attachToParent is true, in which case it must be non-null.
     */
    public static StoreStylistProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.layout_store_stylist_profile_header, parent, false);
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
