/*
 * Binds a small layout with a channel label and a selection image. inflate builds the view, and
 * bind resolves both children by id and stores them with the ConstraintLayout root. If either
 * child is missing, bind throws naming the first missing id instead of returning.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class PurchaseChannelBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView channel;

    @NonNull
    public final ImageView selected;

    /**
     * Private; only bind creates instances, after both lookups succeed.
     */
    private PurchaseChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView channel, @NonNull ImageView selected) {
        this.rootView = rootView;
        this.channel = channel;
        this.selected = selected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is left to the flag checked next.
        View root = inflater.inflate(R.layout.layout_purchase_channel, parent, false);
        // A null parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseChannelBinding bind(@NonNull View rootView) {
        int id;
        // channel is checked before selected, so if both are missing the message names channel.
        missingId:
        {
            id = R.id.channel;
            TextView channel = ViewBindings.findChildViewById(rootView, id);
            if (channel == null) {
                break missingId;
            }

            id = R.id.selected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout.
            return new PurchaseChannelBinding((ConstraintLayout) rootView, channel, selected);
        }
        // id still holds the failing lookup's id, and getResourceName gives its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
