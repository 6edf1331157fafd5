package app.contactus

// Keys of the view models the component builds (each says the class is one of its view models).

object DataViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object TermsViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
