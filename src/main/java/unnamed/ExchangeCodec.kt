package unnamed

import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

 interface ExchangeCodec {
        /**
         * An empty companion lets extension members be declared on ExchangeCodec.Companion.
         */
        companion object

        /** The connection that carries this codec.  */
        fun getConnection(): RealConnection

        /**
         * Prepares the HTTP headers and sends them to the server.
         */
        @Throws(IOException::class)
        fun writeRequestHeaders(request: Request)

        /** Returns a stream that writes an HTTP request body.  */
        @Throws(IOException::class)
        fun createRequestBody(request: Request, contentLength: Long): Sink

        /**
         * Pushes request data written so far to the underlying connection.
         */
        @Throws(IOException::class)
        fun flushRequest()

        /** Returns an input stream that reads the HTTP response body.  */
        @Throws(IOException::class)
        fun openResponseBody(response: Response): Source

        /**
         * Reads and returns HTTP response headers, or null.
         */
        @Throws(IOException::class)
        fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

        /** Returns the number of bytes that the HTTP response body contains.  */
        @Throws(IOException::class)
        fun readResponseLength(response: Response): Long


        /**
         * Unlike the other operations, cancel declares no IOException for Java callers.
         */
        fun cancel()

        /**
         * Declared to throw IOException, like the other request-writing methods.
         */
        @Throws(IOException::class)
        fun finishRequest()
    }
