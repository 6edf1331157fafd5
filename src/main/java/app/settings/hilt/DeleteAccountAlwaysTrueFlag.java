package app.settings.hilt;

/**
 * Always returns true; nothing in this class can change the result.
 */
public final class DeleteAccountAlwaysTrueFlag {
    /**
     * @return {@code true}
     */
    public static boolean isEnabled() {
        return true;
    }
}
