/*
 * Binds the fragment_tenth_life_read_only_certificate layout and gives typed access to a card with
 * front and back frames, a blur view, a detail list, a close button, a footer, and product text
 * and images. inflate creates the tree and passes it to bind. bind looks up thirteen children in a
 * fixed order and builds the holder only when every one is found; otherwise it throws and names
 * the first missing one. The root must be a ConstraintLayout, because bind casts to it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;

public final class FragmentTenthLifeReadOnlyCertificateBinding implements ViewBinding {
  /**
   * Returned through getRoot with the layout's root type, so callers get a ConstraintLayout
   * without a cast.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. The constructor is reached
   * only after bind has found each view, so none of these fields is null on a returned instance.
   */
  @NonNull
  public final ImageView backLogo;

  @NonNull
  public final TextView backToFront;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout cardBack;

  @NonNull
  public final FrameLayout cardFront;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView certificateDetailRV;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  private FragmentTenthLifeReadOnlyCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backLogo, @NonNull TextView backToFront, @NonNull BlurView blurView,
      @NonNull FrameLayout cardBack, @NonNull FrameLayout cardFront, @NonNull CardView cardView,
      @NonNull RecyclerView certificateDetailRV, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout footer, @NonNull TextView learnMore, @NonNull ImageView logo,
      @NonNull ImageView productImage, @NonNull TextView productName) {
    this.rootView = rootView;
    this.backLogo = backLogo;
    this.backToFront = backToFront;
    this.blurView = blurView;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.cardView = cardView;
    this.certificateDetailRV = certificateDetailRV;
    this.closeButton = closeButton;
    this.footer = footer;
    this.learnMore = learnMore;
    this.logo = logo;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTenthLifeReadOnlyCertificateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never attaches here. Attachment happens only
    // through the addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_tenth_life_read_only_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTenthLifeReadOnlyCertificateBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can read the value. Each step
    // overwrites id before its lookup. For example, if cardView is absent, backLogo through
    // cardFront succeed, id is left as R.id.cardView, and the message names that entry.
    int id;
    missingId: {
      id = R.id.backLogo;
      ImageView backLogo = ViewBindings.findChildViewById(rootView, id);
      if (backLogo == null) {
        break missingId;
      }

      id = R.id.backToFront;
      TextView backToFront = ViewBindings.findChildViewById(rootView, id);
      if (backToFront == null) {
        break missingId;
      }

      id = R.id.blurView;
      // findChildViewById is generic, so the type check happens at this assignment. A view of
      // another class under blurView throws ClassCastException here rather than returning null.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cardBack;
      FrameLayout cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.cardFront;
      FrameLayout cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.certificateDetailRV;
      RecyclerView certificateDetailRV = ViewBindings.findChildViewById(rootView, id);
      if (certificateDetailRV == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. Argument order must follow the
      // constructor's parameters, because several share a type and a swap would still compile.
      return new FragmentTenthLifeReadOnlyCertificateBinding((ConstraintLayout) rootView, backLogo,
          backToFront, blurView, cardBack, cardFront, cardView, certificateDetailRV, closeButton,
          footer, learnMore, logo, productImage, productName);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
