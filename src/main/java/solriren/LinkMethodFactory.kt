/*
 * Chooses the random source implementation from the Android SDK level. The level is read once by
 * reflection when SdkVersion is first initialized, so the class also loads where android.os.Build
 * is absent.
 */
package solriren

import app.random.DefaultRandom
import app.random.RandomSource
import app.random2.ThreadLocalRandomSource
import util.exception.ThrowableAddSuppressedStrategy

open class LinkMethodFactory : ThrowableAddSuppressedStrategy() {
    // Build.VERSION.SDK_INT read by reflection; null off Android or when not positive.
    internal object SdkVersion {
        @JvmField
        val sdkVersion: Int?

        init {
            var result: Int? = null
            try {
                val value = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
                if (value is Int) {
                    result = value
                }
            } catch (_: Throwable) {
            }
            sdkVersion = if (result != null && result > 0) result else null
        }
    }

    final override fun createRandomSource(): RandomSource {
        val sdkVersion = SdkVersion.sdkVersion
        // SDK levels below 24 get DefaultRandom; 24 and up, and an unknown level off Android, get
        // ThreadLocalRandomSource.
        return if (sdkVersion != null && sdkVersion < 24) DefaultRandom() else ThreadLocalRandomSource()
    }
}
