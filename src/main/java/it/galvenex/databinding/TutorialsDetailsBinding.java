/*
 * Binds the tutorial details screen, whose root is a BlurView that is also exposed as the blurView
 * field. Three children are looked up by ID, together with one included toolbar that gets its own
 * binding. bind throws on the first missing ID and names it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;

/**
 * Binding per il layout fragment_tutorials_details.
 */
public final class TutorialsDetailsBinding implements ViewBinding {
  /**
   * Typed as BlurView, so the layout's root must be one; bind casts it.
   */
  private final BlurView rootView;

  public final BlurView blurView;

  public final ConstraintLayout settingsContainer;

  public final ToolbarSkipBinding toolbar;

  public final TextView tutorialsDescription;

  public final TextView tutorialsTitle;

  private TutorialsDetailsBinding(
      BlurView rootView,
      BlurView blurView,
      ConstraintLayout settingsContainer,
      ToolbarSkipBinding toolbar,
      TextView tutorialsDescription,
      TextView tutorialsTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.settingsContainer = settingsContainer;
    this.toolbar = toolbar;
    this.tutorialsDescription = tutorialsDescription;
    this.tutorialsTitle = tutorialsTitle;
  }

  @Override
  public BlurView getRoot() {
    return rootView;
  }

  public static TutorialsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorials_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TutorialsDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException and never
      // reaches the missing-ID message.
      BlurView blurView = (BlurView) rootView;

      id = R.id.settings_container;
      ConstraintLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is exposed only through its nested binding.
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      id = R.id.tutorials_description;
      TextView tutorialsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tutorialsDescription == null) {
        break missingId;
      }

      id = R.id.tutorials_title;
      TextView tutorialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the same root object fills both the rootView
      // and blurView fields.
      return new TutorialsDetailsBinding((BlurView) rootView, blurView, settingsContainer,
          binding_toolbar, tutorialsDescription, tutorialsTitle);
    }
    // Converts the failing ID to its resource name, for example one ending in
    // ":id/tutorials_title" when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
