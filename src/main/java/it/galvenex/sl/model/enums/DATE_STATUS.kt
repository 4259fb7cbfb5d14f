/*
 * Two-valued enum, VALID or INVALID, with no extra data attached.
 */
package it.galvenex.sl.model.enums

enum class DATE_STATUS {
    VALID, INVALID
}
