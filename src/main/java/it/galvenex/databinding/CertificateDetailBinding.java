/*
 * Binds the certificate detail fragment layout to sixteen typed child views plus its
 * ConstraintLayout root. inflate creates the tree and hands the root to bind. bind looks up every
 * required id in a fixed order and stops at the first one absent, then throws an exception naming
 * it. The resulting holder is immutable, so callers rebind a new tree rather than refresh fields.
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
import it.galvenex.sl.views.buttons.SlButton;

public final class CertificateDetailBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ImageView backLogo;

  public final TextView backToFront;

  public final BlurView blurView;

  public final FrameLayout cardBack;

  public final FrameLayout cardFront;

  public final CardView cardView;

  /**
   * Filled from R.id.certificateDetailRV, an id whose name differs from this field's. Renaming
   * either side must keep the lookup in bind consistent.
   */
  @NonNull
  public final RecyclerView certificateDetailRecycler;

  public final ImageButton closeButton;

  public final ConstraintLayout footer;

  public final TextView learnMore;

  public final SlButton loginButton;

  public final ImageView logo;

  public final TextView productCode;

  public final ImageView productImage;

  public final TextView productName;

  public final TextView share;

  private CertificateDetailBinding(ConstraintLayout rootView, ImageView backLogo,
      TextView backToFront, BlurView blurView, FrameLayout cardBack, FrameLayout cardFront,
      CardView cardView, RecyclerView certificateDetailRecycler, ImageButton closeButton,
      ConstraintLayout footer, TextView learnMore, SlButton loginButton, ImageView logo,
      TextView productCode, ImageView productImage, TextView productName, TextView share) {
    this.rootView = rootView;
    this.backLogo = backLogo;
    this.backToFront = backToFront;
    this.blurView = blurView;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.cardView = cardView;
    this.certificateDetailRecycler = certificateDetailRecycler;
    this.closeButton = closeButton;
    this.footer = footer;
    this.learnMore = learnMore;
    this.loginButton = loginButton;
    this.logo = logo;
    this.productCode = productCode;
    this.productImage = productImage;
    this.productName = productName;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent's layout params apply without adding the view
    // twice. The optional addView that follows dereferences parent, so attachToParent true
    // requires one.
    View root = inflater.inflate(R.layout.fragment_tenth_life_certificate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit: every null check breaks out to the same
    // throw. id is reassigned before each lookup, so it always names the view that failed.
    missingId: {
      id = R.id.backLogo;
      // findChildViewById searches below rootView, not rootView itself. Its generic return is cast
      // at this assignment, so a view of another class under this id throws ClassCastException
      // instead of breaking.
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

      // Ids are checked in this listed order. If both closeButton and share were absent, the
      // exception would name only closeButton, and share would never be searched.
      id = R.id.certificateDetailRV;
      RecyclerView certificateDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (certificateDetailRecycler == null) {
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

      id = R.id.loginButton;
      SlButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.productCode;
      TextView productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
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

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every public field of the new
      // holder is set. The root cast fails if the layout's top element is not a ConstraintLayout.
      return new CertificateDetailBinding((ConstraintLayout) rootView, backLogo, backToFront,
          blurView, cardBack, cardFront, cardView, certificateDetailRecycler, closeButton, footer,
          learnMore, loginButton, logo, productCode, productImage, productName, share);
    }
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // that catch it by type should expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
