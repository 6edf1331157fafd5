/*
 * Stateless holder of one static flag that callers read through provide.
 */
package app.account;

public final class AccountViewModelKey {
    /**
     * Always true; callers have no disabled branch.
     */
    public static boolean provide() { return true; }
}
