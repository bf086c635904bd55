/*
 * Produces a fingerprint of the app's signing certificates. Each signature is SHA-1 hashed and
 * Base64-encoded, and the results are joined with colons. If the package lookup or the digest
 * algorithm fails, the result is an empty string.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHash {

    fun getSignatureHash(mContext: Context): String {
        return try {
            val signatures: Array<Signature> = mContext.packageManager
                .getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES)
                .signatures!!
            val buffer = StringBuilder()
            val digest = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                digest.update(signature.toByteArray())
                // digest() also resets the digest, so each entry hashes only its own signature
                // rather than a running total.
                buffer.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT))
                buffer.append(":")
            }
            if (buffer.length > 0) {
                // Removes the colon left after the last entry.
                buffer.setLength(buffer.length - 1)
            }
            buffer.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

}
