package unnamed

/**
 * Differs from Defaults<DefaultsEntry> only by passing false to its constructor.
 */
internal class NonCachingDefaults : Defaults<DefaultsEntry>(false)
