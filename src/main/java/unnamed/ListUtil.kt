/*
 * Null counts as empty, so isNotEmpty(null) is false.
 */
package unnamed

object ListUtil {
    @JvmStatic
    fun isEmpty(c: Collection<*>?): Boolean = c == null || c.isEmpty()

    @JvmStatic
    fun isNotEmpty(c: Collection<*>?): Boolean = !isEmpty(c)
}
