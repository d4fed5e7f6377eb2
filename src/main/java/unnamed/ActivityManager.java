/*
 * One static instance owns a plain ArrayList of activities. addActivity appends, so adding the
 * same activity twice keeps two entries, and removeActivity drops only the first match.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities; removing one also finishes it.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        // The isFinishing check avoids calling finish on an activity already on its way out.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
