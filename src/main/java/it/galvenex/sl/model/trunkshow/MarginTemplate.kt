/*
 * Sizes used for a look template's bottom margin.
 */
package it.galvenex.sl.model.trunkshow

enum class MarginTemplate {
    SMALL,
    BIG;
}
