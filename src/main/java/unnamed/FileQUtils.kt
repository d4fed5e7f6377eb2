package unnamed

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import com.selvatia.art.base.BaseApp
import java.io.File
import java.io.FileInputStream

/**
 * Gallery files: a public Pictures folder before Android Q, MediaStore from Q on.
 */
object FileQUtils {
    private const val ALBUM = "emotion"

    /** Extension of the last path segment of [path] ("gif" for ".../a.gif"), or null when it has none. */
    @JvmStatic
    fun getExtensionName(path: String?): String? {
        val name = path?.substringAfterLast('/') ?: return null
        val dot = name.lastIndexOf('.')
        return if (dot in 0 until name.length - 1) name.substring(dot + 1) else null
    }

    /** Same as [createPublicImageFile]: where a saved image goes before Android Q. */
    @JvmStatic
    fun getImageFileCache(name: String): File? = createPublicImageFile(name)

    /** File [name] in Pictures/emotion of shared storage (before Android Q), or null when the folder cannot be made. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun createPublicImageFile(name: String): File? {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM)
        return if (dir.isDirectory || dir.mkdirs()) File(dir, name) else null
    }

    /** From Android Q on: copies the file at [srcPath] into the gallery as [name]. */
    @JvmStatic
    fun copyFile(srcPath: String, name: String, ext: String): Boolean = insertToMediaStore(srcPath, name, ext)

    /** Inserts the image file at [path] into MediaStore under Pictures/emotion as [name]; false when that fails. */
    @JvmStatic
    fun insertToMediaStore(path: String, name: String, ext: String): Boolean {
        val resolver = BaseApp.getContext().contentResolver
        val mime = ext.lowercase().let { if (it == "jpg") "image/jpeg" else "image/$it" }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, mime)
            put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$ALBUM")
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            val out = resolver.openOutputStream(uri) ?: throw java.io.IOException("no stream for $uri")
            out.use { dst -> FileInputStream(path).use { it.copyTo(dst) } }
            resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
            true
        } catch (e: Exception) {
            LogUtil.e("FileQUtils", "insert $name failed: ${e.message}")
            resolver.delete(uri, null, null)
            false
        }
    }
}
