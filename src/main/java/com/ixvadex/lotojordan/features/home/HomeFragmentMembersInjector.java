/*
 * Static setter that writes the given use case straight into HomeFragment's updatePlayerIdUseCase;
 * its private constructor prevents instances.
 */
package com.ixvadex.lotojordan.features.home;

import features.home.domain.UpdatePlayerIdUseCase;

/** Sets HomeFragment's injected field. */
public final class HomeFragmentMembersInjector {
    private HomeFragmentMembersInjector() {
    }

    public static void injectPushHelper(HomeFragment instance, UpdatePlayerIdUseCase value) {
        instance.updatePlayerIdUseCase = value;
    }
}
