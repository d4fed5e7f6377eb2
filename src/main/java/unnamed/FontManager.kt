package unnamed

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Sets one typeface on every TextView of an activity's view tree.
 */
object FontManager {

    fun applyFont(activity: Activity, path: String) {
        // A file that is gone or not a font falls back to the default typeface.
        val typeface = try {
            Typeface.createFromFile(path)
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }
        setTypeface(activity.window.decorView, typeface)
    }

    fun applyDefaultFont(activity: Activity) {
        setTypeface(activity.window.decorView, Typeface.DEFAULT)
    }

    private fun setTypeface(view: View, typeface: Typeface) {
        if (view is TextView) {
            view.typeface = typeface
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setTypeface(view.getChildAt(i), typeface)
            }
        }
    }
}
