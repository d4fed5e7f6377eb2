/*
 * Kotlin interface default bodies make the idle, paused, failed, finished and installed callbacks
 * no-ops; onDownloadActive has no body, so every implementer provides it.
 */
package unnamed

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * Ad download listener where only onDownloadActive must be written.
 */
interface AdDownloadListener : TTAppDownloadListener {
    override fun onIdle() {}

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {}

    override fun onInstalled(fileName: String?, appName: String?) {}
}
