package app.account;

/**
 * Returns the same constant on every call, so callers can never see it disabled.
 */
public final class AlwaysTrueFlag {
    /**
     * @return {@code true}
     */
    public static boolean isEnabled() {
        return true;
    }
}
