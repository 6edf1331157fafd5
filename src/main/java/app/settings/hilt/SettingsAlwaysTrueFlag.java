package app.settings.hilt;

/**
 * A constant result; there is no input or state that makes it false.
 */
public final class SettingsAlwaysTrueFlag {
    /**
     * @return {@code true}
     */
    public static boolean isEnabled() {
        return true;
    }
}
