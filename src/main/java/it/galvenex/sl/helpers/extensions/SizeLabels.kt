/*
 * Builds the size-selection label for an SKU size in three variants: SkuInfo, PDP Size and
 * SkuInfoElement. Each variant picks one of two string resources. The first shows only the size,
 * and the second adds the alternative or localized size when that value is non-empty. Sizes are
 * uppercased with the user locale from SlUtils before being passed as format arguments to
 * `$InternalALPlugin`.getStringNoDefaultValue.
 */
package it.galvenex.sl.helpers.extensions

import android.content.Context
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.model.SkuInfo
import it.galvenex.sl.model.pdp.Size
import it.galvenex.sl.query.fragment.SkuInfoElement
import it.galvenex.sl.utils.SlUtils

/**
 * Build a user-facing size label for an SKU, handling alternative size formatting.
 */
fun SkuInfo.skuInfoSizeLabel(context: Context): String =
    if (alternativeSize.isNullOrEmpty())
        /**
         * An empty alternative size counts as missing, so it yields the single-size label. In
         * SkuInfo the size may be null, and a null size is passed through as null.
         */
        `$InternalALPlugin`.getStringNoDefaultValue(
            context,
            R.string.product_available_size_selection_ysl_only,
            size?.uppercase(SlUtils.instance.getUserLocale())
        )
    else
        `$InternalALPlugin`.getStringNoDefaultValue(
            context,
            R.string.product_available_size_selection_ysl_and_user_country_comparison,
            size?.uppercase(SlUtils.instance.getUserLocale()),
            alternativeSize?.uppercase(SlUtils.instance.getUserLocale())
        )

/**
 * PDP variant for Size objects.
 */
fun Size.pdpSizeLabel(context: Context): String =
    if (localizedSize.isNullOrEmpty())
        /**
         * The localizedSize assertion sits only in the else branch, which runs once localizedSize
         * has been found non-null and non-empty.
         */
        `$InternalALPlugin`.getStringNoDefaultValue(
            context,
            R.string.product_available_size_selection_ysl_only,
            size.uppercase(SlUtils.instance.getUserLocale())
        )
    else
        `$InternalALPlugin`.getStringNoDefaultValue(
            context,
            R.string.product_available_size_selection_ysl_and_user_country_comparison,
            size.uppercase(SlUtils.instance.getUserLocale()),
            localizedSize!!.uppercase(SlUtils.instance.getUserLocale())
        )

/**
 * Build a size label for SkuInfoElement entries.
 */
fun SkuInfoElement.skuInfoElementSizeLabel(context: Context): String =
    if (alternativeSize.isNullOrEmpty())
        `$InternalALPlugin`.getStringNoDefaultValue(
            context,
            R.string.product_available_size_selection_ysl_only,
            size.uppercase(SlUtils.instance.getUserLocale())
        )
    else
        `$InternalALPlugin`.getStringNoDefaultValue(
            context,
            R.string.product_available_size_selection_ysl_and_user_country_comparison,
            size.uppercase(SlUtils.instance.getUserLocale()),
            alternativeSize.uppercase(SlUtils.instance.getUserLocale())
        )

/**
 * The labels above, for callers that pass the size as the first argument.
 */
object SizeLabels {
    // These wrappers cover only the Size and SkuInfo labels, so SkuInfoElement callers use its
    // extension directly.
    fun pdpSizeLabel(size: Size, context: Context): String = size.pdpSizeLabel(context)
    fun skuInfoSizeLabel(skuInfo: SkuInfo, context: Context): String = skuInfo.skuInfoSizeLabel(context)
}
