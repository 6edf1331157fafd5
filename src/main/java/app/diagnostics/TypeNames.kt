/*
 * Exposes the canonical names of BaseLogger and LogEvent, resolved once at object initialization.
 */
package app.diagnostics

import app.logging.BaseLogger
import app.logging.LogEvent

object TypeNames {
    val firstClassName: String = BaseLogger::class.java.canonicalName as String
    val secondClassName: String = LogEvent::class.java.canonicalName as String
}
