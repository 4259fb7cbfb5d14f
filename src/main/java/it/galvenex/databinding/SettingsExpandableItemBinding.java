/*
 * Binds the views of the layout_settings_language_item layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up four child views by id and passes them to
 * the private constructor. If any of them is absent, bind throws instead, naming the id of the
 * first view it could not find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SettingsExpandableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView languages;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has checked
   * to be non-null.
   */
  private SettingsExpandableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardImage, @NonNull TextView languageItemSelectedText,
      @NonNull TextView languageItemTitle, @NonNull RecyclerView languages) {
    this.rootView = rootView;
    this.forwardImage = forwardImage;
    this.selectedText = languageItemSelectedText;
    this.title = languageItemTitle;
    this.languages = languages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build layout params
    // suited to the parent without adding the view yet. The addView below then attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.layout_settings_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsExpandableItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // The labeled block runs the lookups in a fixed order, and any break skips the return and
    // falls through to the throw. For example, if forward_image is found but the selected text is
    // absent, id is left at language_item_selected_text.
    missingId: {
      id = R.id.forward_image;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.language_item_selected_text;
      TextView languageItemSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (languageItemSelectedText == null) {
        break missingId;
      }

      id = R.id.language_item_title;
      TextView languageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageItemTitle == null) {
        break missingId;
      }

      id = R.id.languages;
      RecyclerView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException rather
      // than the exception below.
      return new SettingsExpandableItemBinding((ConstraintLayout) rootView, forwardImage,
          languageItemSelectedText, languageItemTitle, languages);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
