package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selvatia.art.base.BaseApp

object IntentUtils {
    @JvmStatic
    fun newIntent(cls: Class<*>): Intent = Intent(BaseApp.getContext(), cls)

    /** Without an activity to start from, the intent opens a new task from the application. */
    @JvmStatic
    fun startActivity(context: Context?, intent: Intent) {
        val from = context ?: BaseApp.getContext()
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, because
        // there is no task to join.
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }

    @JvmStatic
    fun jump(activity: Activity, cls: Class<*>) {
        // Starts from the given activity, in its task.
        activity.startActivity(Intent(activity, cls))
    }
}
