/*
 * Holds WinnersViewModelKey, whose @JvmStatic provider returns true for Java callers.
 */
package app.winners

// Keys of the view models the component builds (each says the class is one of its view models).

object WinnersViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
