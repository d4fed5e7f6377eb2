/*
 * Shows a short toast from any thread: it runs at once on the main thread and is otherwise posted
 * to the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.selvatia.art.base.BaseApp

object ToastUtils {
    @JvmStatic
    fun show(msg: String?) {
        val toast = Runnable { Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else Handler(Looper.getMainLooper()).post(toast)
    }
}
