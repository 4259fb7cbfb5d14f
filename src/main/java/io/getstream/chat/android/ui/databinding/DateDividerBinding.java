/*
 * Binds the date divider item, a FrameLayout root holding one date label. inflate builds the view
 * and calls bind, which requires the label to be present.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class DateDividerBinding implements ViewBinding {

    /** The root view. */
    private final FrameLayout rootView;

    public final TextView dateLabel;

    private DateDividerBinding(
            FrameLayout rootView,
            TextView dateLabel
    ) {
        this.rootView = rootView;
        this.dateLabel = dateLabel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DateDividerBinding bind(View rootView) {
        int id;
        // With a single lookup, a break can only leave R.id.dateLabel in id, so that is the only
        // name the error can report.
        missingId: {
            id = R.id.dateLabel;
            TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            return new DateDividerBinding((FrameLayout) rootView, dateLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DateDividerBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated without attaching so the returned view is the item root itself. It is added to
        // parent only when attachToParent is true, which requires parent to be non-null.
        final View root = inflater.inflate(R.layout.stream_ui_item_date_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DateDividerBinding.bind(root);
    }
}
