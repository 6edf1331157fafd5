package app.account;

import com.ixvadex.lotojordan.features.account.MyProfileFragment;

public final class MyProfileMembersInjector {
    /**
     * Assigns the helper to the profile fragment's helper field directly.
     */
    public static void injectFactory(MyProfileFragment instance, helpers.InjectedHelper helper) {
        instance.helper = helper;
    }
}
