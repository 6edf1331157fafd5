/*
 * Holds the attached activity only weakly: activity is null before attach or once the activity is
 * collected, and each attach replaces the previous one.
 */
package initializer

import android.app.Activity
import java.lang.ref.WeakReference

/** Knows the activity the app was started in (the launcher attaches itself). */
object AppInitializer {
    private var startActivity: WeakReference<Activity>? = null

    val activity: Activity? get() = startActivity?.get()

    fun attach(activity: Activity) {
        startActivity = WeakReference(activity)
    }
}
