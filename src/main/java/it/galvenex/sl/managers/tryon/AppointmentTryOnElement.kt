/*
 * Holds a product with its chosen size, extended size and SKU.
 */
package it.galvenex.sl.managers.tryon

import it.galvenex.sl.model.Product

data class AppointmentTryOnElement (val product: Product, var selectedSizeForProduct: String, var extendedSelectedSizeForProduct: String, var selectedProductSku: String)
