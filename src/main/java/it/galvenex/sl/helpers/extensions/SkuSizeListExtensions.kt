package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.SkuSize

/**
 * Extension call form of [SkuSizeExtensions.isOneSize].
 */
fun List<SkuSize>?.isOneSize(): Boolean = SkuSizeExtensions.isOneSize(this)

/**
 * Extension call form of [SkuSizeExtensions.nullIfEmpty].
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>?.nullIfEmpty(): List<T>? = SkuSizeExtensions.nullIfEmpty(this) as List<T>?
