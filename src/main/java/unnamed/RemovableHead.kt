package unnamed

/**
 * [RemovableHead] can be used as dummy head node in the list.
 * It can never be removed from the list, [remove] throws.
 */
open class RemovableHead : LinkedListNode() {
    override val isRemovable: Boolean get() = false
    /**
     * Final, so no subclass can make the head removable.
     */
    final override fun remove(): Boolean = error("head cannot be removed")
}
