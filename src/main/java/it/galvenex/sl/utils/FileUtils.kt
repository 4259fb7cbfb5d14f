/*
 * File helpers that save a drawn view to a fixed file, copy the content behind a Uri into the
 * cache directory, and read a Uri's display name through a ContentResolver query. copyUriToCache
 * names its destination using queryDisplayName and copies the bytes with copyStream.
 * getDisplayName repeats the same query for outside callers.
 */
package it.galvenex.sl.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileUtils {

    /**
     * The view needs a non-zero width and height. Each call overwrites upload.jpg in the app's
     * external files directory, and null is returned if writing throws.
     */
    fun captureViewToFile(view: View, context: Context): File? {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        var file: File? = null
        try {
            val outputFile = File(context.getExternalFilesDir(null), "upload.jpg")
            val fos = FileOutputStream(outputFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            file = outputFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    fun copyUriToCache(context: Context, uri: Uri): File? {
        val contentResolver = context.contentResolver
        val displayName = queryDisplayName(contentResolver, uri) ?: return null
        val cacheDir = context.cacheDir
        // Only the last path segment of the display name is kept. The canonical-path check below
        // then returns null if the result still falls outside cacheDir; for example, a name of
        // ".." resolves to cacheDir's parent.
        val destination = File(cacheDir, File(displayName).name)
        if (!destination.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            return null
        }
        // If openInputStream returns null, nothing is copied, but the destination File is still
        // returned. A cached file of the same name is overwritten by the copy.
        contentResolver.openInputStream(uri)?.use { inputStream ->
            copyStream(inputStream, destination)
        }
        return destination
    }

    /**
     * Returns the DISPLAY_NAME column of the first row, or null when there is no cursor, no row or
     * no such column. The use block closes the cursor even on the early return.
     */
    private fun queryDisplayName(contentResolver: ContentResolver, uri: Uri): String? {
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0) {
                    return it.getString(nameIndex)
                }
            }
        }
        return null
    }

    private fun copyStream(inputStream: InputStream, destinationFile: File) {
        FileOutputStream(destinationFile).use { outputStream ->
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // read returns -1 at end of stream, and the loop also stops on a zero-byte read. At
            // most 1024 bytes are copied per pass.
            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
        }
    }

    /**
     * Performs the same lookup as queryDisplayName, exposed publicly with its arguments in the
     * opposite order.
     */
    fun getDisplayName(uri: Uri, context: Context): String? {
        val cursor = context
            .contentResolver
            .query(
                uri,
                null,
                null,
                null,
                null
            )
        cursor?.use {
            if (it.moveToFirst()) {
                val columnNamePosition = it.getColumnIndex(
                    OpenableColumns.DISPLAY_NAME
                )
                if (columnNamePosition >= 0) {
                    return it.getString(columnNamePosition)
                }
            }
        }
        return null
    }
}
