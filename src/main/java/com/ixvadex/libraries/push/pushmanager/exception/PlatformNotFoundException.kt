/*
 * IllegalStateException subclass that only passes its message to the superclass.
 */
package com.ixvadex.libraries.push.pushmanager.exception

class PlatformNotFoundException(message: String): IllegalStateException(message)
