package unnamed

import com.selvatia.art.base.BaseApp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * App-private file helpers.
 */
object FileUtils {

    /** Folder [dir] under the app's external cache (internal cache when none), created on demand. */
    @JvmStatic
    fun getFileCachePath(dir: String): File {
        val context = BaseApp.getContext()
        val folder = File(context.externalCacheDir ?: context.cacheDir, dir)
        folder.mkdirs()
        return folder
    }

    /** Copies [input] to [destPath] and closes it; false on any I/O error. */
    @JvmStatic
    fun copyFile(input: InputStream, destPath: String): Boolean {
        return try {
            input.use { src -> FileOutputStream(destPath).use { src.copyTo(it) } }
            true
        } catch (e: IOException) {
            LogUtil.e("FileUtils", "copy to $destPath failed: ${e.message}")
            false
        }
    }
}
