/*
 * The one-argument forms log under the tag "font", and a null message is logged as the text
 * "null".
 */
package unnamed

import android.util.Log

object LogUtil {
    private const val TAG = "font"

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun d(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) = e(TAG, msg)
}
