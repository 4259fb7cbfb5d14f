/*
 * Holds location fields read from a JSON string, each defaulting to empty text, 0.0 or true. The
 * companion parse builds an instance, and a null string yields all defaults.
 */
package it.galvenex.sl.model.ipstack

import org.json.JSONObject

internal data class IpStackData(
    var country_code: String = "",
    var country_name: String = "",
    var region_code: String = "",
    var region_name: String = "",
    var city: String = "",
    var zip: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var success: Boolean = true
) {
    internal companion object {
        fun parse(jsonString: String?): IpStackData {
            return if (jsonString != null) {
                // The JSONObject constructor throws JSONException on text that is not valid JSON,
                // so malformed input fails here instead of defaulting.
                val json = JSONObject(jsonString)
                val countryCode: String = json.optString("country_code", "")
                val countryName: String = json.optString("country_name", "")
                val regionCode: String = json.optString("region_code", "")
                val regionName: String = json.optString("region_name", "")
                val city: String = json.optString("city", "")
                val zip: String = json.optString("zip", "")
                // A missing or non-numeric latitude or longitude falls back to 0.0.
                val latitude: Double = json.optDouble("latitude", 0.0)
                val longitude: Double = json.optDouble("longitude", 0.0)
                // A missing success key counts as true, so only a false value marks failure.
                val success: Boolean = json.optBoolean("success", true)

                IpStackData(
                    countryCode,
                    countryName,
                    regionCode,
                    regionName,
                    city,
                    zip,
                    latitude,
                    longitude,
                    success
                )
            } else {
                // Null input gives the same values an empty JSON object would.
                IpStackData()
            }
        }
    }
}
