/*
 * Chooses a measurement system from the locale's country code and scales distances to match. Only
 * MM, LR and US give the imperial key, where values are divided by 1.852, so 3.704 becomes 2.0.
 * Every other country, including an empty code, keeps the value unchanged.
 */
package it.galvenex.sl.helpers.unitmeasure

import java.util.Locale

class UnitMeasure(private val locale: Locale) {
    private fun nauticalToKilometers(rawValue: Double): Double {
        return rawValue / 1.852
    }

    private fun detectMeasureSystem(): String {
        return when (locale.country.toUpperCase(Locale.getDefault())) {
            "MM", "LR", "US" -> "imperial_system_measurements"
            else -> "metric_system_measurements"
        }

    }

    fun convertDistance(rawValue: Double): Double {
        return when (detectMeasureSystem()) {
            "imperial_system_measurements" -> nauticalToKilometers(rawValue)
            else -> rawValue
        }
    }

    fun getMeasureSystem(): String {
        return detectMeasureSystem()
    }

}
