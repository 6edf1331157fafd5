package app.account;

public final class ConstantTrueGateNine {
    /**
     * Always true; callers have no disabled branch.
     */
    public static boolean isEnabled() { return true; }
}
