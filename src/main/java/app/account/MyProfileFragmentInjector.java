package app.account;

import com.ixvadex.lotojordan.features.account.MyProfileFragment;

/**
 * Injects a MyProfileFragment; MyProfileFragmentBase casts its component to this.
 */
public interface MyProfileFragmentInjector {
    void inject(MyProfileFragment myProfileFragment);
}
