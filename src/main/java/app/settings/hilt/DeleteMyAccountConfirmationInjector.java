/*
 * Declares the injection method that InjectableDeleteMyAccountConfirmationFragment calls on its
 * generated component.
 */
package app.settings.hilt;

import com.ixvadex.lotojordan.features.settings.DeleteMyAccountConfirmationFragment;

public interface DeleteMyAccountConfirmationInjector {
    void inject(DeleteMyAccountConfirmationFragment fragment);
}
