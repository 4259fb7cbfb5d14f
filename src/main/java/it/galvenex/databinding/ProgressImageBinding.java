/*
 * Abstract data-binding base for a layout with an image, a progress bar and a text. It holds those
 * three views and one variable field, and passes the binding component, root and local field count
 * on to ViewDataBinding.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  /**
   * A boxed Boolean, so it stays null until a value is set.
   */
  protected Boolean mPending;

  protected ProgressImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar progressBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.textView = textView;
  }
}
