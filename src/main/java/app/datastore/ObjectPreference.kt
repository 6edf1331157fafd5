package app.datastore

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An object stored as JSON text; an empty text reads as null, and null is stored as empty. */
class ObjectPreference<T>(
    private val preference: Preference<String>,
    private val gson: Gson,
    private val type: Class<T>
) : ReadWriteProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T? =
        preference.get().takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, type) }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) =
        preference.set(value?.let { gson.toJson(it) } ?: "")
}
