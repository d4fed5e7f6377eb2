package unnamed

// Timeouts use the default implementation from [Delay].
abstract class DelayedDispatcher : CoroutineDispatcher(), Delay
