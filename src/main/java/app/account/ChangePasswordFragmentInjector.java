package app.account;

import com.ixvadex.lotojordan.features.account.ChangePasswordFragment;

/**
 * Declares the single call that injects dependencies into a ChangePasswordFragment.
 */
public interface ChangePasswordFragmentInjector {
    void inject(ChangePasswordFragment changePasswordFragment);
}
