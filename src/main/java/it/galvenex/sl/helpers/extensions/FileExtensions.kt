/*
 * Checks whether a file's extension is in a fixed list of image and graphics formats, and decodes
 * a file into a Bitmap, returning null on failure.
 */
package it.galvenex.sl.helpers.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.util.Locale

fun File.isImageFile(): Boolean {
    // The extension is lowercased with Locale.ROOT, so "PNG" matches "png" whatever the device
    // locale is. A file name with no dot has an empty extension, which is not in the list, so the
    // result is false.
    return listOf(
        "jpg",
        "jpeg",
        "png",
        "gif",
        "bmp",
        "webp",
        "heic",
        "tiff",
        "tif",
        "ico",
        "raw",
        "cr2",
        "nef",
        "orf",
        "dng",
        "indd",
        "svg",
        "ai",
        "eps",
        "exif",
        "jfif",
        "jfif-tb",
        "indd",
        "emf",
        "wmf"
    ).contains(extension.lowercase(Locale.ROOT))
}

fun File.decodeBitmap(): Bitmap? {
    return try {
        // decodeFile returns null if the data cannot be decoded. The catch also turns thrown
        // exceptions into null.
        BitmapFactory.decodeFile(absolutePath)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
