/*
 * Orders Comparable values by their own compareTo, and reversed delegates to the standard
 * reverseOrder comparator.
 */
package unnamed

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> = reverseOrder()
}
