/*
 * One static accessor returning a fixed boolean; the class keeps no fields.
 */
package app.account;

public final class FundsViewModelKey {
    /**
     * Always true; callers have no disabled branch.
     */
    public static boolean provide() { return true; }
}
