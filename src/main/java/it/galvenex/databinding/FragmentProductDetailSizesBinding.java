/*
 * Holds typed references to the views of the product detail sizes layout, whose root is a
 * BlurView. Callers reach the two YSLWheelPicker selectors, their titles and highlight views, the
 * shop, close and chat buttons and the guide text without repeated lookups. inflate builds the
 * view tree and hands it to bind. bind is the only way to get an instance, because the constructor
 * is private. bind resolves every child by id and either returns a binding with every field set or
 * throws, so a returned binding never holds a null field.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.wheelpicker.YSLWheelPicker;

public final class FragmentProductDetailSizesBinding implements ViewBinding {
    /**
     * root and blurView always refer to the same BlurView, because bind passes the root view for
     * both; root backs getRoot, while blurView is the public handle.
     */
    private final BlurView root;
    public final BlurView blurView;
    public final ImageButton chatFloatingButton;
    public final ConstraintLayout container;
    public final AppCompatImageButton closeButton;
    public final YSLWheelPicker firstSelector;
    public final TextView guideTextView;
    public final Guideline guideline;
    public final YSLWheelPicker secondSelector;
    public final View separator;
    public final SlButton shopButton;
    public final TextView sizeOneTitleText;
    public final TextView sizeSelectText;
    public final TextView sizeTwoTitleText;
    public final View wheelSelectedOne;
    public final View wheelSelectedTwo;

    /**
     * Parameter order differs from field order (sizeTwoTitleText comes before sizeSelectText,
     * guideline is last), so a call must follow this signature. Swapping two TextView arguments
     * would still compile and silently bind the wrong views.
     */
    private FragmentProductDetailSizesBinding(final BlurView root, final BlurView blurView,
            final ImageButton chatFloatingButton, final ConstraintLayout container,
            final AppCompatImageButton closeButton, final YSLWheelPicker firstSelector,
            final TextView guideTextView, final YSLWheelPicker secondSelector,
            final View separator, final SlButton shopButton, final TextView sizeOneTitleText,
            final TextView sizeTwoTitleText, final TextView sizeSelectText,
            final View wheelSelectedOne, final View wheelSelectedTwo,
            final Guideline guideline) {
        this.root = root;
        this.blurView = blurView;
        this.chatFloatingButton = chatFloatingButton;
        this.container = container;
        this.closeButton = closeButton;
        this.firstSelector = firstSelector;
        this.guideTextView = guideTextView;
        this.secondSelector = secondSelector;
        this.separator = separator;
        this.shopButton = shopButton;
        this.sizeOneTitleText = sizeOneTitleText;
        this.sizeTwoTitleText = sizeTwoTitleText;
        this.sizeSelectText = sizeSelectText;
        this.wheelSelectedOne = wheelSelectedOne;
        this.wheelSelectedTwo = wheelSelectedTwo;
        this.guideline = guideline;
    }

    @Override
    public BlurView getRoot() {
        return this.root;
    }

    public static FragmentProductDetailSizesBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so parent only supplies layout
        // parameters; the addView below does the attach. When attachToParent is true, parent must
        // be non-null or addView throws.
        final View root = inflater.inflate(R.layout.fragment_product_detail_sizes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProductDetailSizesBinding bind(final View rootView) {
        // id always holds the last id tried, so after a failed lookup it names exactly the view
        // that was missing.
        int id;
        // The cast runs before any child lookup, so a root that is not a BlurView fails with
        // ClassCastException rather than with the missing-view error.
        final BlurView blurView = (BlurView) rootView;
        // Left early when a required child view is missing
        missingView: {
            // Each lookup searches beneath rootView and yields null when no view carries the id;
            // the first null breaks out to the throw below and skips the remaining lookups.
            id = R.id.chat_floating_button;
            final ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
            if (chatFloatingButton == null) {
                break missingView;
            }
            id = R.id.container;
            final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingView;
            }
            id = R.id.fragment_product_detail_sizes_close_button;
            final AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingView;
            }
            id = R.id.fragment_product_detail_sizes_first_selector;
            final YSLWheelPicker firstSelector = ViewBindings.findChildViewById(rootView, id);
            if (firstSelector == null) {
                break missingView;
            }
            id = R.id.fragment_product_detail_sizes_guide_tv;
            final TextView guideTextView = ViewBindings.findChildViewById(rootView, id);
            if (guideTextView == null) {
                break missingView;
            }
            id = R.id.fragment_product_detail_sizes_second_selector;
            final YSLWheelPicker secondSelector = ViewBindings.findChildViewById(rootView, id);
            if (secondSelector == null) {
                break missingView;
            }
            id = R.id.fragment_product_detail_sizes_separator;
            final View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingView;
            }
            id = R.id.fragmentProductDetailSizesShopButton;
            final SlButton shopButton = ViewBindings.findChildViewById(rootView, id);
            if (shopButton == null) {
                break missingView;
            }
            id = R.id.fragment_product_detail_sizes_size_1_title_tv;
            final TextView sizeOneTitleText = ViewBindings.findChildViewById(rootView, id);
            if (sizeOneTitleText == null) {
                break missingView;
            }
            id = R.id.fragment_product_detail_sizes_size_2_title_tv;
            final TextView sizeTwoTitleText = ViewBindings.findChildViewById(rootView, id);
            if (sizeTwoTitleText == null) {
                break missingView;
            }
            id = R.id.fragment_product_detail_sizes_size_select_tv;
            final TextView sizeSelectText = ViewBindings.findChildViewById(rootView, id);
            // From here the checks nest instead of breaking, but the effect is the same: any null
            // falls out of the labeled block and into the throw.
            if (sizeSelectText != null) {
                id = R.id.fragment_product_detail_sizes_wheel_selected1;
                final View wheelSelectedOne = ViewBindings.findChildViewById(rootView, id);
                if (wheelSelectedOne != null) {
                    id = R.id.fragment_product_detail_sizes_wheel_selected2;
                    final View wheelSelectedTwo = ViewBindings.findChildViewById(rootView, id);
                    if (wheelSelectedTwo != null) {
                        id = R.id.guideline;
                        final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                        if (guideline != null) {
                            // Reached only when all fourteen child lookups succeeded; the root is
                            // passed twice to fill both root and blurView.
                            return new FragmentProductDetailSizesBinding(blurView, blurView, chatFloatingButton,
                                    container, closeButton, firstSelector, guideTextView, secondSelector, separator,
                                    shopButton, sizeOneTitleText, sizeTwoTitleText, sizeSelectText, wheelSelectedOne,
                                    wheelSelectedTwo, guideline);
                        }
                    }
                }
            }
        }
        // Example: if the second selector is absent, id still equals
        // R.id.fragment_product_detail_sizes_second_selector, so the message ends with that
        // resource's package-qualified name. The NullPointerException is raised here, at bind
        // time, rather than at a later use of a null field.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
