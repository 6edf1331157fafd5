/*
 * A final class with one static provider that takes no arguments and needs no instance.
 */
package app.settings;

/**
 * Always returns true; nothing in this class can change the result.
 */
public final class DeleteAccountViewModelKey {
    /**
     * @return {@code true}
     */
    public static boolean provide() {
        return true;
    }
}
