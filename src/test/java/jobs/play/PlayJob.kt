/*
 * Base of the play-area tests. Each test class starts one ApiServer before any App is built,
 * points the api.base.url system property at it, then stops it and clears the property after the
 * class. Each test gets a fresh Main, idled until its start has settled, and standIn reads from or
 * posts to that server as the demo player.
 */
package jobs.play

import com.google.gson.JsonElement
import jobs.start.idle
import jobs.start.Main
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import standin.ApiServer

/**
 * A job of the play area: the app from MainActivity (behind the root check) against a stand-in of its own, as these
 * jobs fill and pay the demo player's cart and favourites and check them from a fresh start.
 */
abstract class PlayJob {
    lateinit var app: Main

    companion object {
        /**
         * Shared by every test of a class, so server state such as the cart carries from test to
         * test unless a test resets it.
         */
        lateinit var server: ApiServer

        /** The app builds its network stack when it starts, so the stand-in runs before the first App. */
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            server = ApiServer.start(0)
            System.setProperty("api.base.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }

    @Before
    fun start() {
        app = Main()
        idle()
    }

    /** What the stand-in answers the demo player on [path] (GET, or POST of [form]). */
    fun standIn(path: String, form: String? = null): JsonElement = jobs.start.standIn(path, form, "demo@draws.example", "Demo@1234")
}
