/*
 * Binds chat_attachment_dialog_layout, a LinearLayout root holding a RecyclerView menu, a
 * LinearLayout named cancel and an SlButton. inflate builds the tree and calls bind. bind resolves
 * the three children in declared order. The first absent child stops the lookups, and its id is
 * named in a NullPointerException.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class ChatAttachmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetMenu;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final SlButton cancelBottomSheetButton;

  private ChatAttachmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomSheetMenu, @NonNull LinearLayout cancel,
      @NonNull SlButton cancelBottomSheetButton) {
    this.rootView = rootView;
    this.bottomSheetMenu = bottomSheetMenu;
    this.cancel = cancel;
    this.cancelBottomSheetButton = cancelBottomSheetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is this layout's root while the parent still provides
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_attachment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAttachmentDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_sheet_menu;
      // findChildViewById returns the first match in tree order below the root. If an id appears
      // twice in the layout, whichever child comes first is bound.
      RecyclerView bottomSheetMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMenu == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_bottom_sheet_button;
      // The generic result is cast to SlButton at the assignment. A view with this id but of
      // another type throws ClassCastException rather than the missing-id message.
      SlButton cancelBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBottomSheetButton == null) {
        break missingId;
      }

      return new ChatAttachmentDialogBinding((LinearLayout) rootView, bottomSheetMenu, cancel,
          cancelBottomSheetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
