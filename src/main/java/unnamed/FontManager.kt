package unnamed

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Sets one typeface on every TextView of a view tree (an activity's or a list row's), keeping each
 * view's bold.
 */
object FontManager {

    fun applyFont(activity: Activity, path: String) {
        applyFont(activity.window.decorView, path)
    }

    /** Sets the font at [path] on every TextView under [view]. */
    fun applyFont(view: View, path: String) {
        // A file that is gone or not a font falls back to the default typeface.
        val typeface = try {
            Typeface.createFromFile(path)
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }
        setTypeface(view, typeface)
    }

    fun applyDefaultFont(activity: Activity) {
        setTypeface(activity.window.decorView, Typeface.DEFAULT)
    }

    fun setTypeface(view: View, typeface: Typeface) {
        if (view is TextView) {
            // A view that its layout makes bold stays bold; a slant of the previous font is not kept.
            view.setTypeface(typeface, (view.typeface?.style ?: Typeface.NORMAL) and Typeface.BOLD)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setTypeface(view.getChildAt(i), typeface)
            }
        }
    }
}
