/*
 * Same shape as DeleteAccountViewModelKey: a final class whose static provider takes no arguments.
 */
package app.settings;

/**
 * A constant result; there is no input or state that makes it false.
 */
public final class LogoutViewModelKey {
    /**
     * @return {@code true}
     */
    public static boolean provide() {
        return true;
    }
}
