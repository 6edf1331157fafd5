package app.account;

import app.phone.PhoneHelper;

import com.ixvadex.lotojordan.features.account.MyProfileFragment;

public final class MyProfileMembersInjector {
    /**
     * Assigns the helper to the profile fragment's helper field directly.
     */
    public static void injectFactory(MyProfileFragment instance, PhoneHelper helper) {
        instance.phoneHelper = helper;
    }
}
