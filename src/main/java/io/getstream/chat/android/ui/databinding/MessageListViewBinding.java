/*
 * Binds the message list's views into typed fields: a RecyclerView, loading and empty-state
 * containers with their default views, a blur layer, a message options area and a scroll-to-bottom
 * button. Unlike the item bindings, this layout is inflated straight into a caller-supplied
 * parent, and that parent becomes the binding's root. inflate therefore requires a non-null
 * parent, attaches the layout's views to it, and calls bind on that parent, which then resolves
 * nine children by id. Because bind never casts the root, any View can serve as it, so getRoot is
 * typed as View.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.internal.ScrollButtonView;

public final class MessageListViewBinding implements ViewBinding {
  /**
   * Holds whatever View bind received; when called from inflate, that is the parent the layout was
   * inflated into, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout blurLayer;

  @NonNull
  public final RecyclerView chatMessagesRV;

  @NonNull
  public final TextView defaultEmptyStateView;

  @NonNull
  public final ProgressBar defaultLoadingView;

  @NonNull
  public final FrameLayout emptyStateViewContainer;

  @NonNull
  public final FrameLayout loadingViewContainer;

  @NonNull
  public final FrameLayout messageOptionsContainer;

  @NonNull
  public final ScrollView messageOptionsScroll;

  @NonNull
  public final ScrollButtonView scrollToBottomButton;

  private MessageListViewBinding(@NonNull View rootView, @NonNull FrameLayout blurLayer,
      @NonNull RecyclerView chatMessagesRV, @NonNull TextView defaultEmptyStateView,
      @NonNull ProgressBar defaultLoadingView, @NonNull FrameLayout emptyStateViewContainer,
      @NonNull FrameLayout loadingViewContainer,
      @NonNull FrameLayout messageOptionsContainer, @NonNull ScrollView messageOptionsScroll,
      @NonNull ScrollButtonView scrollToBottomButton) {
    this.rootView = rootView;
    this.blurLayer = blurLayer;
    this.chatMessagesRV = chatMessagesRV;
    this.defaultEmptyStateView = defaultEmptyStateView;
    this.defaultLoadingView = defaultLoadingView;
    this.emptyStateViewContainer = emptyStateViewContainer;
    this.loadingViewContainer = loadingViewContainer;
    this.messageOptionsContainer = messageOptionsContainer;
    this.messageOptionsScroll = messageOptionsScroll;
    this.scrollToBottomButton = scrollToBottomButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: the layout's views always join parent, so this method cannot
   * produce a detached hierarchy.
   */
  @NonNull
  public static MessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is "parent", before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become descendants of
    // parent; its return value is not used, and parent is bound instead.
    inflater.inflate(R.layout.stream_ui_message_list_view, parent);
    return bind(parent);
  }

  /**
   * rootView is searched, not cast, so it only needs to contain the nine ids; when called from
   * inflate, the lookups cover parent's whole subtree, including any children it already held.
   */
  @NonNull
  public static MessageListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurLayer;
      FrameLayout blurLayer = ViewBindings.findChildViewById(rootView, id);
      if (blurLayer == null) {
        break missingId;
      }

      id = R.id.chatMessagesRV;
      RecyclerView chatMessagesRV = ViewBindings.findChildViewById(rootView, id);
      if (chatMessagesRV == null) {
        break missingId;
      }

      id = R.id.defaultEmptyStateView;
      TextView defaultEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (defaultEmptyStateView == null) {
        break missingId;
      }

      id = R.id.defaultLoadingView;
      ProgressBar defaultLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (defaultLoadingView == null) {
        break missingId;
      }

      id = R.id.emptyStateViewContainer;
      FrameLayout emptyStateViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewContainer == null) {
        break missingId;
      }

      id = R.id.loadingViewContainer;
      FrameLayout loadingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewContainer == null) {
        break missingId;
      }

      id = R.id.messageOptionsContainer;
      FrameLayout messageOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionsContainer == null) {
        break missingId;
      }

      id = R.id.messageOptionsScroll;
      ScrollView messageOptionsScroll = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionsScroll == null) {
        break missingId;
      }

      id = R.id.scrollToBottomButton;
      ScrollButtonView scrollToBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottomButton == null) {
        break missingId;
      }

      return new MessageListViewBinding(rootView, blurLayer, chatMessagesRV, defaultEmptyStateView,
          defaultLoadingView, emptyStateViewContainer, loadingViewContainer, messageOptionsContainer,
          messageOptionsScroll, scrollToBottomButton);
    }
    // Reached only when a view is missing; for example, if scrollToBottomButton is absent, the
    // exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
