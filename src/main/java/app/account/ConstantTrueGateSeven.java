package app.account;

public final class ConstantTrueGateSeven {
    /**
     * Always true; callers have no disabled branch.
     */
    public static boolean isEnabled() { return true; }
}
