/*
 * Plain Exception subclass that only passes its message to the superclass.
 */
package com.ixvadex.libraries.push.pushmanager.exception

class ImplementationNotFoundException(message: String): Exception(message)
