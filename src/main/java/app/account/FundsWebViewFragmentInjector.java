package app.account;

import com.ixvadex.lotojordan.features.account.FundsWebViewFragment;

/**
 * Injects a FundsWebViewFragment; FundsWebViewFragmentBase casts its component to this.
 */
public interface FundsWebViewFragmentInjector {
    void inject(FundsWebViewFragment fundsWebViewFragment);
}
