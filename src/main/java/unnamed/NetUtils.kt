/*
 * True only when an active network exists and reports itself connected; no active network gives
 * false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.selvatia.art.base.BaseApp

object NetUtils {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(): Boolean {
        val manager = BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
