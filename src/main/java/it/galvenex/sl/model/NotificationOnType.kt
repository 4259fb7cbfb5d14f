/*
 * Lists the three channels: push, email and SMS.
 */
package it.galvenex.sl.model

enum class NotificationOnType {
    Push,
    Email,
    SMS
}
