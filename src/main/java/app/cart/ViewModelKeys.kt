package app.cart

// Keys of the view models the component builds (each says the class is one of its view models).

object CartViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
