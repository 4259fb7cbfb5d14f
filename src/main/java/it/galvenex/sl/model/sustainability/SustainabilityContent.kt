/*
 * Mutable page record whose content holds typed block groups; every field has a default.
 */
package it.galvenex.sl.model.sustainability

class SustainabilityContent(
    var id: String = "",
    var pageId: String = "",
    var text: String = "",
    var image: String = "",
    var name: String = "",
    var content: List<SustainabilityDetailsData> = ArrayList()
)
