package it.galvenex.sl.managers.mapbox

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import it.galvenex.sl.helpers.extensions.fromGeocodingResponse
import it.galvenex.sl.model.mapBox.PlaceModel
import kotlin.concurrent.thread

/**
 * Finds where a named place lies, for the store maps, with Mapbox's geocoding service (its base
 * URL the galvenex.geocodingUrl setting).
 */
class MapboxGeocoder private constructor() {

    /** Metres in one unit, to turn map distances (in metres) into the unit. */
    enum class DistanceUnit(val ratio: Float) {
        KM(1000f),
        MILES(1609.344f)
    }

    companion object {
        val instanceLazy: MapboxGeocoder by lazy { MapboxGeocoder() }

        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): MapboxGeocoder = instanceLazy

        /** The app's Mapbox token is not in its code; the library only checks its "pk." form. */
        private const val ACCESS_TOKEN = "pk.galvenex"
    }

    private var context: Context? = null

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Posts the first match for [place] to [target], or null when nothing matches or the lookup
     * fails. The lookup runs off the main thread.
     */
    fun geocodePlace(target: MutableLiveData<PlaceModel?>, place: String) {
        thread {
            val response = runCatching {
                MapboxGeocoding.builder()
                    .accessToken(ACCESS_TOKEN)
                    .baseUrl(System.getProperty("galvenex.geocodingUrl", "https://api.mapbox.com"))
                    .query(place)
                    .limit(1)
                    .build()
                    .executeCall()
                    .body()
            }.getOrNull()
            target.postValue(response?.fromGeocodingResponse())
        }
    }
}
