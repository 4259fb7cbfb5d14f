/*
 * Declares typed view references and a loading variable for a data-bound loading section. The
 * class is abstract, so a concrete subclass must implement setLoading. The superclass constructor
 * receives the binding component, root and local field count.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.galvenex.sl.views.imageview.CircleImageView;

public abstract class LoadingSectionBinding extends ViewDataBinding {
  /**
   * Backing value for the loading variable; it is protected so the subclass implementing
   * setLoading can store and read it.
   */
  protected boolean loading;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button button;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleView;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding unchanged, then
   * stores the six view references without checking any of them.
   */
  protected LoadingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Button button, CircleImageView avatarImage, TextView titleView,
      ConstraintLayout contentLayout, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.button = button;
    this.avatarImage = avatarImage;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
  }

  public abstract void setLoading(boolean loading);

}
