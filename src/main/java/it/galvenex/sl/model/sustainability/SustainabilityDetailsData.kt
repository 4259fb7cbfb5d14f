/*
 * Groups blocks under one BlockType; type may be null, and blocks can be appended.
 */
package it.galvenex.sl.model.sustainability

import it.galvenex.sl.type.BlockType

class SustainabilityDetailsData(
    var type: BlockType? = null,
    var blocks: MutableList<BlockContent> = ArrayList()
)
