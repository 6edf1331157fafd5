package app.pos

// Keys of the view models the component builds (each says the class is one of its view models).

object PosViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
