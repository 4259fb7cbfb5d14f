/*
 * Builds PlaceModel values from either an Android Address or a Mapbox GeocodingResponse. Latitude
 * and longitude are always copied over. The country name and ISO code are set only in certain
 * cases. In the Mapbox conversion, a country name and code are added only when the first feature's
 * first place type starts with "country".
 */
package it.galvenex.sl.helpers.extensions

import android.location.Address
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import com.mapbox.geojson.Point
import it.galvenex.sl.model.mapBox.PlaceModel

fun Address.fromAddress(): PlaceModel {
    return if (adminArea == null || adminArea.isEmpty()) {
        return PlaceModel(null, countryCode, latitude, longitude)
    } else {
        PlaceModel(null, null, latitude, longitude)
    }
}

/**
 * Only the first feature is examined. An empty feature list or a missing geometry throws, and the
 * catch turns that into a null result.
 */
fun GeocodingResponse.fromGeocodingResponse(): PlaceModel? {
    return try {
        val size: Int =
            (this.features()[0] as CarmenFeature).placeType()?.size ?: 0
        val point =
            (this.features()[0] as CarmenFeature).geometry()!! as Point
        // startsWith with ignoreCase true matches "country" in any letter case. The size check
        // keeps the [0] lookup from running on an empty placeType list.
        if (size > 0 && (this.features()[0] as CarmenFeature).placeType()!![0].startsWith(
                "country",
                true
            )
        ) {
            val countryCode: String? =
                (this.features()[0] as CarmenFeature).properties()?.get("short_code")
                    ?.toString()?.trim('"')
            return PlaceModel(
                countryName = (this.features()[0] as CarmenFeature).placeName(),
                countryIsoCode = countryCode,
                point.latitude(),
                point.longitude()
            )
        } else {
            return PlaceModel(null, null, point.latitude(), point.longitude())
        }

    } catch (e: Exception) {
        null
    }
}
