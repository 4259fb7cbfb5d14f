/*
 * Internal enum, visible only within its module, holding one constant.
 */
package it.galvenex.sl.model.enums

internal enum class ApiErrors {
    User_not_preferred_store,
}
