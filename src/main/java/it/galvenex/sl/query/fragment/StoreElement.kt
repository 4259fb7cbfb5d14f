/*
 * Holds one store's details as an immutable value that Apollo can hand back as fragment data, with
 * the nested Hour type carrying per-day entries inside the hours list.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment

data class StoreElement(
    val jdacode: String,
    val name: String,
    val phone: String?,
    val fax: String?,
    val email: String?,
    val street: String,
    val city: String,
    val zip: String,
    val country: String,
    val countryISO: String?,
    val latitude: Double?,
    val longitude: Double?,
    val openingHours: String?,
    val closingHours: String?,
    val pictures: List<String>?,
    val distanceFromUser: Double?,
    val hours: List<Hour?>?,
    val isMyStore: Boolean?,
    val preferred: Boolean?,
    val isOpenNow: Boolean?,
    val requestAppointmentForToday: Boolean?,
) : Fragment.Data {
    /**
     * Every Hour field is nullable, and hours may hold null entries, so each entry and field needs
     * a null check before use.
     */
    data class Hour(
        val dayOfWeek: String?,
        val from: String?,
        val isOpen: Boolean?,
        val to: String?,
    )
}
