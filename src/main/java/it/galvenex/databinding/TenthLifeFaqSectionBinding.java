/*
 * Binds an FAQ section layout made of a question, an answer and an expand icon. inflate builds the
 * section unattached, optionally adds it to parent, and hands it to bind. bind looks up the icon,
 * answer and question by ID in that order and throws with the name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TenthLifeFaqSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the expandContentIcon ID; only the reference is held, with no toggle logic here.
   */
  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView faqAnswer;

  @NonNull
  public final TextView faqQuestion;

  private TenthLifeFaqSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandIcon, @NonNull TextView faqAnswer, @NonNull TextView faqQuestion) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.faqAnswer = faqAnswer;
    this.faqQuestion = faqQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenthLifeFaqSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tenth_life_faq_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenthLifeFaqSectionBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the texts, so a section lacking both icon and answer reports
    // expandContentIcon.
    missingId: {
      id = R.id.expandContentIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.tenthLifeFaqAnswer;
      TextView faqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer == null) {
        break missingId;
      }

      id = R.id.tenthLifeFaqQuestion;
      TextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion == null) {
        break missingId;
      }

      // The argument order icon, answer, question must match the private constructor; the root
      // cast needs a ConstraintLayout.
      return new TenthLifeFaqSectionBinding((ConstraintLayout) rootView, expandIcon, faqAnswer,
          faqQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
