package app.account;

public final class ConstantTrueGateThree {
    /**
     * Always true; callers have no disabled branch.
     */
    public static boolean isEnabled() { return true; }
}
