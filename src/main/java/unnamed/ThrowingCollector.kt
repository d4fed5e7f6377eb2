/*
 * Flow collector whose emit always throws NullPointerException, whatever value arrives.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ThrowingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
