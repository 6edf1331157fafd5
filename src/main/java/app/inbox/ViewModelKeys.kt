package app.inbox

// Keys of the view models the component builds (each says the class is one of its view models).

object InboxViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
