/*
 * Callback contract between a product detail view and its host, covering user actions such as
 * size, quantity, colour, wishlist, sharing and bag, and display requests for reviews, related
 * items, images, description and a sales associate.
 */
package it.galvenex.sl.ui.fragments.product.listener;

import android.graphics.Bitmap;
import android.text.Spannable;

import it.galvenex.sl.model.Product;
import it.galvenex.sl.model.pdp.ProductDetailPageModel;
import it.galvenex.sl.model.pdp.SizeList;
import it.galvenex.sl.query.fragment.UserElement;
import it.galvenex.sl.type.ProductType;
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener;

import java.util.List;

public interface ProductListener {
    /**
     * Passes the size list, the product type and the whole detail page model in one call, plus the
     * shopByMass flag.
     */
    void onSizeSelected(SizeList sizes, boolean shopByMass, ProductType productType, ProductDetailPageModel product);
    void onProductFavorited(Product product);
    void onSizeQuantityChanged(SizeList sizes, String variantSize, int quantity);
    void onReviewsOpened();
    void onWishlistToggled();
    void onShare();
    void onCodeSelected(String productId);
    void onAddToBag();
    void onLoaded();
    void onBack();
    void setLoading(boolean showLoading);
    /**
     * Both review and related lists are raw Lists, so implementers cast their elements without a
     * compile-time check.
     */
    void showReviews(List userReviews);
    void showRelatedProducts(List relatedItems);
    void showSaleAssociate(UserElement.SaleAssociate salesAssociate1, Bitmap bitmapImage);
    void showImage(Bitmap bitmap);
    /**
     * The VisibilityListener is handed along with the spannable text for the implementer to use.
     */
    void showDescription(Spannable text, VisibilityListener visibilityListener);
    void onSizeGuide();
    void onColorSelected(String product);

    void onDetailsExpanded();

    void onImageZoom();
}
