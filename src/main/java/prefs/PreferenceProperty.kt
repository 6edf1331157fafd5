/*
 * Lets a property be declared with by PreferenceProperty(pref). Each read then calls get() and
 * each write calls set() on the rx preference, and no copy is kept in the property.
 */
package prefs

import com.f2prateek.rx.preferences2.Preference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property delegate that reads and writes one stored preference. */
class PreferenceProperty<T : Any>(private val preference: Preference<T>) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T = preference.get()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = preference.set(value)
}
