/*
 * Resets a loading button when its lifecycle owner stops; the button is held weakly, so a
 * collected button is skipped.
 */
package app.ui.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixvadex.lotojordan.ui.button.LoadingProgressButton
import java.lang.ref.WeakReference

internal class LoadingButtonLifecycleObserver(
    private val button: WeakReference<LoadingProgressButton>
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        button.get()?.resetButton()
    }
}
