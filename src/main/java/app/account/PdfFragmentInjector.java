package app.account;

import com.ixvadex.lotojordan.features.account.PdfFragment;

/**
 * Injects a PdfFragment; PdfFragmentBase casts its component to this.
 */
public interface PdfFragmentInjector {
    void inject(PdfFragment pdfFragment);
}
