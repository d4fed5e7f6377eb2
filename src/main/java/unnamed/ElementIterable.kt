package unnamed

/**
 * A sequence of values that can be iterated over.
 */
interface ElementIterable<T> {
    /**
     * Declared as an operator, so instances can be used directly in for loops.
     */
    operator fun iterator(): Iterator<T>
}
