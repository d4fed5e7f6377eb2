/*
 * A Flow whose collect throws NullPointerException on every call, emitting nothing.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class  EmptyFlow <T>:Flow<T>
{
    override suspend fun collect(collector: FlowCollector<T>) {
        throw NullPointerException()
    }
}
