/*
 * Returns the app's own signing certificates as SHA1 digests, each Base64-encoded and joined with
 * colons, or an empty string when the package or digest algorithm lookup fails.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHasher {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun signatureHash(ctx: Context): String = try {
        @Suppress("DEPRECATION")
        val signatures = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures
        val sb = StringBuilder()
        val md = MessageDigest.getInstance("SHA1")
        for (sig in signatures) {
            md.update(sig.toByteArray())
            // digest() resets md, so each signature gets its own hash rather than a running one.
            sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
            sb.append(":")
        }
        if (sb.isNotEmpty()) sb.setLength(sb.length - 1)
        sb.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    } catch (e: NoSuchAlgorithmException) {
        ""
    }

}
