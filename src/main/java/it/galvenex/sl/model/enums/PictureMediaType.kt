/*
 * Internal, module-visible enum of three constants: Ecom, Large and Medium.
 */
package it.galvenex.sl.model.enums

internal enum class PictureMediaType() {
    Ecom,
    Large,
    Medium
}
