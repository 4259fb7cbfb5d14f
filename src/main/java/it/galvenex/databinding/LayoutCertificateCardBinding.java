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
 * Typed references for the certificate card layout, which holds a front and a back face, a detail
 * list and a footer. Every field is non-null after bind.
 */
public final class LayoutCertificateCardBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView backLogo;

    public final TextView backToFront;

    public final FrameLayout cardBack;

    public final FrameLayout cardFront;

    /**
     * A child CardView, distinct from the ConstraintLayout root.
     */
    public final CardView cardView;

    public final RecyclerView certificateDetailRv;

    /**
     * A child ConstraintLayout, not the root.
     */
    public final ConstraintLayout footer;

    public final TextView learnMore;

    public final ImageView logo;

    public final ImageView plusIcon;

    public final TextView productCode;

    public final ImageView productImage;

    public final TextView productName;

    public final TextView share;

    private LayoutCertificateCardBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, FrameLayout frameLayout, FrameLayout frameLayout2, CardView cardView, RecyclerView recyclerView, ConstraintLayout constraintLayout2, TextView textView2, ImageView imageView2, ImageView imageView3, TextView textView3, ImageView imageView4, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.backLogo = imageView;
        this.backToFront = textView;
        this.cardBack = frameLayout;
        this.cardFront = frameLayout2;
        this.cardView = cardView;
        this.certificateDetailRv = recyclerView;
        this.footer = constraintLayout2;
        this.learnMore = textView2;
        this.logo = imageView2;
        this.plusIcon = imageView3;
        this.productCode = textView3;
        this.productImage = imageView4;
        this.productName = textView4;
        this.share = textView5;
    }

    /**
     * Fourteen lookups in a fixed order, each nested inside the previous success. id tracks the
     * one being tried so the message names the first missing view. Reordering them changes only
     * which view is reported when several are missing.
     */
    public static LayoutCertificateCardBinding bind(View view) {
        int id = R.id.backLogo;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.backToFront;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.cardBack;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.cardFront;
                    FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, id);
                    if (frameLayout2 != null) {
                        id = R.id.cardView;
                        CardView cardView = ViewBindings.findChildViewById(view, id);
                        if (cardView != null) {
                            id = R.id.certificateDetailRV;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.footer;
                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                                if (constraintLayout != null) {
                                    id = R.id.learnMore;
                                    TextView textView2 = ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.logo;
                                        ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                                        if (imageView2 != null) {
                                            id = R.id.plusIcon;
                                            ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                                            if (imageView3 != null) {
                                                id = R.id.productCode;
                                                TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                if (textView3 != null) {
                                                    id = R.id.productImage;
                                                    ImageView imageView4 = ViewBindings.findChildViewById(view, id);
                                                    if (imageView4 != null) {
                                                        id = R.id.productName;
                                                        TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            id = R.id.share;
                                                            TextView textView5 = ViewBindings.findChildViewById(view, id);
                                                            if (textView5 != null) {
                                                                // The root is cast only here, after every child was
                                                                // found. A root that is not a ConstraintLayout gives
                                                                // ClassCastException.
                                                                return new LayoutCertificateCardBinding((ConstraintLayout) view, imageView, textView, frameLayout, frameLayout2, cardView, recyclerView, constraintLayout, textView2, imageView2, imageView3, textView3, imageView4, textView4, textView5);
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
        // Reached only when some lookup returned null. The message carries the resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached so the parent still provides layout params, then adds the view only if
     * attachToParent is true. With a null viewGroup that flag must be false.
     */
    public static LayoutCertificateCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_certificate_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
