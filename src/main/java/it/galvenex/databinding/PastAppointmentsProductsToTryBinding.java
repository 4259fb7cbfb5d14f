/*
 * Binds a section layout made of a divider, a label, a look-more image and a RecyclerView. inflate
 * loads layout_past_appointments_products_to_try detached, adds it to the parent only when asked,
 * and calls bind. bind finds the four children in order and returns them together with the
 * ConstraintLayout root. The class only locates views and configures none of them.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class PastAppointmentsProductsToTryBinding implements ViewBinding {
    public final View divider;
    public final TextView label;
    public final ImageView lookMore;
    /**
     * Only located here. bind sets no layout manager or adapter on it.
     */
    public final RecyclerView recyclerView;
    private final ConstraintLayout root;

    private PastAppointmentsProductsToTryBinding(ConstraintLayout root, View divider, TextView label, ImageView lookMore, RecyclerView recyclerView) {
        this.root = root;
        this.divider = divider;
        this.label = label;
        this.lookMore = lookMore;
        this.recyclerView = recyclerView;
    }

    public static PastAppointmentsProductsToTryBinding bind(View rootView) {
        // id always holds the id being searched. On failure its resource name goes into the
        // exception, e.g. the recycler view id when only the list is absent.
        int id = R.id.footer_divider;
        // The divider uses the footer_divider id, which CustomerLookTryOnSizeItemBinding also
        // looks up. The search is scoped to the subtree of rootView, so the shared id does not
        // clash across layouts.
        View divider = ViewBindings.findChildViewById(rootView, R.id.footer_divider);
        if (divider != null) {
            id = R.id.past_appointment_products_to_try_label;
            TextView label = ViewBindings.findChildViewById(rootView, R.id.past_appointment_products_to_try_label);
            if (label != null) {
                id = R.id.past_appointment_products_to_try_look_more;
                ImageView lookMore = ViewBindings.findChildViewById(rootView, R.id.past_appointment_products_to_try_look_more);
                if (lookMore != null) {
                    id = R.id.past_appointment_products_to_try_recyclerview;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.past_appointment_products_to_try_recyclerview);
                    if (recyclerView != null) {
                        return new PastAppointmentsProductsToTryBinding((ConstraintLayout) rootView, divider, label, lookMore, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * parent is used only for layout params during inflation. When attachToParent is true it must
     * be non-null, because addView is called on it.
     */
    public static PastAppointmentsProductsToTryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.layout_past_appointments_products_to_try, parent, false);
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
