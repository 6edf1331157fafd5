/*
 * A final class whose single static method yields a fixed true.
 */
package app.account;

public final class PdfViewModelKey {
    /**
     * Always true; callers have no disabled branch.
     */
    public static boolean provide() { return true; }
}
