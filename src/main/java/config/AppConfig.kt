package config

/** Build-time switches of the app's features. */
object AppConfig {
    /** The app offers more than one language: settings shows the language row. */
    const val MULTI_LANG = true
}
