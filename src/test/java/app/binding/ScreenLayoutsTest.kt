/*
 * Inflates a set of screen bindings under the app theme with Robolectric. A missing id or a view
 * of the wrong type throws during inflate, which fails the test.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.ixvadex.lotojordan.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Each binding's bind() looks up every bound view by id and casts it to the declared type, so
 * inflating through it fails on a missing id or a view of the wrong type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenLayoutsTest {

    @Test
    fun screensInflateWithEveryBoundView() {
        // Inflating through AppTheme lets the layouts resolve the theme's attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // parent only supplies layout params. With attachToRoot false, no root is added to it.
        val parent = FrameLayout(context)
        // Each screen is wrapped in a lambda, so every binding is inflated inside the loop, one at
        // a time.
        val screens: List<() -> ViewBinding> = listOf(
            { SplashBinding.inflate(inflater, parent, false) },
            { ToolbarDefaultBinding.inflate(inflater, parent, false) },
            { ForgotPasswordVerificationBinding.inflate(inflater, parent, false) },
            { FragmentWithdrawFundsBinding.inflate(inflater, parent, false) },
            { ScanTicketResultBinding.inflate(inflater, parent, false) },
            { OrderGridItemBinding.inflate(inflater, parent, false) },
            { FragmentAboutUsBinding.inflate(inflater, parent, false) },
            { FragmentInboxDetailsBinding.inflate(inflater, parent, false) },
            { DialogViewPosDetailsBinding.inflate(inflater, parent, false) },
        )
        for (screen in screens) {
            // A null parent confirms the root stayed detached. The main check is that inflate
            // returned at all.
            assertTrue(screen().root.parent == null)
        }
        // The about-us screen's included social-links layout has its own nested binding. Its flow
        // view must sit directly inside that layout's root.
        val links = FragmentAboutUsBinding.inflate(inflater, parent, false).socialLinksBinding
        assertTrue(links.socialLinksFlow.parent === links.root)
    }
}
