/*
 * Wraps an accordion item layout in typed fields for its title and body texts. bind requires both
 * children, and inflate inflates the layout and delegates to bind.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutPdpShippingAndReturnsAcordionItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView body;

    public final TextView itemTitle;

    private LayoutPdpShippingAndReturnsAcordionItemBinding(ConstraintLayout rootView, TextView body, TextView itemTitle) {
        this.rootView = rootView;
        this.body = body;
        this.itemTitle = itemTitle;
    }

    /**
     * Looks up body before item_title. If body is missing, item_title is never searched.
     */
    public static LayoutPdpShippingAndReturnsAcordionItemBinding bind(View view) {
        int id = R.id.body;
        TextView body = ViewBindings.findChildViewById(view, id);
        if (body != null) {
            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(view, id);
            if (itemTitle != null) {
                // Casts the root only after both children are found. A root of another type then
                // throws ClassCastException.
                return new LayoutPdpShippingAndReturnsAcordionItemBinding((ConstraintLayout) view, body, itemTitle);
            }
        }
        // id names the failing view. With body present and item_title missing, the message ends
        // with item_title's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutPdpShippingAndReturnsAcordionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_pdp_shipping_and_returns_acordion_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
