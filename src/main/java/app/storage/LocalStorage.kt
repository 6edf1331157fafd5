/*
 * Wraps one SharedPreferences in RxSharedPreferences and hands out typed Preference objects by
 * key. Each Preference reads as its given default while its key is unset.
 */
package app.storage

import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

/** The app's key-value storage: typed preferences over one SharedPreferences file. */
class LocalStorage(preferences: SharedPreferences) {
    /**
     * Built once per LocalStorage, so every Preference this class hands out comes from this one
     * wrapper.
     */
    private val rxPreferences = RxSharedPreferences.create(preferences)

    fun getString(key: String, defaultValue: String): Preference<String> = rxPreferences.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean> = rxPreferences.getBoolean(key, defaultValue)

    fun getInteger(key: String, defaultValue: Int): Preference<Int> = rxPreferences.getInteger(key, defaultValue)
}
