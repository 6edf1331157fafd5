package app.account;

import com.ixvadex.lotojordan.features.account.MyAccountFragment;

/**
 * Injects a MyAccountFragment; MyAccountFragmentBase casts its component to this.
 */
public interface MyAccountFragmentInjector {
    void inject(MyAccountFragment myAccountFragment);
}
