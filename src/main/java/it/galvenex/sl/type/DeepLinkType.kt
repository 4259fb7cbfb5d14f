package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps the GraphQL enum DeepLinkType to Kotlin, so a raw string from the server becomes one of
 * nine known entries or UNKNOWN__.
 */
enum class DeepLinkType(
  val rawValue: String
) {
  NEW_IN_STORE("NEW_IN_STORE"),
  PHOTO_FILTERS("PHOTO_FILTERS"),
  LOVEWALL("LOVEWALL"),
  APPOINTMENTS("APPOINTMENTS"),
  MY_OUTFITS("MY_OUTFITS"),
  PLAYLIST("PLAYLIST"),
  PODCAST("PODCAST"),
  STORE_PAGE("STORE_PAGE"),
  PRODUCT_DETAIL_PAGE("PRODUCT_DETAIL_PAGE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds the nine schema names in declaration order; adding an entry means updating this list,
     * knownValues and the constants together.
     */
    val type: EnumType = EnumType("DeepLinkType", listOf("NEW_IN_STORE", "PHOTO_FILTERS", "LOVEWALL",
        "APPOINTMENTS", "MY_OUTFITS", "PLAYLIST", "PODCAST", "STORE_PAGE", "PRODUCT_DETAIL_PAGE"))

    fun knownValues(): Array<DeepLinkType> = arrayOf(NEW_IN_STORE, PHOTO_FILTERS, LOVEWALL,
        APPOINTMENTS, MY_OUTFITS, PLAYLIST, PODCAST, STORE_PAGE, PRODUCT_DETAIL_PAGE)

    /**
     * Linear scan over all ten entries; an unmatched or differently cased string such as "Podcast"
     * returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeepLinkType {
      for (e in values()) {
        if (e.rawValue == rawValue) {
          return e
        }
      }
      return UNKNOWN__
    }
  }
}
