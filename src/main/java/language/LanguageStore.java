package language;

/**
 * Supplies the current language as a string for LanguageManager to return.
 */
public interface LanguageStore {
    String getLanguage();
}
