package com.garreza.font

import org.junit.rules.ExternalResource
import standin.server.StandInServer

/**
 * Starts the stand-in server (stubs/server) on a free 127.0.0.1 port before each test and points the
 * app at it (system property app.server, read when NetEngine builds its service); stops it after.
 * Use as `@get:Rule val server = ServerRule()`; `ServerRule(adsOn = true)` answers ads_status 1.
 */
class ServerRule(private val adsOn: Boolean = false) : ExternalResource() {

    /**
     * Set in before(); reading it before that throws.
     */
    lateinit var server: StandInServer
        private set

    val baseUrl: String
        get() = server.baseUrl()

    /** Feedback the server received: maps with "content" and "contact". */
    fun feedback(): List<Map<String, String>> = server.feedback()

    override fun before() {
        // Port 0 lets the system pick a free port.
        server = StandInServer.start(0, adsOn)
        // Set before each test, ahead of the app building its service.
        System.setProperty("app.server", server.baseUrl())
    }

    override fun after() {
        server.stop()
        // Cleared so no later test reaches a stopped server.
        System.clearProperty("app.server")
    }
}
