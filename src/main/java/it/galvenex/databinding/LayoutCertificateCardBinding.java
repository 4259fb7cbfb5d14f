/*
 * Wraps a certificate card layout whose views include front and back frames, a card view, a detail
 * list, product fields, a footer and actions. bind checks fourteen children in a fixed order and
 * keeps the root as a ConstraintLayout. inflate inflates layout_certificate_card and hands the
 * result to bind. The binding only holds references; showing or hiding either frame is left to
 * callers.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Each field is checked for null in bind before construction, so a built instance never holds a
 * null view.
 */
public final class LayoutCertificateCardBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView backLogo;

    public final TextView backToFront;

    /**
     * cardBack and cardFront are both FrameLayout fields set from separate IDs. The binding itself
     * does nothing to switch between them.
     */
    public final FrameLayout cardBack;

    public final FrameLayout cardFront;

    public final CardView cardView;

    /**
     * The field is spelled certificateDetailRv, but bind finds it through the ID
     * certificateDetailRV. Renaming one does not rename the other.
     */
    public final RecyclerView certificateDetailRv;

    public final ConstraintLayout footer;

    public final TextView learnMore;

    public final ImageView logo;

    public final ImageView plusIcon;

    public final TextView productCode;

    public final ImageView productImage;

    public final TextView productName;

    public final TextView share;

    private LayoutCertificateCardBinding(ConstraintLayout rootView, ImageView backLogo, TextView backToFront, FrameLayout cardBack, FrameLayout cardFront, CardView cardView, RecyclerView certificateDetailRv, ConstraintLayout footer, TextView learnMore, ImageView logo, ImageView plusIcon, TextView productCode, ImageView productImage, TextView productName, TextView share) {
        this.rootView = rootView;
        this.backLogo = backLogo;
        this.backToFront = backToFront;
        this.cardBack = cardBack;
        this.cardFront = cardFront;
        this.cardView = cardView;
        this.certificateDetailRv = certificateDetailRv;
        this.footer = footer;
        this.learnMore = learnMore;
        this.logo = logo;
        this.plusIcon = plusIcon;
        this.productCode = productCode;
        this.productImage = productImage;
        this.productName = productName;
        this.share = share;
    }

    /**
     * Looks up backLogo first and share last. A failure ends the chain at once, so later children
     * are not searched.
     */
    public static LayoutCertificateCardBinding bind(View view) {
        // id always holds the ID of the lookup in progress, which is what the exception reports.
        int id = R.id.backLogo;
        ImageView backLogo = ViewBindings.findChildViewById(view, id);
        if (backLogo != null) {
            id = R.id.backToFront;
            TextView backToFront = ViewBindings.findChildViewById(view, id);
            if (backToFront != null) {
                id = R.id.cardBack;
                FrameLayout cardBack = ViewBindings.findChildViewById(view, id);
                if (cardBack != null) {
                    id = R.id.cardFront;
                    FrameLayout cardFront = ViewBindings.findChildViewById(view, id);
                    if (cardFront != null) {
                        id = R.id.cardView;
                        CardView cardView = ViewBindings.findChildViewById(view, id);
                        if (cardView != null) {
                            // The ID ends in capital RV. A layout whose ID is spelled differently
                            // would fail here with certificateDetailRV named in the message.
                            id = R.id.certificateDetailRV;
                            RecyclerView certificateDetailRv = ViewBindings.findChildViewById(view, id);
                            if (certificateDetailRv != null) {
                                id = R.id.footer;
                                ConstraintLayout footer = ViewBindings.findChildViewById(view, id);
                                if (footer != null) {
                                    id = R.id.learnMore;
                                    TextView learnMore = ViewBindings.findChildViewById(view, id);
                                    if (learnMore != null) {
                                        id = R.id.logo;
                                        ImageView logo = ViewBindings.findChildViewById(view, id);
                                        if (logo != null) {
                                            id = R.id.plusIcon;
                                            ImageView plusIcon = ViewBindings.findChildViewById(view, id);
                                            if (plusIcon != null) {
                                                id = R.id.productCode;
                                                TextView productCode = ViewBindings.findChildViewById(view, id);
                                                if (productCode != null) {
                                                    id = R.id.productImage;
                                                    ImageView productImage = ViewBindings.findChildViewById(view, id);
                                                    if (productImage != null) {
                                                        id = R.id.productName;
                                                        TextView productName = ViewBindings.findChildViewById(view, id);
                                                        if (productName != null) {
                                                            id = R.id.share;
                                                            TextView share = ViewBindings.findChildViewById(view, id);
                                                            if (share != null) {
                                                                // The root is cast only after all fourteen lookups
                                                                // succeed, so a missing child surfaces before a type
                                                                // mismatch of the root.
                                                                return new LayoutCertificateCardBinding((ConstraintLayout) view, backLogo, backToFront, cardBack, cardFront, cardView, certificateDetailRv, footer, learnMore, logo, plusIcon, productCode, productImage, productName, share);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with cardView absent the first four lookups pass, id holds cardView, and
        // that resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached so the parent can supply layout params, optionally attaches, then binds.
     */
    public static LayoutCertificateCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_certificate_card, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the root that bind cast to ConstraintLayout.
        return this.rootView;
    }
}
