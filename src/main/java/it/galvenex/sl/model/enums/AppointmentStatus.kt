/*
 * Three plain constants, Pending, Cancelled and Confirmed, carrying no extra data.
 */
package it.galvenex.sl.model.enums

enum class AppointmentStatus {
    Pending, Cancelled, Confirmed
}
