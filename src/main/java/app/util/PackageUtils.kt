/*
 * Two static helpers: one runs a Callable that must yield a Scheduler, the other hashes the app's
 * signing certificates into one string.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.exceptions.Exceptions
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.Callable

object PackageUtils {
    /**
     * Calls [supplier] and returns its [Scheduler], which must not be `null`.
     */
    @JvmStatic
    fun requireScheduler(supplier: Callable<Scheduler?>): Scheduler = try {
        supplier.call() ?: throw NullPointerException("Scheduler Callable returned null")
    } catch (ex: Throwable) {
        // Exceptions.propagate rethrows RuntimeException and Error unchanged and wraps checked
        // exceptions, including the NullPointerException path above, in a RuntimeException.
        throw Exceptions.propagate(ex)
    }

    /**
     * Get package signature fingerprint.
     *
     * @param context Current context.
     * @return Signature fingerprint
     */
    @JvmStatic
    @SuppressLint("PackageManagerGetSignatures")
    fun getAppSignatureHash(context: Context): String {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val sb = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (signature in info.signatures.orEmpty()) {
                // digest() below also resets md, so each certificate is hashed on its own rather
                // than chained onto the previous one.
                md.update(signature.toByteArray())
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT)).append(":")
            }
            // Drops the trailing colon; with no signatures sb stays empty and the result is an
            // empty string, as on the caught failures.
            if (sb.isNotEmpty()) sb.setLength(sb.length - 1)
            val res = sb.toString()
            res
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
