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

/**
 * Binding for layout_store_stylist_profile_header. The root is private and reached through
 * getRoot. The seven children are public and non-null after bind.
 */
public final class StoreStylistProfileHeaderBinding implements ViewBinding {
    public final Button callButton;
    public final Button chatButton;
    public final Button emailButton;
    public final CircleImageView image;
    private final ConstraintLayout root;
    public final TextView storeStreet;
    public final TextView stylistName;
    public final TextView stylistPreferred;

    private StoreStylistProfileHeaderBinding(ConstraintLayout rootView, Button callButton2, Button chatButton2, Button emailButton2, CircleImageView image2, TextView storeStreet2, TextView stylistName2, TextView stylistPreferred2) {
        this.root = rootView;
        this.callButton = callButton2;
        this.chatButton = chatButton2;
        this.emailButton = emailButton2;
        this.image = image2;
        this.storeStreet = storeStreet2;
        this.stylistName = stylistName2;
        this.stylistPreferred = stylistPreferred2;
    }

    /**
     * Checks the seven children in a fixed order: the call, chat and email buttons, then the
     * image, then the store street, stylist name and preferred texts.
     */
    public static StoreStylistProfileHeaderBinding bind(View rootView) {
        // Each assignment to i comes before its lookup, so the exception reports the first missing
        // id. Moving a lookup without its assignment would name the wrong view.
        int i = R.id.store_stylist_profile_call_button;
        Button button = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_call_button);
        if (button != null) {
            i = R.id.store_stylist_profile_chat_button;
            Button button2 = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_chat_button);
            if (button2 != null) {
                i = R.id.store_stylist_profile_email_button;
                Button button3 = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_email_button);
                if (button3 != null) {
                    i = R.id.store_stylist_profile_image;
                    CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_image);
                    if (circleImageView != null) {
                        i = R.id.store_stylist_profile_store_street;
                        TextView textView = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_store_street);
                        if (textView != null) {
                            i = R.id.store_stylist_profile_stylist_name;
                            TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_stylist_name);
                            if (textView2 != null) {
                                i = R.id.store_stylist_profile_stylist_preferred;
                                TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.store_stylist_profile_stylist_preferred);
                                if (textView3 != null) {
                                    // The three buttons and the three text views share types, so
                                    // swapping arguments still compiles but binds the wrong view
                                    // to a field.
                                    return new StoreStylistProfileHeaderBinding((ConstraintLayout) rootView, button, button2, button3, circleImageView, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static StoreStylistProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate returns the header root itself. With attachToParent true, parent must
        // be non-null.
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
