package unnamed;

import com.selvatia.art.base.BaseApp;

public class DebugLog {

    /**
     * Read once when the class loads, so later changes are not seen unless this field is
     * reassigned.
     */
    public static boolean debugEnabled = BaseApp.getInstance().isLogEnabled();

    // Logging output is stripped; the methods do nothing
    public static void logVerbose(String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
    }
}
