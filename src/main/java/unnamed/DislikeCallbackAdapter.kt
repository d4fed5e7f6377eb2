package unnamed

/**
 * Class form of [DislikeCallback]: every callback empty.
 */
open class DislikeCallbackAdapter : DislikeCallback {
    override fun onSelected(position: Int, value: String, enforce: Boolean) {}
}
