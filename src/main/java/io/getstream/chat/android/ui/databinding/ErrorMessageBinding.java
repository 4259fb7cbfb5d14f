/*
 * Binds the error message item, whose whole layout is one TextView. bind needs no child lookup, so
 * the only check is for a null root.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class ErrorMessageBinding implements ViewBinding {

    /** The root view. */
    private final TextView rootView;

    public final TextView textView;

    private ErrorMessageBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ErrorMessageBinding bind(View rootView) {
        // Explicit check, because the cast below would accept null silently and produce a binding
        // with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the text view, so rootView and textView refer to the same object. A root of
        // any other type throws ClassCastException.
        TextView textView = (TextView) rootView;
        return new ErrorMessageBinding(textView, textView);
    }

    public static ErrorMessageBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.stream_ui_item_error_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ErrorMessageBinding.bind(root);
    }
}
