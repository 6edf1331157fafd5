/*
 * Exception carrying a numeric code, the message as the original CharSequence, and an optional
 * developer message; the full constructor sets all three plus a cause, while the message-only one
 * keeps the default code.
 */
package com.ixvadex.lotojordan.exception

class AppException : Exception {
    constructor(code: Int, message: CharSequence, developerMessage: String?, throwable: Throwable?) : super(message.toString(), throwable) {
        this.messageText = message
        this.code = code
        this.developerMessage = developerMessage
    }

    /**
     * A null message becomes an empty messageText, although the inherited String message stays
     * null.
     */
    constructor(message: CharSequence?) : super(message?.toString()) {
        this.messageText = message ?: ""
    }

    // used when no code is given
    var code = -1002
        private set
    var messageText: CharSequence = ""
        private set
    private var developerMessage: String? = null

    override fun toString(): String {
        return "AppException(code=$code, message=$message, developerMessage=$developerMessage)"
    }
}
