/*
 * Deletes every entry of cacheDir recursively but keeps the directory itself. A null listing
 * deletes nothing.
 */
package cache

import android.app.Application

/** Empties the app's cache directory (HTTP responses, images) so nothing cached in the old language stays. */
class CacheCleaner(private val app: Application) {

    fun clear() {
        app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
