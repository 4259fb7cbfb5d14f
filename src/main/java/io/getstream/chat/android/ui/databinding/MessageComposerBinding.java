/*
 * Binds the message composer frame: a separator and seven FrameLayout slots found under the root.
 * inflate adds the layout into a parent the caller must supply and binds that parent, so the
 * caller's view becomes the root. bind finds all eight ids in order and throws a
 * NullPointerException naming the first one that is missing. The fields are final, so to point at
 * different views a new binding must be made with bind.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class MessageComposerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final FrameLayout centerContent;

  @NonNull
  public final FrameLayout centerOverlapContent;

  @NonNull
  public final FrameLayout footerContent;

  @NonNull
  public final FrameLayout headerContent;

  @NonNull
  public final FrameLayout leadingContent;

  /**
   * The separator is typed as plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout trailingContent;

  private MessageComposerBinding(@NonNull View rootView, @NonNull FrameLayout centerContainer,
      @NonNull FrameLayout centerContent, @NonNull FrameLayout centerOverlapContent,
      @NonNull FrameLayout footerContent, @NonNull FrameLayout headerContent,
      @NonNull FrameLayout leadingContent, @NonNull View separator,
      @NonNull FrameLayout trailingContent) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.centerContent = centerContent;
    this.centerOverlapContent = centerOverlapContent;
    this.footerContent = footerContent;
    this.headerContent = headerContent;
    this.leadingContent = leadingContent;
    this.separator = separator;
    this.trailingContent = trailingContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", because the layout needs a
    // container to inflate into and that container is what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent.
    // Calling it twice on the same parent adds a second copy of the layout.
    inflater.inflate(R.layout.stream_ui_message_composer, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageComposerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a parent that has every id except footerContent passes the first three lookups,
    // fails on the fourth, and the exception names footerContent.
    missingId: {
      id = R.id.centerContainer;
      FrameLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.centerContent;
      FrameLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.centerOverlapContent;
      FrameLayout centerOverlapContent = ViewBindings.findChildViewById(rootView, id);
      if (centerOverlapContent == null) {
        break missingId;
      }

      id = R.id.footerContent;
      FrameLayout footerContent = ViewBindings.findChildViewById(rootView, id);
      if (footerContent == null) {
        break missingId;
      }

      id = R.id.headerContent;
      FrameLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.leadingContent;
      FrameLayout leadingContent = ViewBindings.findChildViewById(rootView, id);
      if (leadingContent == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.trailingContent;
      FrameLayout trailingContent = ViewBindings.findChildViewById(rootView, id);
      if (trailingContent == null) {
        break missingId;
      }

      // rootView is passed without a cast, which matches the View type of the field.
      return new MessageComposerBinding(rootView, centerContainer, centerContent,
          centerOverlapContent, footerContent, headerContent, leadingContent, separator,
          trailingContent);
    }
    // getResourceName resolves the id through rootView's own resources, so the name comes from the
    // package that defines that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
