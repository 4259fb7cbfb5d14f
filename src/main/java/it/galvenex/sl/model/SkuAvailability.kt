/*
 * Wraps one mutable SkuInfo, which may be replaced after construction.
 */
package it.galvenex.sl.model

class SkuAvailability(var skuInfo: SkuInfo)
