/*
 * Bitmap helpers that render a view into a bitmap, judge from a bitmap's vibrant colour whether it
 * is dark, and write a bitmap either to app-private storage or to the shared picture gallery. The
 * brightness check runs asynchronously and answers through ActionListener by calling onAccept or
 * onCancel. The save methods catch their exceptions instead of throwing, so callers must handle an
 * empty path or a null Uri.
 */
package it.galvenex.sl.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import it.galvenex.sl.utils.listener.ActionListener
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object BitmapUtils {

    /**
     * The view is measured to the full display size, yet the bitmap takes view.width and
     * view.height from the last layout. The view must therefore already be laid out with a
     * non-zero size, or createBitmap throws.
     */
    fun captureView(view: View, context: Activity, defaultBackground: Int): Bitmap {
        val displayMetrics = context.resources.displayMetrics

        val width: Int = displayMetrics.widthPixels
        val height: Int = displayMetrics.heightPixels

        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )


        val bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val viewCanvas = Canvas(bitmap)

        // The background is painted first, so areas the view leaves transparent show either its
        // own background or defaultBackground.
        if (view.background == null) {
            viewCanvas.drawColor(defaultBackground)
        } else {
            view.background.draw(viewCanvas)
        }
        view.draw(viewCanvas)

        return bitmap
    }

    /**
     * When bmp is null, onCancel is called at once. Otherwise a Palette is generated
     * asynchronously and onPaletteGenerated answers later.
     */
    fun checkBrightness(callback: ActionListener, bmp: Bitmap?, defaultThreshold: Double) {
        (bmp?.let {
            Palette.from(it).generate { palette ->
                onPaletteGenerated(defaultThreshold, callback, palette)
            }
        }
            ?: callback.onCancel())
    }

    private fun onPaletteGenerated(
        defaultThreshold: Double,
        callback: ActionListener,
        palette: Palette?
    ) {
        // The vibrant swatch's luminance, from 0 to 1, must fall below defaultThreshold for
        // onAccept; for example, threshold 0.5 and luminance 0.2 give onAccept. With no palette or
        // no vibrant swatch, 0.99 is used, so any threshold up to 0.99 gives onCancel.
        if (((palette?.vibrantSwatch?.rgb?.let { ColorUtils.calculateLuminance(it) }
            ?: 0.99) < defaultThreshold))
            callback.onAccept()
        else callback.onCancel()
    }

    /**
     * Writes the bitmap as a full-quality JPEG into the private directory sl_temp_image under a
     * time-based name and returns its absolute path. A null bitmap returns an empty string.
     */
    fun saveBitmapToCache(bitmap: Bitmap?, context: Context): String {
        bitmap?.let { bmp ->
            val fname = "sl_picture" + System.currentTimeMillis() + ".jpg"
            val cw = ContextWrapper(context)
            val directory = cw.getDir("sl_temp_image", Context.MODE_PRIVATE)
            val mypath = File(directory, fname)

            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(mypath)
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            } catch (e: java.lang.Exception) {
                // the path is returned even when writing fails
            } finally {
                // Closing in finally releases the stream whether or not compress threw.
                fos?.close()
            }
            return mypath.absolutePath
        }
        return ""
    }

    /**
     * Tries to retrieve the [Uri] of a saved image after
     * it's saved in the device gallery.
     *
     * @param context Context where to get ContentResolver
     * @param bmp Bitmap of the saved image
     */
    fun saveBitmapToGallery(context: Context, bmp: Bitmap): Uri? {
        var imageUri: Uri? = null
        try {
            // Below Android 10, the JPEG is written to the app's external Pictures directory and
            // then inserted into the media store. If insertImage returns null, a file Uri of the
            // local copy is returned instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val file = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image_" + System.currentTimeMillis() + ".jpg"
                )
                val out = FileOutputStream(file)
                bmp.compress(Bitmap.CompressFormat.JPEG,90, out)
                out.flush()
                out.close()
                imageUri = MediaStore.Images.Media.insertImage(
                    context.contentResolver, file.absolutePath, file.name, null
                )?.let { Uri.parse(it) } ?: Uri.fromFile(file)
            } else {
                // From Android 10, a MediaStore row under Pictures/SHOWCASE is inserted first and
                // the JPEG is streamed into the returned Uri. If insert returns null, nothing is
                // written and null is returned.
                var fos: OutputStream? = null
                val resolver: ContentResolver = context.contentResolver
                val contentValues = ContentValues()
                val pictureName = "share_image_" + System.currentTimeMillis() + ".jpg"
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, pictureName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                            + File.separator + "SHOWCASE"
                )
                imageUri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                fos = imageUri?.let { resolver.openOutputStream(it) }
                fos?.let { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                fos?.flush()
                fos?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imageUri
    }
}
