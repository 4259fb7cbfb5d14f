/*
 * Holds optional image versions and a kind, which is EDITORIAL when it is not given.
 */
package it.galvenex.sl.model

data class PictureElement(var versions: List<Version>?, var imageType: ImageType = ImageType.EDITORIAL) {
    enum class ImageType { PACKSHOT, EDITORIAL }
}
