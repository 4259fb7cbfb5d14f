/*
 * Two plain constants, DARK and LIGHT, with no attached values.
 */
package it.galvenex.sl.model.enums

enum class BackgroundColor {
    DARK,
    LIGHT
}
