package app.di

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each value at most once to every observer that was registered before it was set.
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val observers = mutableMapOf<ObserverWrapper<T>, AtomicBoolean>()

    private var nextVersion = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        synchronized(observers) {
            // The version is a counter that grows with each registration, and equality depends on
            // it alone.
            ObserverWrapper<T>(
                version = nextVersion++,
                observer = observer,
                shouldUpdate = { observers[it]?.compareAndSet(true, false) ?: false }
            ).also {
                // A new wrapper starts with its flag false, so a value set before registration is
                // not replayed to it.
                observers[it] = AtomicBoolean(false)
            }
        }.let {
            super.observe(owner, it)
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        // A plain observer passed here is matched to the wrappers that observe made for it.
        synchronized(observers) {
            observers.keys.filter { it == observer || it.observer === observer }
        }.forEach {
            super.removeObserver(it)
            observers.remove(it)
        }
    }

    /**
     * Every known wrapper is armed before dispatch, and compareAndSet lets each one consume the
     * value at most once.
     */
    override fun setValue(value: T?) {
        observers.forEach { (_, flag) ->
            flag.set(true)
        }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(
        val version: Int,
        val observer: Observer<in T>,
        val shouldUpdate: (ObserverWrapper<T>) -> Boolean
    ) : Observer<T> {
        override fun onChanged(t: T) {
            if (shouldUpdate(this)) {
                observer.onChanged(t)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other !is ObserverWrapper<*>) return false
            return version == other.version
        }

        override fun hashCode(): Int = version
    }
}
