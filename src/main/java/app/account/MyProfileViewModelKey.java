/*
 * Holds no fields; its only member returns the literal true.
 */
package app.account;

public final class MyProfileViewModelKey {
    /**
     * Always true; callers have no disabled branch.
     */
    public static boolean provide() { return true; }
}
