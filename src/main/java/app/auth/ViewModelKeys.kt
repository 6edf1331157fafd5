/*
 * Six stateless objects, each with one JvmStatic provide returning true, so Java code calls them
 * as plain static methods and never receives false.
 */
package app.auth

// Keys of the view models the component builds (each says the class is one of its view models).

object LoginViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object OtpRequestViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object OtpVerifyViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object PasswordViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object RegisterViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object SessionViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
