/*
 * Maps each constant to a lowercase string, for example POLAROID to "polaroid".
 */
package it.galvenex.sl.model.enums

enum class PhotoFilterType (val value: String) {
    POLAROID("polaroid"),
    HALFTONE("halftone"),
    SLPOLAROID("slpolaroid"),
    NEUTRAL("neutral")
  }
