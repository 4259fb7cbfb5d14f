/*
 * Binds an existing results bar, a ConstraintLayout root with a filter button and a result text,
 * and exposes the root a second time as container. Only bind is offered, so the caller must
 * inflate the view tree and pass it in.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ProductResultsBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final Button filterButton;
    /**
     * root and container are the same object, because bind passes rootView for both.
     */
    private final ConstraintLayout root;
    public final TextView resultTextView;

    private ProductResultsBinding(final ConstraintLayout root, final Button filterButton,
            final TextView resultTextView, final ConstraintLayout container) {
        this.root = root;
        this.filterButton = filterButton;
        this.resultTextView = resultTextView;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ProductResultsBinding bind(final View rootView) {
        // If the filter button is missing, id still names it when the exception is thrown;
        // otherwise id moves to the result text before that lookup.
        int id = R.id.create_look_product_selection_filter_button;
        final Button filterButton = ViewBindings.findChildViewById(rootView, id);
        if (filterButton != null) {
            id = R.id.create_look_product_selection_result_text_view;
            final TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultTextView != null) {
                return new ProductResultsBinding((ConstraintLayout) rootView, filterButton, resultTextView,
                        (ConstraintLayout) rootView);
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
