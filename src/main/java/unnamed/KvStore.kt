package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.selvatia.art.base.BaseApp

/**
 * The app's key-value store, kept in SharedPreferences.
 */
object KvStore {
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun get(): KvStore = this

    @JvmStatic
    fun init() {
        prefs = BaseApp.getContext().getSharedPreferences("kv_store", Context.MODE_PRIVATE)
    }

    private fun store(): SharedPreferences = prefs ?: run {
        init()
        prefs!!
    }

    @JvmStatic
    fun decodeBool(key: String, default: Boolean): Boolean = store().getBoolean(key, default)

    @JvmStatic
    fun encodeBool(key: String, value: Boolean) {
        store().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun decodeString(key: String): String = store().getString(key, null) ?: ""

    @JvmStatic
    fun encode(key: String, value: String?) {
        store().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun removeKey(key: String) {
        store().edit().remove(key).apply()
    }
}
