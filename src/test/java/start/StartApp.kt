package start

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.home.MainActivity
import jobs.start.idle
import com.ixvadex.lotojordan.features.launch.RootActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.ApiServer

/**
 * The start command (README): starts the API stand-in, launches RootActivity and then, behind its
 * device check, MainActivity under Robolectric, and prints what each screen shows.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        private lateinit var server: ApiServer

        /** The app reads the setting when it starts, so the stand-in runs before App. */
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // The printed and configured address is read back from baseUrl, so it is the one the
            // started server actually uses.
            server = ApiServer.start(0)
            System.setProperty("api.base.url", server.baseUrl())
            println("API stand-in at ${server.baseUrl()}")
        }
    }

    @Test
    fun start() {
        try {
            // setup drives the activity through create, start and resume, so its first screen is
            // in place before idle runs.
            val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
            idle()
            // getLatestDialog gives null when no dialog was ever shown, and show accepts that.
            show("RootActivity (launcher)", root, ShadowDialog.getLatestDialog())

            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val nav = main.findNavController(R.id.nav_host_main)
            // Printing waits until some visible text starts with "Draw #", which means the main
            // screen's content has loaded.
            idle { texts(main.window.decorView).any { it.startsWith("Draw #") } }
            // getResourceEntryName turns the destination's id into its resource name, for example
            // playNowFragment.
            show("MainActivity, destination ${main.resources.getResourceEntryName(nav.currentDestination!!.id)}", main, null)
        } finally {
            server.stop()
        }
    }

    private fun show(title: String, activity: Activity, dialog: Dialog?) {
        println("== $title")
        // A dialog is printed only while it shows, so one already dismissed adds no stale text.
        if (dialog != null && dialog.isShowing) println("dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
        println("screen: " + texts(activity.window.decorView).joinToString(" | ").ifEmpty { "(no content)" })
    }

    /**
     * Walks the views depth-first in child order. For example, a shown layout holding a TextView
     * "Draw #12" and a gone Button gives ["Draw #12"]. isShown is false when the view or any
     * ancestor is hidden, so one check prunes a whole hidden branch. Buttons and EditTexts are
     * TextViews, so their text counts too.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
