package com.alibaba.android.arouter.launcher;

import android.app.Application;

/**
 * Finishes ARouter's start once the route groups are registered by hand: afterInit looks up the
 * interceptor service, which exists only after that registration.
 */
public final class RouterStarter {

    /**
     * Null before the first call, so the first call never runs init again.
     */
    private static Application boundApp;

    public static void afterInit(Application app) {
        // ARouter.init runs once per process; a later Application (a new Robolectric test) is
        // bound to the router again.
        if (boundApp != null && boundApp != app) {
            // Reachable only from this package, since _ARouter is not public.
            _ARouter.init(app);
        }
        boundApp = app;
        _ARouter.afterInit();
    }
}
