/*
 * Wraps an Int and treats its 32 bits as an unsigned number for ordering, equality and printing.
 * Each instance method delegates to a companion helper, which Java code can call directly through
 * JvmStatic.
 */
package unnamed

class UInt(val value: Int) : Comparable<UInt> {

    companion object {
        @JvmStatic
        fun of(value: Int): UInt = UInt(value)

        @JvmStatic
        fun compareUnsigned(value: Int, otherVal: Int): Int {
            // Compares the values as unsigned, so -1 ranks above 1 and compareUnsigned(-1, 1) is
            // positive.
            return Integer.compareUnsigned(value, otherVal)
        }

        @JvmStatic
        fun toUnsignedString(value: Int): String {
            // Widening the value to a Long and masking it to its low 32 bits turns -1 into
            // 4294967295.
            return (value.toLong() and 0xffffffffL).toString()
        }

        @JvmStatic
        fun equalsUnsigned(value: Int, other: Any?): Boolean {
            // Only another UInt with the same bits is equal; a plain Int never matches.
            return other is UInt && value == other.value
        }

        @JvmStatic
        fun hashOf(value: Int): Int {
            return value
        }
    }

    override fun compareTo(other: UInt): Int {
        return compareUnsignedTo(other.value)
    }

    fun compareUnsignedTo(
        otherVal: Int
    ): Int {
        return compareUnsigned(value, otherVal)
    }

    override fun equals(other: Any?): Boolean {
        return equalsUnsigned(value, other)
    }

    override fun hashCode(): Int {
        return hashOf(value)
    }

    override fun toString(): String {
        return toUnsignedString(value)
    }
}
