package app.account;

import com.ixvadex.lotojordan.features.account.MyProfileFragment;

public final class MyProfileMembersInjector {
    /**
     * Assigns the helper to the profile fragment's phoneHelper field directly.
     */
    public static void injectPhoneHelper(MyProfileFragment instance, app.phone.PhoneHelper helper) {
        instance.phoneHelper = helper;
    }
}
