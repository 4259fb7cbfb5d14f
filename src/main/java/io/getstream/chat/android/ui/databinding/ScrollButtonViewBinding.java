/*
 * Binds the scroll button layout, a floating action button with an unread-count text, directly
 * into a container the caller supplies. Unlike a detached inflate, inflateInto adds the inflated
 * views to parent and then binds parent itself.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.getstream.chat.android.ui.R;

public final class ScrollButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton scrollActionButton;

  @NonNull
  public final TextView unreadCountTextView;

  private ScrollButtonViewBinding(@NonNull View rootView,
      @NonNull FloatingActionButton scrollActionButton, @NonNull TextView unreadCountTextView) {
    this.rootView = rootView;
    this.scrollActionButton = scrollActionButton;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonViewBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null here, because the inflated views are always attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the result to parent because parent is non-null.
    inflater.inflate(R.layout.stream_ui_scroll_button_view, parent);
    // Lookups search all of parent's children, including views parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static ScrollButtonViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The button is checked first; if both children are missing, the error names
      // scrollActionButton.
      id = R.id.scrollActionButton;
      FloatingActionButton scrollActionButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollActionButton == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      TextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      return new ScrollButtonViewBinding(rootView, scrollActionButton, unreadCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
