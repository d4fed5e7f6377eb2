package unnamed

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.launcher.RouterStarter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$common`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$emotion`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$font`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$mine`

/**
 * The router set-up. ARouter finds no route index here (no dex scan, no Gradle plugin), so the
 * route groups are registered by hand.
 */
object RouterSetup {
    @JvmStatic
    fun init(app: Application) {
        ARouter.init(app)
        // Route groups are added to the instance after init.
        val router = ARouter.getInstance()
        // Every route group the app uses must be listed here; a path in a group left out does not
        // resolve.
        router.addRouteGroup(`ARouter$$Group$$arouter`())
        router.addRouteGroup(`ARouter$$Group$$common`())
        router.addRouteGroup(`ARouter$$Group$$emotion`())
        router.addRouteGroup(`ARouter$$Group$$font`())
        router.addRouteGroup(`ARouter$$Group$$mine`())
        // Runs last, after every group is registered.
        RouterStarter.afterInit(app)
    }
}
