package it.galvenex.sl.model.plp

/**
 * Image urls of a view icon, for its selected and not selected states.
 */
data class Icon(
    var iconActive: String,
    var iconInactive: String
)
