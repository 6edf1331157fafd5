/*
 * Static helper that writes a PhoneHelper into SendSolbeTorFragment's phoneHelper field. The
 * private constructor prevents instances.
 */
package app.whatsapp;

import app.phone.PhoneHelper;

import com.ixvadex.lotojordan.features.account.whatsapp.SendSolbeTorFragment;

/** Sets SendSolbeTorFragment's injected field. */
public final class SendSolbeTorMembersInjector {
    private SendSolbeTorMembersInjector() {
    }

    public static void injectPhoneHelper(SendSolbeTorFragment instance, PhoneHelper value) {
        instance.phoneHelper = value;
    }
}
