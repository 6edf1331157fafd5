/*
 * Declares the single call that injects dependencies into an AddFundsFragment.
 */
package app.account;

import com.ixvadex.lotojordan.features.account.AddFundsFragment;

public interface AddFundsFragmentInjector {
    void inject(AddFundsFragment addFundsFragment);
}
