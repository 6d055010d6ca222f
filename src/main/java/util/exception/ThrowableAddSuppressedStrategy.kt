/*
 * Chooses how to attach a suppressed exception. Throwable.addSuppressed is used when the SDK level
 * is unknown or at least 19, and the base strategy is used otherwise. SdkVersion reads
 * Build.VERSION.SDK_INT once by reflection, storing null on any failure or a non-positive value.
 */
package util.exception

import util.platform.AddSuppressedStrategy

open class ThrowableAddSuppressedStrategy : AddSuppressedStrategy() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // a null version means the SDK level could not be read, e.g. outside Android
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt!! >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkVersion {
        val sdkInt: Int?

        init {
            var version: Int?
            try {
                version = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                version = null
            }

            sdkInt = if (version != null && version > 0) {
                version
            } else {
                null
            }
        }
    }
}
