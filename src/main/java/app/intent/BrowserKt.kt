/*
 * Builds ACTION_VIEW intents for URLs. The Fragment variant adds the host activity's package as
 * browser application id only when attached.
 */
package app.intent

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

private fun Intent.setBrowserAppId(appId: String) = this
        .putExtra("com.android.browser.application_id", appId)

fun createViewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

fun Fragment.createBrowserIntent(url: String) = createViewIntent(url).apply {
    activity?.let { setBrowserAppId(it.packageName) }
}
