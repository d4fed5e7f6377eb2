/*
 * Surrounding spaces are trimmed first; blank or non-numeric text throws NumberFormatException.
 */
package unnamed

object NumberParser {
    @JvmStatic
    fun parseInt(text: String): Int = text.trim().toInt()
}
