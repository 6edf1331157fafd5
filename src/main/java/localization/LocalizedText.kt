package localization

/** A server text in the app's current language (see LocaleAwareStringDeserializer). */
class LocalizedText(val text: String)
