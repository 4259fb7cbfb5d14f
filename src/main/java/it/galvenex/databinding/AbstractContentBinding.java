/*
 * Base class for a data-binding over a layout with a ConstraintLayout root, a Button and a
 * TextView. The constructor hands binding setup to ViewDataBinding and keeps the three views in
 * final fields for the binding's lifetime.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  protected boolean mVisible;

  protected AbstractContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button actionButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public abstract void setVisible(boolean visible);
}
