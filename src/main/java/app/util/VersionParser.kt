/*
 * Folds a dotted version name into one Long so versions can be compared as numbers.
 */
package app.util

/** Reads a "major.minor.patch" version name as a version code comparable with the app's own. */
object VersionParser {

    class Version(val versionCode: Long)

    /** major * 10^7 + minor * 10^4 + patch ("2.1.4" -> 20010004); null when the text is no version. */
    fun parse(text: String): Version? {
        /**
         * A single non-numeric part makes the whole text return null, for example "1.x" or an
         * empty text.
         */
        val parts = text.trim().split('.').map { it.toLongOrNull() ?: return null }
        if (parts.isEmpty() || parts.size > 3) return null
        /**
         * Shorter names are padded with zeros: "3.2" becomes 3, 2, 0 and gives 30020000.
         */
        val (major, minor, patch) = parts + List(3 - parts.size) { 0L }
        return Version(major * 10_000_000 + minor * 10_000 + patch)
    }
}
