/*
 * Holds a fixed sequence of trunkshow look layouts, each pairing a margin size with an image
 * dimension.
 */
package it.galvenex.sl.constants

import it.galvenex.sl.model.trunkshow.ImageDimension
import it.galvenex.sl.model.trunkshow.MarginTemplate
import it.galvenex.sl.model.trunkshow.TrunkshowLooksTemplate

abstract class TrunkshowTemplates {
    companion object {
        /**
         * Five entries in this order; the first and third are the same BIG margin and BIG image
         * pair.
         */
        val TEMPLATES = listOf<TrunkshowLooksTemplate>(
            TrunkshowLooksTemplate(MarginTemplate.BIG, ImageDimension.BIG),
            TrunkshowLooksTemplate(MarginTemplate.SMALL, ImageDimension.RIGHT),
            TrunkshowLooksTemplate(MarginTemplate.BIG, ImageDimension.BIG),
            TrunkshowLooksTemplate(MarginTemplate.SMALL, ImageDimension.BIG),
            TrunkshowLooksTemplate(MarginTemplate.BIG, ImageDimension.LEFT))
    }
}
