package it.galvenex.sl.model.sticker

/**
 * One sticker of a [StickerPack]: its image file (a url until the file is written, then the
 * file name), its emojis and its size in bytes. Stored with the pack in PrefHelper as JSON.
 */
data class Sticker(
    var imageFileName: String?,
    val emojis: MutableList<String>,
    var size: Long
)
