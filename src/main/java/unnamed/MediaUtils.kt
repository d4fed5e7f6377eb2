package unnamed

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Tells the media scanner about a file written to shared storage, so the gallery shows it.
 */
object MediaUtils {
    @JvmStatic
    fun notifyMedia(context: Context, path: String) {
        // With no MIME type and no callback, the scanner infers the type and reports nothing back.
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
