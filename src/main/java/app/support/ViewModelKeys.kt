/*
 * Three objects whose providers return true. @JvmStatic lets Java call each provider without going
 * through the object instance.
 */
package app.support

// Keys of the view models the component builds (each says the class is one of its view models).

object PrivacyViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object QuestionsViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object SupportViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
