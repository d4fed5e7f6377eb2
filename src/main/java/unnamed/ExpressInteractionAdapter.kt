package unnamed

import android.view.View

/**
 * Class form of [ExpressViewListener]: every callback empty.
 */
open class ExpressInteractionAdapter : ExpressViewListener {
    override fun onRenderSuccess(view: View, width: Float, height: Float) {}
}
