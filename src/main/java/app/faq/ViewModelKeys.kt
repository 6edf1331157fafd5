package app.faq

// Keys of the view models the component builds (each says the class is one of its view models).

object FaqViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
