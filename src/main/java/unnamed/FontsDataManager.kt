package unnamed

import com.selvatia.common.bean.FontsDataBean
import org.litepal.LitePal

/**
 * Keeps one FontsDataBean row per downloaded font: its file path and the download/install flags.
 */
object FontsDataManager {

    fun saveFont(fontId: String, path: String, isDownLoad: Boolean, isInstall: Boolean) {
        val bean = getFontData(fontId) ?: FontsDataBean()
        bean.fontsId = fontId
        bean.fontsUrl = path
        bean.isDownLoad = isDownLoad
        bean.isInstall = isInstall
        bean.save()
    }

    fun getFontData(fontId: String): FontsDataBean? =
        LitePal.where("fontsId = ?", fontId).findFirst(FontsDataBean::class.java)

    fun updateFont(fontId: String, isDownLoad: Boolean, isInstall: Boolean) {
        val bean = FontsDataBean()
        bean.isDownLoad = isDownLoad
        bean.isInstall = isInstall
        bean.updateAll("fontsId = ?", fontId)
    }

    /** Only one font is installed at a time: every other row loses its install flag. */
    fun setCurrentFont(fontId: String) {
        val bean = FontsDataBean()
        bean.isInstall = false
        bean.updateAll("fontsId != ?", fontId)
    }
}
