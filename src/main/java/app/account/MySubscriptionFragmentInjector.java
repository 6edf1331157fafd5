package app.account;

import com.ixvadex.lotojordan.features.account.MySubscriptionFragment;

/**
 * Injects a MySubscriptionFragment; MySubscriptionFragmentBase casts its component to this.
 */
public interface MySubscriptionFragmentInjector {
    void inject(MySubscriptionFragment mySubscriptionFragment);
}
