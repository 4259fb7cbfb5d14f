/*
 * Holds indicator styling values, starting at defaults used when no XML attributes are given; -1
 * sizes and a 0 unselected animator id mean unset.
 */
package it.galvenex.sl.views.indicator;

import android.view.Gravity;
import android.widget.LinearLayout;

import it.galvenex.R;

public class IndicatorAttributes {
    int indicatorWidth = -1;
    int indicatorHeight = -1;
    int indicatorMargin = -1;
    int selectedAnimatorResId = R.animator.sl_anim_indicator_scale_with_alpha;
    int unselectedAnimatorResId = 0;
    int selectedBackgroundResId = R.drawable.sl_indicator_product_default;
    int unselectedBackgroundResId;
    int orientation = LinearLayout.HORIZONTAL;
    int gravity = Gravity.CENTER;

    IndicatorAttributes() {
    }
}
