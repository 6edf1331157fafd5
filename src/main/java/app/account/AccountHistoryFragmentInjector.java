/*
 * Injects an AccountHistoryFragment; AccountHistoryFragmentBase casts its component to this.
 */
package app.account;

import com.ixvadex.lotojordan.features.account.AccountHistoryFragment;

public interface AccountHistoryFragmentInjector {
    void inject(AccountHistoryFragment accountHistoryFragment);
}
