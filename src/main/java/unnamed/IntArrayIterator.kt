/*
 * Walks an IntArray front to back with a cursor, and throws NoSuchElementException when read past
 * the end.
 */
package unnamed

import java.util.NoSuchElementException

internal class IntArrayIterator(private val array: IntArray) : IntIterator() {
    private var index = 0
    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that index stays at size and hasNext keeps returning false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
