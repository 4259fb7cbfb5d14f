/*
 * Draws a row or column of small indicator views inside a LinearLayout and animates the selection
 * as it moves between them. Styling is read once in the constructor: readAttributes fills an
 * IndicatorAttributes, and applyAttributes resolves the sizes, backgrounds, orientation, gravity
 * and four animators. A caller first uses showIndicators to append one child per item, so each
 * child index equals its item position. It then calls updateSelection when the selection moves and
 * stores selectedPosition itself afterwards, because updateSelection only reads that field.
 */
package it.galvenex.sl.views.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import it.galvenex.R;

/**
 * Base layout that adds one indicator view per item and animates the selected and
 * unselected indicators.
 */
abstract class BaseIndicatorLayout extends LinearLayout {

    /**
     * Marks that nothing is selected; updateSelection skips the deselect step while
     * selectedPosition is negative.
     */
    static final int NO_POSITION = -1;

    /**
     * Plays an animator backwards: input 0 maps to 1 and 1 maps to 0, so 0.25 gives 0.75; Math.abs
     * keeps the output non-negative if the input goes past 1.
     */
    static class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }
    }

    /**
     * Index of the highlighted child, or NO_POSITION; updateSelection reads it to find the
     * indicator to deselect but never writes it.
     */
    int selectedPosition = NO_POSITION;

    // Selected background and unselected background are loaded from
    // attributes.
    int selectedBackgroundResId;
    int unselectedBackgroundResId;

    /**
     * Pixel sizes that stay -1 only until applyAttributes replaces each negative value with a 5dp
     * default, so all three are non-negative once construction ends.
     */
    private int indicatorMargin = -1;
    private int indicatorWidth = -1;
    private int indicatorHeight = -1;

    /**
     * Each animator is reused for many indicators by retargeting it; the two initial ones get zero
     * duration so showIndicators sets a new indicator's look at once.
     */
    private Animator selectAnimator;
    private Animator deselectAnimator;
    private Animator initialSelectAnimator;
    private Animator initialDeselectAnimator;


    public BaseIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Runs before any indicator exists, so sizes, backgrounds and animators are ready when
        // showIndicators is first called.
        loadAttributes(context, attrs);
    }

    /**
     * Appends a new child with the given background at the resolved width and height, puts the
     * margin on both sides along the layout axis, then plays the animator on it. A running
     * animator is ended first, which jumps its previous target to the final values before it is
     * retargeted.
     */
    private void animateIndicator(int orientation, int resourceId, Animator animator) {
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        View indicator = new View(getContext());
        indicator.setBackgroundResource(resourceId);

        addView(indicator, indicatorWidth, indicatorHeight);
        final LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
        // HORIZONTAL spaces indicators left and right; any other value falls to top and bottom
        // margins.
        switch (orientation) {
            case HORIZONTAL:
                layoutParams.leftMargin = indicatorMargin;
                layoutParams.rightMargin = indicatorMargin;
                break;
            default:
                layoutParams.topMargin = indicatorMargin;
                layoutParams.bottomMargin = indicatorMargin;
                break;
        }
        indicator.setLayoutParams(layoutParams);

        animator.setTarget(indicator);
        animator.start();
    }

    /**
     * Each call inflates a new Animator, so the two unselected animators share no state; with no
     * unselected resource (id 0), the selected animator resource is reused and played through
     * ReverseInterpolator, so deselecting mirrors selecting.
     */
    private Animator loadUnselectedAnimator(IndicatorAttributes config) {
        Animator unselectedAnimator = null;
        if (config.unselectedAnimatorResId == 0) {
            unselectedAnimator = AnimatorInflater.loadAnimator(getContext(),
                    config.selectedAnimatorResId);
            unselectedAnimator.setInterpolator(new ReverseInterpolator());
        } else {
            unselectedAnimator = AnimatorInflater.loadAnimator(getContext(),
                    config.unselectedAnimatorResId);
        }

        return unselectedAnimator;
    }

    private Animator loadSelectedAnimator(IndicatorAttributes config) {
        return AnimatorInflater.loadAnimator(getContext(), config.selectedAnimatorResId);
    }

    /**
     * Without attrs, returns IndicatorAttributes with its field defaults. Otherwise the numeric
     * indices select entries of the BaseIndicatorLayout styleable array, and a -1 default for a
     * size, orientation or gravity marks it as unset for applyAttributes.
     */
    private IndicatorAttributes readAttributes(Context context, AttributeSet attrs) {
        IndicatorAttributes config = new IndicatorAttributes();
        if (attrs == null) {
            return config;
        }
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseIndicatorLayout);
        config.indicatorWidth = typedArray.getDimensionPixelSize(8,
                /* default */-1);
        config.indicatorHeight = typedArray.getDimensionPixelSize(5,
                /* default */-1);
        config.indicatorMargin = typedArray.getDimensionPixelSize(6,
                /* default */-1);
        config.selectedAnimatorResId = typedArray.getResourceId(0,
                /* default */R.animator.sl_anim_indicator_scale_with_alpha);
        config.unselectedAnimatorResId = typedArray.getResourceId(1,
                /* default */0);
        config.selectedBackgroundResId = typedArray.getResourceId(2,
                /* default */R.drawable.sl_indicator_product_default);
        // Defaults to the selected background read just above, so one drawable serves both states
        // unless the unselected one is set.
        config.unselectedBackgroundResId = typedArray.getResourceId(3,
                /* default */
                config.selectedBackgroundResId);
        // An absent orientation or gravity here is -1, while the no-attrs path keeps HORIZONTAL
        // and CENTER; applyAttributes turns both cases into HORIZONTAL and CENTER.
        config.orientation = typedArray.getInt(7,
                /* default */-1);
        config.gravity = typedArray.getInt(4,
                /* default */-1);

        // Recycle
        typedArray.recycle();
        return config;
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        final IndicatorAttributes config = readAttributes(context, attrs);

        applyAttributes(config);
    }

    private void applyAttributes(IndicatorAttributes config) {
        // Apply attributes
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Default indicator size
        final int defaultIndicatorSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5, metrics) + .5f);
        // Adding .5f before the int cast rounds 5dp to the nearest pixel; at density 1.5, 7.5
        // becomes 8, and at density 2.0 the result is 10.
        indicatorWidth = config.indicatorWidth < 0 ? defaultIndicatorSize
                : config.indicatorWidth;
        indicatorHeight = config.indicatorHeight < 0 ? defaultIndicatorSize
                : config.indicatorHeight;
        indicatorMargin = config.indicatorMargin < 0 ? defaultIndicatorSize
                : config.indicatorMargin;

        // Load animators
        selectAnimator = loadSelectedAnimator(config);

        // Separate instances from selectAnimator and deselectAnimator, so showIndicators can snap
        // new indicators to their look without disturbing the animators updateSelection plays.
        initialSelectAnimator = loadSelectedAnimator(config);
        initialSelectAnimator.setDuration(0);

        deselectAnimator = loadUnselectedAnimator(config);

        initialDeselectAnimator = loadUnselectedAnimator(config);
        initialDeselectAnimator.setDuration(0);

        // Backgrounds, orientation and gravity. The default orientation is horizontal.
        selectedBackgroundResId = config.selectedBackgroundResId == 0 ? R.drawable
                .sl_indicator_product_default
                : config.selectedBackgroundResId;
        // With no attrs, IndicatorAttributes leaves the unselected id at 0, so it takes the
        // configured selected id here, which is the default drawable in that case.
        unselectedBackgroundResId = config.unselectedBackgroundResId == 0 ?
                config.selectedBackgroundResId
                : config.unselectedBackgroundResId;

        // Any value other than VERTICAL, including the unset -1, gives HORIZONTAL.
        setOrientation(config.orientation != VERTICAL ? HORIZONTAL : VERTICAL);
        // A negative gravity means unset and becomes Gravity.CENTER.
        setGravity(config.gravity < 0 ? Gravity.CENTER : config.gravity);
    }

    /**
     * Requires count > 0. Example: height 100, margin 5, 4 items gives (100 - 40) / 4 = 15. Only
     * ever lowers indicatorHeight, with a 3px floor, and only in a vertical layout that has its
     * height: a horizontal one sets the indicators side by side, and before layout getHeight() is 0.
     */
    private void adjustIndicatorHeight(final int count) {
        // Set its value as or less than the maximum height that fits all indicators
        // with their margins.
        final int maxIndicatorHeight = ((getHeight() - 2 * this.indicatorMargin * count)
                / count);
        // indicatorHeight is a field, so a lowered height carries over to later calls and is never
        // raised back.
        if (getOrientation() == VERTICAL && getHeight() > 0 && maxIndicatorHeight < indicatorHeight) {
            indicatorHeight = maxIndicatorHeight;
        }
        // Keep the indicator height at least 3 pixels
        if (indicatorHeight < 3) {
            indicatorHeight = 3;
        }
    }

    /**
     * Appends count indicators without removing existing children, so the layout must be emptied
     * first or the indices stop matching item positions. A selectPosition outside 0..count-1, such
     * as NO_POSITION, leaves every indicator unselected, and selectedPosition is not set here.
     */
    void showIndicators(int count, final int selectPosition) {
        // Adjust indicator height
        adjustIndicatorHeight(count);

        final int orientation = getOrientation();
        for (int i = 0; i < count; i++) {
            if (selectPosition == i) {
                animateIndicator(orientation, selectedBackgroundResId, initialSelectAnimator);
            } else {
                animateIndicator(orientation, unselectedBackgroundResId, initialDeselectAnimator);
            }
        }
    }

    /**
     * Ends any running animation first, so views reach their final state before the animators are
     * retargeted. It then gives the child at selectedPosition the unselected background with
     * deselectAnimator, and the new child the selected background with selectAnimator. getChildAt
     * returns null for an out-of-range index, so a stale or missing position is skipped.
     */
    void updateSelection(int newSelectedPosition) {
        if (deselectAnimator.isRunning()) {
            deselectAnimator.end();
            deselectAnimator.cancel();
        }

        if (selectAnimator.isRunning()) {
            selectAnimator.end();
            selectAnimator.cancel();
        }

        if (selectedPosition >= 0) {
            View currentIndicator = getChildAt(selectedPosition);
            if (currentIndicator != null) {
                currentIndicator.setBackgroundResource(unselectedBackgroundResId);
                deselectAnimator.setTarget(currentIndicator);
                deselectAnimator.start();
            }
        }
        View newIndicator = getChildAt(newSelectedPosition);
        if (newIndicator != null) {
            newIndicator.setBackgroundResource(selectedBackgroundResId);
            selectAnimator.setTarget(newIndicator);
            selectAnimator.start();
        }
    }

}
