/*
 * Checks that the Gson from NetworkModule reads localized names in the language stored under
 * pref_language. A name may be a plain string or an object keyed by language code; the stored
 * language is picked, English is used when that language is missing, and a null name stays null.
 */
package injection

import android.content.Context
import org.robolectric.RuntimeEnvironment
import api.models.Country
import app.data.LanguagePreference
import app.storage.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkModuleGsonTest {

    /**
     * Every call writes the same "test" preferences, so each Gson uses the language given in its
     * own call.
     */
    private fun gsonFor(language: String): com.google.gson.Gson {
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("test", Context.MODE_PRIVATE)
        // commit() writes at once, so LanguagePreference already sees the language when the Gson
        // is built.
        prefs.edit().putString("pref_language", language).commit()
        return NetworkModule.provideGson(LanguagePreference(LocalStorage(prefs)))
    }

    @Test
    fun localizedTextFollowsTheStoredLanguage() {
        val body = """{"id": 7, "name": {"en": "Jordan", "ar": "الأردن"}, "calling_code": "962"}"""
        // Country's toString gives the localized name, here the Arabic entry.
        assertEquals("الأردن", gsonFor("ar").fromJson(body, Country::class.java).toString())
        val country = gsonFor("en").fromJson(body, Country::class.java)
        assertEquals("Jordan", country.name?.text)
        assertEquals(7L, country.id)
        assertEquals("962", country.callingCode)
    }

    @Test
    fun plainStringsAndMissingLanguagesFallBack() {
        val gson = gsonFor("fr")
        assertEquals("Amman", gson.fromJson("""{"name": "Amman"}""", Country::class.java).toString())
        // French is absent from the object, so the English entry is used even though Arabic comes
        // first.
        assertEquals("Jordan", gson.fromJson("""{"name": {"ar": "x", "en": "Jordan"}}""", Country::class.java).toString())
        assertNull(gson.fromJson("""{"name": null}""", Country::class.java).name)
    }
}
