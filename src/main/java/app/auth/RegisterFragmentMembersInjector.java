/*
 * Stores a PhoneHelper in RegisterFragment's field, which must be public because the fragment
 * lives in another package.
 */
package app.auth;

import app.phone.PhoneHelper;

import com.ixvadex.lotojordan.features.authentication.RegisterFragment;

/** Sets RegisterFragment's injected field. */
public final class RegisterFragmentMembersInjector {
    private RegisterFragmentMembersInjector() {
    }

    public static void injectPhoneHelper(RegisterFragment instance, PhoneHelper value) {
        instance.phoneHelper = value;
    }
}
