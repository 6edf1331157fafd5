package app.account;

import com.ixvadex.lotojordan.features.account.MyFavoriteFragment;

/**
 * Injects a MyFavoriteFragment; MyFavoriteFragmentBase casts its component to this.
 */
public interface MyFavoriteFragmentInjector {
    void inject(MyFavoriteFragment myFavoriteFragment);
}
