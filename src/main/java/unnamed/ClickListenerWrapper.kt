package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops clicks coming within 500 ms of the last one run.
 */
class ClickListenerWrapper(private val block: (View) -> Unit) : View.OnClickListener {
    private var lastClick: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        // Dropped clicks don't restart the window; it counts from the last click that ran.
        if (last != null && now - last < 500) return
        lastClick = now
        block(v)
    }
}
