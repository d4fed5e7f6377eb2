/*
 * Holds one shared zero-length array of Unit continuations for reuse.
 */
package unnamed

import kotlin.coroutines.Continuation

internal object EmptyContinuations {
    val empty: Array<Continuation<Unit>> = arrayOf()
}
