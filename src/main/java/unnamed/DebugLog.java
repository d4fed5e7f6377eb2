package unnamed;

import com.selvatia.art.base.BaseApp;

public class DebugLog {

    /**
     * Read once when the class loads, so later changes are not seen unless this field is
     * reassigned.
     */
    public static boolean debugEnabled = BaseApp.getInstance().isLogEnabled();

    // Logging output is stripped; the methods only read the flag
    public static void logVerbose(String message) {
        boolean enabled = DebugLog.debugEnabled;
    }

    public static void logInfo(String tag, String message) {
        boolean enabled = DebugLog.debugEnabled;
    }

    public static void logWarning(String tag, String message) {
        boolean enabled = DebugLog.debugEnabled;
    }
}
