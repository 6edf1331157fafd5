package com.ixvadex.lotojordan.features.launch

// Keys of the view models the component builds (each says the class is one of its view models).

object SplashViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
