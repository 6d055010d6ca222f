/*
 * Process-wide helpers built on the CoreKit singleton: a shared Gson, the OS release and Android
 * ID read once when the object is first touched, class-name logging, and a connectivity check.
 * getGson and toJsonOrNull prefer the Gson that CoreKit.GsonHolder supplies and fall back to the
 * local one. The init blocks run at first access, so CoreKit.getInstance().appContext has to be
 * usable by then, or ANDROID_ID stays empty.
 */
package app.core3

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import app.notify.CoreKit
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Locale

object AppInfo {
    /**
     * Writes null fields as explicit JSON nulls; getGson returns this one when CoreKit.GsonHolder
     * holds no Gson.
     */
    @JvmField
    var gson: Gson = GsonBuilder().also { it.serializeNulls() }.create()

    @JvmStatic
    fun getGson(): Gson {
        val holderValue = CoreKit.GsonHolder.gson
        return holderValue ?: gson
    }

    val OS_VERSION: String = Build.VERSION.RELEASE

    @SuppressLint("HardwareIds")
    val ANDROID_ID: String

    init {
        var id = ""
        try {
            // Any exception, or a null from Settings, leaves the ID empty rather than failing the
            // object's init.
            id = CoreKit.getInstance().appContext.getContentResolver().let { resolver ->
                Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)
            } ?: ""
        } catch (e: Exception) {
        }
        ANDROID_ID = id
    }

    @JvmStatic
    fun Any.getClassName(): String {
        return this::class.java.simpleName
    }

    @JvmName("classNameOf")
    fun getClassName(owner: Any): String = owner.getClassName()

    /** The owner check the Java-style lambdas make before they run: a null owner throws. */
    fun check(owner: Any?) {
        requireNotNull(owner)
    }

    /** Logs the class name of [owner]. */
    @JvmStatic
    fun logTag(owner: Any) {
        android.util.Log.d("AppInfo", owner.getClassName())
    }

    fun activityName(owner: Any) = logTag(owner)

    @JvmStatic
    fun toJsonOrNull(obj: Any): String? {
        try {
            // Any exception from Gson becomes null, so callers have to handle a null result.
            return getGson().toJson(obj)
        } catch (e: Exception) {
            return null
        }
    }

    init {
        Build.BRAND.lowercase(Locale.US) == "huawei"
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val context = CoreKit.getInstance().appContext
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // API 23 and up: true only when the active network has Wi-Fi or cellular transport. A
        // missing network, missing capabilities or any other transport gives false.
        if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork ?: return false

            try {
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } catch (secEx: SecurityException) {
                // A SecurityException from the capability lookup is reported and treated as
                // offline.
                app.error.ErrorReporter.getInstance().report(secEx)
                return false
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            // Older APIs: if the trimmed, lowercased manufacturer name starts with asus, the
            // network counts when it is available; for all others it counts only when it is
            // connected.
            val formatted = Build.MANUFACTURER.trim { it <= ' ' }.lowercase(Locale.US)

            if (formatted.startsWith("asus")) {
                return networkInfo != null && networkInfo.isAvailable
            }

            return networkInfo != null && networkInfo.isConnected
        }
    }
}
