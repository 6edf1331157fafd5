/*
 * Static helper that assigns a PhoneHelper to GetSupportFragment's phoneHelper field. Its private
 * constructor keeps the class from being instantiated.
 */
package app.support;

import app.phone.PhoneHelper;

import com.ixvadex.lotojordan.features.more.GetSupportFragment;

/** Sets GetSupportFragment's injected field. */
public final class GetSupportMembersInjector {
    private GetSupportMembersInjector() {
    }

    public static void injectPhoneHelper(GetSupportFragment instance, PhoneHelper value) {
        instance.phoneHelper = value;
    }
}
