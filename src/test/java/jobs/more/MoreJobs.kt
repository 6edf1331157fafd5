/*
 * Helpers for the more tests: matching shown text, tapping a social link and reading the browser
 * intent it starts, and walking a view tree.
 */
package jobs.more

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import jobs.start.Main
import jobs.start.click
import jobs.start.texts
import jobs.start.waitFor
import org.robolectric.Shadows.shadowOf

/**
 * True when any text under the window starts with text, so a prefix is enough.
 */
fun Main.shows(text: String) = texts(activity.window.decorView).any { it.startsWith(text) }

/** Taps the social link button named [name] once it is shown, and returns the URL the browser is asked to open. */
fun Main.openSocialLink(name: String): String? {
    // Looked up anew on each call, since the button may not exist until the screen's data arrives.
    fun button(): View? = activity.window.decorView.allViews().firstOrNull { it.contentDescription == name }
    waitFor { button() != null }
    click(button()!!)
    val intent = shadowOf(activity as Activity).nextStartedActivity
    // Null when no activity was started, or when the one started was not a view intent.
    return intent?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
}

/**
 * Yields this view first, then each child's tree in order.
 */
fun View.allViews(): Sequence<View> =
    if (this is ViewGroup) sequenceOf(this) + children.flatMap { it.allViews() } else sequenceOf(this)
