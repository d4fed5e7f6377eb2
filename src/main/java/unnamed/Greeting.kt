package unnamed

import com.selvatia.art.base.BaseApp

/**
 * The home tab's greeting: solarText is the day period's string, lunarText the random text.
 */
class Greeting(solarRes: Int, val lunarText: String) {
    /**
     * The string is looked up once, on the application context, when the greeting is built.
     */
    val solarText: String = BaseApp.getContext().getString(solarRes)
}
