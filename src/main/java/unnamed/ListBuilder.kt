package unnamed

internal class ListBuilder<E> {

    companion object {

        /** Builds a holder; bit 1 of [mask] requests the default, a null holder. */
        @JvmStatic
        fun createDefault(element: Any?, mask: Int, marker: DefaultConstructorMarker?): Any? {
            var holder = element
            if (mask and 1 != 0) {
                holder = null
            }
            identity(holder)
            return holder
        }

        @JvmStatic
        fun appendElement(element: Any?, e: Any?): Any? {
            // A List element could not be told apart from the holder list, so it is rejected when
            // assertions are on.
            if (DebugAssertions.isEnabled() && e is List<*>) {
                throw AssertionError()
            }
            if (element == null) {
                return identity(e)
            } else if (element is ArrayList<*>) {
                (element as ArrayList<Any?>).add(e)
                return identity(element)
            } else {
                // Example: holding "a", appending "b" gives ["a", "b"] with capacity four.
                val newElements = ArrayList<Any?>(4)
                newElements.add(element)
                newElements.add(e)
                return identity(newElements)
            }
        }

        @JvmStatic
        fun identity(element: Any?): Any? {
            return element
        }
    }
}
