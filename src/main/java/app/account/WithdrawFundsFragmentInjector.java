package app.account;

import com.ixvadex.lotojordan.features.account.WithdrawFundsFragment;

/**
 * Injects a WithdrawFundsFragment; WithdrawFundsFragmentBase casts its component to this.
 */
public interface WithdrawFundsFragmentInjector {
    void inject(WithdrawFundsFragment withdrawFundsFragment);
}
