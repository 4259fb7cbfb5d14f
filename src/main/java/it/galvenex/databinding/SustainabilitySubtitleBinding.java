/*
 * Binds a layout whose root is itself a single TextView, so bind does no child lookups and has no
 * missing-id error path.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.galvenex.R;

public final class SustainabilitySubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root, not a child of it.
   */
  @NonNull
  public final TextView subtitleText;

  private SustainabilitySubtitleBinding(@NonNull TextView rootView,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SustainabilitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sustainability_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SustainabilitySubtitleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check throws with the
    // message "rootView" when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView subtitleText = (TextView) rootView;

    return new SustainabilitySubtitleBinding((TextView) rootView, subtitleText);
  }
}
