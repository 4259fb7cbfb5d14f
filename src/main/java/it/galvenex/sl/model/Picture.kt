/*
 * Wraps one mutable PictureElement; as a data class, equality follows that element.
 */
package it.galvenex.sl.model

data class Picture(var pictureElement: PictureElement) {
}
