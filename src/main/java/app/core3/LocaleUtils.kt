/*
 * Picks the locale the app's text should use from the CoreKit user info and hands out Resources
 * for it. It also has small Context helpers for density, screen size, package info and toasts. Two
 * caches hold configuration contexts: languageContexts is keyed by the locale's language and
 * country, and localeContexts by the dictionary mode. Each cache is filled on its first miss and
 * is not cleared here, so a cached context keeps the configuration and locale it was built with.
 * CoreKit.getInstance() must be ready before any of these calls.
 */
package app.core3

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.widget.Toast
import app.notify.CoreKit
import com.google.android.gms.common.GoogleApiAvailability
import java.util.HashMap
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

object LocaleUtils {
    @JvmField
    val languageContexts = HashMap<String, Context>()
    val localeContexts = HashMap<String, Context>()

    /**
     * Recomputed on every call, so a change to the user's language tag or content flags takes
     * effect the next time it is read.
     */
    fun getAppLocale(): Locale {
        val appInstance = CoreKit.getInstance()
        val accountInfo = appInstance.coreUserInfo
        val coreInst = CoreKit.getInstance()
        val appContext = coreInst.appContext

        // For the product with ordinal 2 (DICT) the choice follows the language tag, otherwise the
        // content flags. Either way the result is only Taiwan, Japanese or English.
        return if (appContext.product.ordinal == 2) {
            if (accountInfo.languageTag.startsWith("zh")) {
                Locale.TAIWAN
            } else {
                if (accountInfo.languageTag.startsWith("ja")) {
                    Locale.JAPANESE
                } else {
                    Locale.ENGLISH
                }
            }
        } else {
            if (accountInfo.isChineseContent()) {
                Locale.TAIWAN
            } else {
                if (accountInfo.isJapaneseContent()) {
                    Locale.JAPANESE
                } else {
                    Locale.ENGLISH
                }
            }
        }
    }

    @JvmStatic
    fun getResourceByLanguage(): Resources = getLanguageResources()

    @JvmStatic
    fun getLanguageResources(): Resources {
        val currentLocale = getAppLocale()
        // The cache key is language plus country: Locale.TAIWAN gives zhTW, JAPANESE gives ja and
        // ENGLISH gives en, so getAppLocale's results give at most three entries.
        val dictMod = currentLocale.getLanguage() + currentLocale.getCountry()

        val contextVal = if (languageContexts.containsKey(dictMod) &&
            languageContexts[dictMod] != null) {
            languageContexts[dictMod]
        } else {
            val currentContext = CoreKit.getInstance().appContext
            // The configuration is copied, so the app context's own configuration is left
            // unchanged and only the locale differs.
            val configCopy = Configuration(currentContext.getResources().getConfiguration())
            configCopy.locale = getAppLocale()
            val newConfigContext = currentContext.createConfigurationContext(configCopy)
            languageContexts.put(dictMod, newConfigContext)
            newConfigContext
        }

        // The !! holds because both branches yield a non-null context.
        return contextVal!!.getResources()
    }

    /** [getLocalizedResources] (the dictionary mode's locale) under the name the word-form labels read. */
    @JvmStatic
    fun getDefaultResources(): Resources = getLocalizedResources()

    @JvmStatic
    fun getLocalizedResources(): Resources {
        val accountObj = CoreKit.getInstance().coreUserInfo
        // The mode string is only the cache key; the locale comes from isChinese/isJapanese.
        // Whichever locale applied at the first miss for a mode stays cached for that mode.
        val dictAct = accountObj.getDictionaryMode()

        val ctxInstance = if (localeContexts.containsKey(dictAct) &&
            localeContexts[dictAct] != null) {
            localeContexts[dictAct]
        } else {
            val appCtx = CoreKit.getInstance().appContext
            val resCfg = Configuration(appCtx.getResources().getConfiguration())
            if (accountObj.isChinese()) {
                resCfg.locale = Locale.TAIWAN
            } else {
                if (accountObj.isJapanese()) {
                    resCfg.locale = Locale.JAPANESE
                } else {
                    resCfg.locale = Locale.ENGLISH
                }
            }
            val theCtx = appCtx.createConfigurationContext(resCfg)
            localeContexts.put(dictAct, theCtx)
            theCtx
        }

        return ctxInstance!!.getResources()
    }

