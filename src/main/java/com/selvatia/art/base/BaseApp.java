package com.selvatia.art.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the running instance for static access and the debug flag.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    /**
     * Stays false until setDebugMode is called.
     */
    private boolean debugMode;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before any ContentProvider and before onCreate, so getContext
        // already works there. The instance is null before attach.
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    /** Logging (analytics, HTTP) follows the debug flag. */
    public boolean isLogEnabled() {
        return debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
