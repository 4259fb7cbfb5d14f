package it.galvenex.sl.ui.fragments.account.sizesguide.listener;

import it.galvenex.sl.query.SizeGuideQuery;
import it.galvenex.sl.type.SizeGender;

/**
 * Listener interface for handling size guide interactions.
 */
public interface SizeGuideListener {
    
    /**
     * Called when a size is selected.
     * 
     * @param size The selected sizes
     * @param sizeGender The gender classification of the size
     * @param shouldAdd Boolean flag passed with the selection
     * @param name The name of the size
     */
    void onSizeSelected(SizeGuideQuery.SizesByType size, SizeGender sizeGender, boolean shouldAdd, String name);

    /**
     * Called when the size guide is clicked.
     * 
     * @param listener The size guide listener instance, may be null
     */
    void onSizeGuideClicked(SizeGuideListener listener);

    /** Default-argument support for {@link SizeGuideListener#onSizeGuideClicked}. */
    abstract class DefaultImpls {
        /** Passes null instead of the listener when bit 0 of the mask is set. */
        public static void onSizeGuideClickedDefault(SizeGuideListener receiver, SizeGuideListener listener, int mask, Object marker) {
            // A non-null marker means a super call, which this helper cannot dispatch, so it
            // throws instead of calling the receiver.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSizeGuideClicked");
            }
            // Bit 0 stands for the first parameter. For example, mask 1 passes null and mask 0
            // passes listener unchanged.
            receiver.onSizeGuideClicked((mask & 1) != 0 ? null : listener);
        }
    }
}
