package app.order

// Keys of the view models the component builds (each says the class is one of its view models).

object BouquetViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object OrderViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
