/*
 * Every getter reads the application context again on each access, with no caching. The two
 * version getters share packageInfo(), which looks up this app's own package with no flags.
 */
package unnamed

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import com.selvatia.art.base.BaseApp

/**
 * Values of the app-identity request headers, read from the installed package.
 */
object HeaderUtil {

    @JvmStatic
    val packageName: String
        get() = BaseApp.getContext().packageName

    @JvmStatic
    val versionName: String
        get() = packageInfo().versionName ?: ""

    /**
     * The long version code as decimal text, e.g. 42 becomes "42".
     */
    @JvmStatic
    val versionCode: String
        get() = PackageInfoCompat.getLongVersionCode(packageInfo()).toString()

    private fun packageInfo(): PackageInfo =
        BaseApp.getContext().packageManager.getPackageInfo(BaseApp.getContext().packageName, 0)
}
