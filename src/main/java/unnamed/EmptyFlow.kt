package unnamed

class  EmptyFlow <T>:Flow<T>
{
    /**
     * Collecting always throws NullPointerException; no value is ever emitted.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        throw NullPointerException();
    }
}
