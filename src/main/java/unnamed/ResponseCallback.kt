package unnamed

import java.io.IOException
import okhttp3.Response

internal interface ResponseCallback {
        /**
         * Called when the HTTP response was returned by the remote server.
         */
        @Throws(IOException::class)
        fun onResponse(call: Call, response: Response)
        /**
         * Failures arrive only as IOException; onResponse may itself throw IOException.
         */
        fun onFailure(call: Call, e: IOException)
    }
