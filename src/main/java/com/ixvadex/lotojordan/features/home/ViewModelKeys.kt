/*
 * HomeViewModelKey.provide() always returns true and keeps no state.
 */
package com.ixvadex.lotojordan.features.home

// Keys of the view models the component builds (each says the class is one of its view models).

object HomeViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
