package app.account;

import com.ixvadex.lotojordan.features.account.AddFundsFragment;

/**
 * Writes the given helper straight into AddFundsFragment's phoneHelper field; a null helper is
 * stored unchanged.
 */
public final class AddFundsMembersInjector {
    public static void injectPhoneHelper(AddFundsFragment instance, app.phone.PhoneHelper helper) {
        instance.phoneHelper = helper;
    }
}
