package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The context listener registry.
 */
class ContextListenerRegistry {
    /**
     * Copy-on-write, so attachContext can iterate without a lock while listeners are added, and
     * duplicates are ignored.
     */
    private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet()
    @Volatile
    private var context: Context? = null

    /**
     * Adds a context listener.
     *
     * @param listener the context listener that was added to registry.
     */
    fun addListener(listener: ContextListener) {
        // A late listener gets the current context at once.
        context?.let { listener.attach(it) }
        listeners.add(listener)
    }

    /**
     * Removes context.
     */
    fun clearContext() {
        // Listeners already attached are not told of the clearing.
        context = null
    }

    /**
     * Attaches a context.
     *
     * @param context the context.
     */
    fun attachContext(context: Context) {
        this.context = context
        listeners.forEach {
            it.attach(context)
        }
    }
}
