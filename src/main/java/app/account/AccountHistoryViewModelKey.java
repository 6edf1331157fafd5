/*
 * Static constant flag: provide takes no input, holds no state and returns true.
 */
package app.account;

/**
 * Returns the same constant on every call, so callers can never see it disabled.
 */
public final class AccountHistoryViewModelKey {
    /**
     * @return {@code true}
     */
    public static boolean provide() {
        return true;
    }
}
