package unnamed

import java.io.PrintWriter
import java.io.StringWriter

object StringUtil {
    /** The throwable with its stack trace, as text. */
    @JvmStatic
    fun getThrowableInfo(t: Throwable): String {
        val writer = StringWriter()
        // Includes the cause chain; PrintWriter adds no buffer here, so no flush is needed.
        t.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
