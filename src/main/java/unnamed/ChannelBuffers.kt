package unnamed

import kotlinx.coroutines.channels.BufferOverflow

// Capacity -2 requests the default buffer size, -1 a conflated buffer.
public fun <T> Flow<T>.buffer(capacity: Int = -2, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Flow<T> {
    // Valid capacities are any value of 0 or more, -2 for the default size, or -1 for conflated.
    // For example, -3 fails here.
    require(capacity >= 0 || capacity == -2 || capacity == -1) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }
    require(capacity != -1 || onBufferOverflow == BufferOverflow.SUSPEND) {
        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
    }
    // desugar CONFLATED -> (0, DROP_OLDEST)
    var capacity = capacity
    var onBufferOverflow = onBufferOverflow
    // Conflated becomes capacity 0 with DROP_OLDEST, so only the latest value survives.
    if (capacity == -1) {
        capacity = 0
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    }
    // Fuse with an upstream flow that supports it
    val flow = this
    if (flow is SharedFlowImpl) {
        return flow.fuse(capacity = capacity, onBufferOverflow = onBufferOverflow)
    }
    // Other flows are wrapped so that collection goes through a buffer of this capacity.
    return ChannelFlowOperator(this, capacity = capacity, onBufferOverflow = onBufferOverflow)
}
