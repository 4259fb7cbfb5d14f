/*
 * Three fixed states, SHARE, REQUEST_TRY_ON and DEFAULT, with no attached data.
 */
package it.galvenex.sl.model.enums

enum class AdapterItemState {
    SHARE,
    REQUEST_TRY_ON,
    DEFAULT
}
