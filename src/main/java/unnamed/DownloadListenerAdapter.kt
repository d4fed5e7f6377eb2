package unnamed

/**
 * Class form of [AdDownloadListener]: every callback empty.
 */
open class DownloadListenerAdapter : AdDownloadListener {
    /**
     * Fills in the one callback the interface leaves abstract, so subclasses may override none.
     */
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {}
}
