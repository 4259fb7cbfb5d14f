/*
 * Wraps a layout whose root is a single TextView: inflate builds it and passes the root to bind,
 * which checks it for null and casts it, so textView and getRoot return the same object.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import it.galvenex.R;

public final class SustainabilityTextItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textView;

  private SustainabilityTextItemBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SustainabilityTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sustainability_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SustainabilityTextItemBinding bind(View rootView) {
    if (rootView == null) {
      // A null root throws here with the message rootView; a root that is not a TextView fails the
      // cast below with ClassCastException.
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new SustainabilityTextItemBinding((TextView) rootView, textView);
  }
}
