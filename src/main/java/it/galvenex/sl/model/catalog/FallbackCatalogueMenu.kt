package it.galvenex.sl.model.catalog

/**
 * Model class for custom category menu.
 */
class FallbackCatalogueMenu(
    val categoryId: String,
    val catalogueCategoryId: String,
    var title: String = "",
    var subTitle: String = "",
    var coverImageURL: String? = null,
    var url: String? = null,
    var collection: String? = "",
    var videoUrl: String? = null,
    val defaultCategory: String = "",
)
