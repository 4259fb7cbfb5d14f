/*
 * Holds a place's country name, ISO code and coordinates.
 */
package it.galvenex.sl.model.mapBox

class PlaceModel(
    var countryName: String?,
    val countryIsoCode: String?,
    val latitude: Double,
    val longitude: Double,
) {
    /**
     * A null or empty ISO code means the place is not a country.
     */
    fun isCountry(): Boolean = !(countryIsoCode.isNullOrEmpty())
}
