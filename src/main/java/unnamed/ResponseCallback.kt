package unnamed

import java.io.IOException

interface ResponseCallback {
        /**
         * Called when the HTTP response was returned by the remote server.
         */
        @Throws(IOException::class)
        fun onResponse(call: Call, response: HttpResponse)
        /**
         * Failures arrive only as IOException; onResponse may itself throw IOException.
         */
        fun onFailure(call: Call, e: IOException)
    }
