/*
 * Collects the data for one product's detail page: packshots, price, description, sizes, Cta and
 * purchase links. Only isInLoveWall, price and description have no default, so callers must always
 * supply them.
 */
package it.galvenex.sl.model.pdp

import it.galvenex.sl.model.Picture

class ProductDetailPageModel(
    var styleColor: String = "",
    var isInLoveWall: Boolean?,
    var imagePackshots: List<Picture>? = emptyList(),
    var name: String = "",
    var price: Price?,
    var description: ProductDescription,
    var policy: String = "",
    var store: String = "",
    var sizeList: SizeList = SizeList("", emptyList()),
    var cta: Cta? = null,
    var addToCartUrl: String? = null,
    var preorderUrl: String? = null,
    var sustainability: Sustainability? = null
)
