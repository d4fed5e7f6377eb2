package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.FileOutputStream

/**
 * Bitmap composition and saving for the emotion editor.
 */
object BitmapUtils {

    /** A copy of [background] with [foreground] drawn on it at ([left], [top]). */
    @JvmStatic
    fun mergeBitmap(background: Bitmap, foreground: Bitmap, left: Int, top: Int): Bitmap {
        // The result always has the background's size and ARGB_8888; any part of the foreground
        // outside it is clipped.
        val result = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(background, 0f, 0f, null)
        canvas.drawBitmap(foreground, left.toFloat(), top.toFloat(), null)
        return result
    }

    /** [src] with the [watermark] (e.g. a caption) drawn at ([left], [top]). */
    @JvmStatic
    fun createWaterMaskBitmap(src: Bitmap, watermark: Bitmap, left: Int, top: Int): Bitmap =
        mergeBitmap(src, watermark, left, top)

    /** Writes [bitmap] to [path]: PNG for a ".png" path, JPEG otherwise. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String) {
        val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        try {
            // Quality 100 matters only for JPEG; PNG ignores it.
            FileOutputStream(path).use { bitmap.compress(format, 100, it) }
        } catch (e: Exception) {
            // Failures are only logged; the caller gets no signal that the file was not written.
            LogUtil.e("BitmapUtils", "save $path failed: ${e.message}")
        }
    }
}
