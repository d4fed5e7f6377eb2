package unnamed

import androidx.fragment.app.Fragment

object FragmentFactory {
    /** A new instance through the no-arg constructor, or null if it cannot be made. */
    @JvmStatic
    fun create(cls: Class<out Fragment>): Fragment? =
        runCatching { cls.getDeclaredConstructor().newInstance() }.getOrNull()
}
