/*
 * Binds a layout whose root is itself a TextView, so getRoot and the text field return the same
 * view object.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import it.galvenex.R;

public final class SustainabilityNumberBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView text;

    private SustainabilityNumberBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static SustainabilityNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sustainability_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SustainabilityNumberBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView, and a root that is
        // not a TextView throws ClassCastException at the cast below. No child lookup is made,
        // because the root is the only bound view.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new SustainabilityNumberBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
