/*
 * Describes a cloneable, cancellable call for an OkHttp Request, run blocking via execute or
 * asynchronously via enqueue; Factory creates calls.
 */
package unnamed

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

internal interface Call : Cloneable {
    fun request(): Request

    @Throws(IOException::class)
    fun execute(): Response

    fun isCanceled(): Boolean

    fun enqueue(responseCallback: ResponseCallback)

    fun cancel()

    interface Factory {
        fun newCall(request: Request): Call
    }
}
