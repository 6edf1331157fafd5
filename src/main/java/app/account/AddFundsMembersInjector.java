package app.account;

import app.phone.PhoneHelper;

import com.ixvadex.lotojordan.features.account.AddFundsFragment;

public final class AddFundsMembersInjector {
    /**
     * Assigns the helper to the fragment's phoneHelper field directly.
     */
    public static void injectFactory(AddFundsFragment instance, PhoneHelper helper) {
        instance.phoneHelper = helper;
    }
}
