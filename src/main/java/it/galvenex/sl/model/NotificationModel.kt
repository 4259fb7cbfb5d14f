package it.galvenex.sl.model

/**
 *
 * @property type Notification Type
 * @property title Title of notification
 * @property value Whether notifications of this type are enabled
 */
data class NotificationModel(
        var title: String,
        var value: Boolean = false,
        var type: NotificationOnType)
