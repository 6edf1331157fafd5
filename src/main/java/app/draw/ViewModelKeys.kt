package app.draw

// Keys of the view models the component builds (each says the class is one of its view models).

object GridViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object PlayNowViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