    @JvmStatic
    fun dpToPx(context: Context, value: Int): Int = context.dpToPx(value)

    @JvmName("dpToPxOf")
    fun Context.dpToPx(value: Int): Int {
        val metrics = getResources().getDisplayMetrics()
        // Truncates toward zero: 10 dp at density 2.75 is 27.5, returned as 27. dpToPxF keeps the
        // fraction.
        return (value * metrics.density).toInt()
    }

    fun isAppInstalled(context: Context, pkg: String) = context.isPackageInstalled(pkg)

    fun Context.isPackageInstalled(pkg: String): Boolean {
        return try {
            val mgr = getPackageManager()
            // NameNotFoundException from this lookup means the package is absent, so the result is
            // false.
            mgr.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun Context.dpToPxF(value: Float): Float {
        val metrics = getResources().getDisplayMetrics()
        return value * metrics.density
    }

    fun Context.makeToast(content: String, duration: Int): Toast {
        // Returns the toast without showing it; the non-extension overloads call show().
        return CoreKit.getInstance().coreToastCenter.createToast(this, content, duration)
    }

    /** Shows a toast of [content] over [context]. */
    fun makeToast(context: Context, content: String, duration: Int) = context.makeToast(content, duration).show()

    fun Context.makeToastShort(content: String): Toast {
        return makeToast(content, Toast.LENGTH_SHORT)
    }

    /** Shows [content] briefly. */
    @JvmName("showToastShort")
    fun makeToastShort(context: Context, content: String) = context.makeToastShort(content).show()

    /** A string in the content language. */
    fun getString(resId: Int): String = getLanguageResources().getString(resId)

    fun Context.getLongerSide(): Int {
        val metrics = getResources().getDisplayMetrics()
        // Independent of orientation: a 1080 by 2400 display gives 2400 here and 1080 from
        // getShorterSide.
        return max(metrics.heightPixels, metrics.widthPixels)
    }

    @JvmName("longerSideOf")
    fun getLongerSide(context: Context): Int = context.getLongerSide()

    @JvmName("shorterSideOf")
    fun getShorterSide(context: Context): Int = context.getShorterSide()

    fun Context.getShorterSide(): Int {
        val metrics = getResources().getDisplayMetrics()
        return min(metrics.heightPixels, metrics.widthPixels)
    }

    fun Context.isTabletDevice(): Boolean {
        // True only when Google Play services report status 0, which is success.
        val isLarge = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        return isLarge == 0
    }

    @JvmName("versionCodeOf")
    fun Context.getVersionCode(): Long {
        try {
            val mgr = getPackageManager()
            val pkgInfo = mgr.getPackageInfo(getPackageName(), 0)
            // API 28 and up reads the long version code; older versions widen the int versionCode.
            // A missing package gives 0.
            return if (android.os.Build.VERSION.SDK_INT >= 28) {
                pkgInfo.getLongVersionCode()
            } else {
                pkgInfo.versionCode.toLong()
            }
        } catch (notFound: PackageManager.NameNotFoundException) {
            return 0L
        }
    }

    @JvmStatic
    fun getVersionName(context: Context): String? = context.getVersionName()

    @JvmName("versionNameOf")
    fun Context.getVersionName(): String? {
        try {
            val mgr = getPackageManager()
            val info = mgr.getPackageInfo(getPackageName(), 0)
            // Null when the package is not found or when it declares no version name.
            return info.versionName
        } catch (notFound: PackageManager.NameNotFoundException) {
            return null
        }
    }

    @JvmStatic
    fun isDebuggable(context: Context): Boolean = context.isDebuggable()

    /** The installed version code of the app. */
    @JvmStatic
    fun getVersionCode(context: Context): Long =
        androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @JvmName("isDebuggableContext")
    fun Context.isDebuggable(): Boolean {
        val flags = getApplicationInfo().flags
        // Tests the FLAG_DEBUGGABLE bit of the application flags.
        return ((flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }
}
