/*
 * Converts the page model to a Product, carrying over only styleColor and the packshots.
 */
@file:JvmName("ProductDetailPageModelKt")

package it.galvenex.sl.model.pdp

import it.galvenex.sl.model.Product

fun ProductDetailPageModel.toStandardProduct(): Product = Product(
    styleColor,
    pictures = imagePackshots
)
