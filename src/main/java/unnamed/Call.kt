package unnamed

import java.io.IOException

/**
 * execute returns the response directly and may throw IOException, while enqueue reports through a
 * ResponseCallback.
 */
internal interface Call : Cloneable {
    fun request(): HttpRequest

    @Throws(IOException::class)
    fun execute(): HttpResponse

    fun isCanceled(): Boolean

    fun enqueue(responseCallback: ResponseCallback)

    fun cancel()

    internal interface Factory {
        fun newCall(request: HttpRequest): Call
    }
}
