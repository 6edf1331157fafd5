/*
 * One object whose @JvmStatic provider returns true, callable from Java without the instance.
 */
package app.whatsapp

// Keys of the view models the component builds (each says the class is one of its view models).

object SendSolbeTorViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
