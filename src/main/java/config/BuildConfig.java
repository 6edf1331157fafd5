package config;

/** Build settings of the app. */
public final class BuildConfig {
    /** Activities and the application run in the language the user picked (LocaleHelper). */
    public static final boolean USE_LOCALE_HELPER = true;

    private BuildConfig() {
    }
}
