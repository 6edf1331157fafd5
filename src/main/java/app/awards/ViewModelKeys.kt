/*
 * One stateless object whose static provide always returns true.
 */
package app.awards

// Keys of the view models the component builds (each says the class is one of its view models).

object BaseViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
