/*
 * Open wrapper of one SkuInfo; Product lists these as its sizes.
 */
package it.galvenex.sl.model

open class SkuSize(var skuInfo: SkuInfo)
