package unnamed

abstract class JobHandleBase<J : Job>(
    @JvmField val job: J
) : CompletionHandlerBase(), DisposableHandle, ChildHandle {
    /**
     * Handles report themselves active and never have a parent handle.
     */
    override val isActive: Boolean get() = true
    override val parentHandle: HandlerList? get() = null

    /**
     * Assumes the job is a JobSupport; any other Job type fails the cast here.
     */
    override fun dispose() {
        (job as JobSupport).removeNode(this)
    }
}
