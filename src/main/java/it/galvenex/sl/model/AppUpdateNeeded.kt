package it.galvenex.sl.model

/**
 * Model class containing the update application status.
 *
 * @property hard indicates whether the update is a hard one.
 * @property appUpdate indicates whether the update application is needed.
 * @constructor creates a new [AppUpdateNeeded] instance
 */
open class AppUpdateNeeded(var hard:Boolean = false, var appUpdate:Boolean = false)
