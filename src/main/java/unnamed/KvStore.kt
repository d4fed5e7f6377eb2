/*
 * init() must run before any other call, because prefs is lateinit and reading it earlier throws.
 * Writes use apply(), which updates memory at once and the file later.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.selvatia.art.base.BaseApp

/**
 * The app's key-value store, kept in SharedPreferences.
 */
object KvStore {
    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init() {
        prefs = BaseApp.getContext().getSharedPreferences("kv_store", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun decodeBool(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun encodeBool(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * A missing key and a stored null both read as an empty string.
     */
    @JvmStatic
    fun decodeString(key: String): String = prefs.getString(key, null) ?: ""

    @JvmStatic
    fun encode(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun removeKey(key: String) {
        prefs.edit().remove(key).apply()
    }
}
