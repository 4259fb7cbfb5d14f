package it.galvenex.sl.viewmodels.product;

/**
 * Key of ProductPDPViewModel in the Hilt view-model map (DaggerAppComponent).
 */
public final class ProductPDPViewModelKeyFactory {
  private ProductPDPViewModelKeyFactory() {
  }

  public static String provide() {
    return "it.galvenex.sl.viewmodels.product.ProductPDPViewModel";
  }
}
