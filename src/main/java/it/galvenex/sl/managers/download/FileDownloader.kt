/*
 * Downloads a remote file into the app cache directory with Fuel and reports the local path, or
 * the error, to a listener.
 */
package it.galvenex.sl.managers.download

import android.content.Context
import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import java.io.File
import java.util.Date

class FileDownloader private constructor() {
    interface DownloadListener {
        fun onComplete(localFile: Uri?, remoteFile: Uri?)
        fun onError(error: Exception)
    }

    fun download(context: Context, uri: Uri, listener: DownloadListener): Boolean {
        // The last path segment names the file, so two URLs ending in the same segment write the
        // same cache file. A URI with no segment falls back to the current date's text.
        val file = File(context.cacheDir,uri.lastPathSegment ?: Date().toString())
        Fuel.download(uri.toString())
            .destination { response, url -> file }
            .response { request, response, result ->
                val (_, error) = result
                if (error != null) {
                    listener.onError(error)
                } else {
                    listener.onComplete(Uri.parse(file.absolutePath), uri)
                }
            }
        // Returns before the transfer finishes; the outcome arrives only through the listener.
        return true
    }

    companion object {
        val instance : FileDownloader by lazy {  FileDownloader() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstance") fun getInstance(): FileDownloader = instance
    }
}
