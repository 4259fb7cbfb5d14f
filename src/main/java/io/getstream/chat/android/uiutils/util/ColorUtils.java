/*
 * Scales a packed ARGB color's brightness channel by channel, leaving alpha unchanged.
 */
package io.getstream.chat.android.uiutils.util;

import android.graphics.Color;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public abstract class ColorUtils {

    // Multiplies each RGB channel by the scale, capped at 255; alpha is kept.
    public static final int scaleColor(int originalColorInt, float scale) {
        int alpha = Color.alpha(originalColorInt);
        int red = MathKt.roundToInt(Color.red(originalColorInt) * scale);
        int green = MathKt.roundToInt(Color.green(originalColorInt) * scale);
        int blue = MathKt.roundToInt(Color.blue(originalColorInt) * scale);
        // Only the upper bound is enforced: for example, red 200 at scale 1.5 rounds to 300 and is
        // capped at 255.
        return Color.argb(alpha, RangesKt.coerceAtMost(red, 255), RangesKt.coerceAtMost(green, 255), RangesKt.coerceAtMost(blue, 255));
    }

}
