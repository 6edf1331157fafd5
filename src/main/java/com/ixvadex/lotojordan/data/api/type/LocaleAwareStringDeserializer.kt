/*
 * A Gson JsonDeserializer for LocalizedText that accepts either a plain value or a per-language
 * object. It does not fail when the stored language is missing.
 */
package com.ixvadex.lotojordan.data.api.type

import app.data.LanguagePreference
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import localization.LocalizedText
import java.lang.reflect.Type

/**
 * Reads a text that the server sends either as a plain string or as an object keyed by language
 * ({"en": "..", "ar": ".."}), picking the stored language, else English, else the first one.
 */
class LocaleAwareStringDeserializer(
    private val languagePreference: LanguagePreference
) : JsonDeserializer<LocalizedText> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalizedText? {
        // A JSON null gives a null LocalizedText, not an empty one.
        if (json.isJsonNull) return null
        if (!json.isJsonObject) return LocalizedText(json.asString)
        val texts = json.asJsonObject
        // For example, with language "fr" and {"en": "Hi", "ar": "…"}, it picks "Hi". With only an
        // "ar" key, it takes that first entry.
        val value = texts.get(languagePreference.language) ?: texts.get("en")
            ?: texts.entrySet().firstOrNull()?.value
        // A key present with a JSON null value, or an empty object, gives empty text.
        return LocalizedText(if (value == null || value.isJsonNull) "" else value.asString)
    }
}
