package unnamed

import android.content.Context
import androidx.multidex.MultiDex

object Bootstrap {
    @JvmStatic
    fun attach(context: Context) {
        MultiDex.install(context)
    }
}
