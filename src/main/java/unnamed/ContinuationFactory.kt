package unnamed

import kotlin.coroutines.Continuation

/**
 * Subclasses supply both the acceptance check and the continuations for a listener.
 */
abstract class ContinuationFactory<T> {

    /**
     * Returns whether this factory accepts the given [listener].
     */
    abstract fun accept(listener: T): Boolean

    /**
     * Returns the continuations for the given [listener].
     */
    abstract fun createContinuations(listener: T): Array<Continuation<Unit>>
}
