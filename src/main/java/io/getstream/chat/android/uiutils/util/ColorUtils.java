package io.getstream.chat.android.uiutils.util;

import android.graphics.Color;

import kotlin.ranges.n;

public abstract class ColorUtils {

    // Multiplies each RGB channel by the scale, capped at 255; alpha is kept.
    public static final int scaleColor(int originalColorInt, float scale) {
        // Alpha is read once and passed through untouched, so scaling never changes the color's
        // transparency.
        int alpha = Color.alpha(originalColorInt);
        int red = kotlin.math.a.b(Color.red(originalColorInt) * scale);
        int green = kotlin.math.a.b(Color.green(originalColorInt) * scale);
        int blue = kotlin.math.a.b(Color.blue(originalColorInt) * scale);
        return Color.argb(alpha, n.h(red, 255), n.h(green, 255), n.h(blue, 255));
    }

}
