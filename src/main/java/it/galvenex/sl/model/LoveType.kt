/*
 * Enumerates five kinds: product, look, image, campaign and content.
 */
package it.galvenex.sl.model

enum class LoveType {
    PRODUCT,
    LOOK,
    IMAGE,
    CAMPAIGN,
    CONTENT
}
