package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

// Timeouts use the default implementation from [Delay].
@OptIn(InternalCoroutinesApi::class)
abstract class DelayedDispatcher : CoroutineDispatcher(), Delay
