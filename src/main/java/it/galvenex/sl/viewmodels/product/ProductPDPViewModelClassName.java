/*
 * Static helper returning a fixed, fully qualified view-model class name string.
 */
package it.galvenex.sl.viewmodels.product;

public abstract class ProductPDPViewModelClassName {
    public static String getClassName() {
        return "it.galvenex.sl.viewmodels.product.ProductPDPViewModel";
    }
}
