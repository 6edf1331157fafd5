/*
 * Static setter that writes the given use case straight into MainActivity's updatePlayerIdUseCase;
 * its private constructor prevents instances.
 */
package com.ixvadex.lotojordan.features.home;

import features.home.domain.UpdatePlayerIdUseCase;

/** Sets MainActivity's injected field. */
public final class MainActivityMembersInjector {
    private MainActivityMembersInjector() {
    }

    public static void injectPushHelper(MainActivity instance, UpdatePlayerIdUseCase value) {
        instance.updatePlayerIdUseCase = value;
    }
}
