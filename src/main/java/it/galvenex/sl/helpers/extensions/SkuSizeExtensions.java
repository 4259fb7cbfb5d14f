package it.galvenex.sl.helpers.extensions;

import it.galvenex.sl.model.SkuInfo;
import it.galvenex.sl.model.SkuSize;

import java.util.List;

/**
 * Extensions property for SkuSize
 */
public abstract class SkuSizeExtensions {
    // One size when there is a single entry or the first entry's size is "u" (any case).
    public static final boolean isOneSize(final List sizes) {
        // A null or empty list is never one size.
        if (sizes != null && !sizes.isEmpty()) {
            if (sizes.size() == 1) {
                return true;
            }
            // With two or more entries, only the first entry is inspected. The rest of the list is
            // not checked.
            SkuSize firstSize = (SkuSize) kotlin.collections.CollectionsKt.firstOrNull(sizes);
            SkuInfo skuInfo;
            String sizeName;
            if (firstSize != null && (skuInfo = firstSize.getSkuInfo()) != null) {
                sizeName = skuInfo.getSize();
            } else {
                sizeName = null;
            }
            if (kotlin.text.StringsKt.equals(sizeName, "u", true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns an empty list into null, so callers need only one absence check. A non-empty list is
     * returned as it is.
     */
    public static final List nullIfEmpty(List list) {
        if ((list == null) || list.isEmpty()) {
            return null;
        } else {
            return list;
        }
    }
}
