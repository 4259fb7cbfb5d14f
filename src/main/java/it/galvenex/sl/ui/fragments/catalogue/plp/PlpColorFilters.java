/*
 * Offers a single static factory that builds a color filter from a packed color int and a blend
 * mode.
 */
package it.galvenex.sl.ui.fragments.catalogue.plp;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/**
 * Creates BlendModeColorFilter instances.
 */
public abstract class PlpColorFilters {
    public static BlendModeColorFilter createColorFilter(int color, BlendMode blendMode) {
        // Each call builds a new filter object, and nothing is cached or reused between calls.
        return new BlendModeColorFilter(color, blendMode);
    }
}
