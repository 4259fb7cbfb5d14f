package it.galvenex.sl.managers.mapbox

import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import kotlin.concurrent.thread

/**
 * Finds where a named place lies, for the store maps.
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
    }

    private var context: Context? = null

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Posts the "latitude,longitude" of the first match for [place] to [target], or null when
     * nothing matches. The lookup runs off the main thread.
     */
    fun geocodePlace(target: MutableLiveData<String?>, place: String) {
        val context = context ?: return target.postValue(null)
        thread {
            @Suppress("DEPRECATION")
            val address = runCatching { Geocoder(context).getFromLocationName(place, 1)?.firstOrNull() }.getOrNull()
            target.postValue(address?.let { "${it.latitude},${it.longitude}" })
        }
    }
}
