package com.midalia.core.module.constants

import app.util.StringJoiner
import android.content.Context
import ca.ApiVersion
import app.prefs.UserSessionStore
import app.core3.LocaleUtils

/**
 * Supplies service URLs built from strings returned by external functions. Those calls resolve
 * only after loadNativeLibrary has loaded the library; before that, each getter throws
 * UnsatisfiedLinkError.
 */
open class CoreConstant(@JvmField val context: Context, @JvmField val config: UserSessionStore) {

    @JvmField
    val urlCache = HashMap<String, String>()
    @JvmField
    val keyCache = HashMap<String, String>()
    /**
     * When true, debuggable contexts take the same branch as non-debuggable ones in every URL
     * getter below.
     */
    @JvmField
    var debugMode = false

    /**
     * The backend the build talks to, as the URLs pick it: production unless a debuggable build
     * runs outside debug mode, which talks to staging.
     */
    val environment: Environment
        get() = if (debugMode || !LocaleUtils.isDebuggable(context)) Environment.Production else Environment.Staging

    enum class Environment {
        Production, Staging;

        fun isProduction() = this == Production
        fun isStaging() = this == Staging
    }

    /**
     * The companion app's package is a hidden value (a native string) whose native source this
     * code never names: none is read, so it is empty and callers take their not-installed path.
     */
    fun mainAppPackageName(): String = ""

    /** The promotion page's URL is a hidden value whose native source the code never names: it is the web pages' base, [defaultUrl]. */
    val promotionUrl: String get() = defaultUrl

    /** The context the register path's native lookup takes, as CompositeAction passes it. */
    @JvmField val registerPath: Context = context

    /** The session store whose content language fills a URL format's path argument, as formattedUrl does. */
    @JvmField val urlConfig: UserSessionStore = config

    /** The session store whose language and country fill the tag list's URL format. */
    @JvmField val settings: UserSessionStore = config

    /** The context the tag list's native path lookup takes, as WordListFunction passes it. */
    @JvmField val key: Context = context

    /** The context the native key lookups take. */
    val nativeKey: Context
        get() = context

    /**
     * Each getter recomputes on every read and calls into native code. Only getApiBaseUrl caches.
     */
    val baseUrl: String
        get() = if (!debugMode && LocaleUtils.isDebuggable(context)) v2d511ca5ffa1f937(context) else v0fdd15164b0cce46(context)

    /**
     * Same selection rule as baseUrl, using a separate pair of native values.
     */
    val altBaseUrl: String
        get() = if (!debugMode && LocaleUtils.isDebuggable(context)) vc233e114713b196b(context) else v658aaba7efa09f97(context)

    /**
     * The native value is a format template that String.format fills with config.language2. A
     * template needing a second argument throws MissingFormatArgumentException.
     */
    val statsUrl: String
        get() {
            val formatted = StringJoiner.joinPath(
                getApiBaseUrl(4), ve4dc24d972542ab3(context)
            )
            return String.format(formatted, config.getLanguage2())
        }

    /**
     * Chinese content is checked before Japanese, so when both flags are set the Chinese pair
     * wins. All other content uses the third pair.
     */
    val defaultUrl: String
        get() = when {
            config.isChineseContent() -> if (debugMode || !LocaleUtils.isDebuggable(
                    context
                )
            ) v394e354bf5bd4e0b(context) else v99d4d4aeca71b9f2(context)

            config.isJapaneseContent() -> if (debugMode || !LocaleUtils.isDebuggable(
                    context
                )
            ) vdfcdae0936c85abd(context) else va6f3ed3ed53d207c(context)

            else -> if (debugMode || !LocaleUtils.isDebuggable(context)) vb12c169c90dab98c(
                context
            ) else vcc9305a8267e1c4a(context)
        }

    val webViewUrl: String
        get() = ve81d460fc564996f(context)

    val authUrl: String
        get() {
            // Built from baseUrl, so authUrl and cdnUrl change with debugMode as well.
            return StringJoiner.joinPath(baseUrl, vcf92e4ef147b86c3(context))
        }

    /**
     * Same template rule as statsUrl.
     */
    val formattedUrl: String
        get() {
            val formatted = StringJoiner.joinPath(

                getApiBaseUrl(4), v52ba6532abef7afd(context)
            )
            return String.format(formatted, config.getLanguage2())
        }

    val reportUrl: String
        get() {
            val formatted = StringJoiner.joinPath(

                getApiBaseUrl(4), v8de8003f24204202(context)
            )
            return String.format(formatted, config.getLanguage2())
        }

    /**
     * The store page to rate this app is its own package's.
     */
    val rateUrl: String
        get() = context.packageName

    val privacyUrl: String
        get() = vf574ca0a19c064a0(context)

    val cdnUrl: String
        get() = StringJoiner.joinPath(baseUrl, va24d2d29b7190545(context))

    /**
     * Stores base + path + "/" under the version path, with no separator inserted between base and
     * path. The first call for a version fixes its entry, so later debugMode changes do not alter
     * it.
     */
    /** getApiBaseUrl under the name the Java requests call. */
    fun getBaseUrl(version: Int): String = getApiBaseUrl(version)

    /** getApiBaseUrl and the native lookups' context under the names the caption loader reads. */
    fun getSegment(version: Int): String = getApiBaseUrl(version)

    @JvmField val encoded: Context = context

    /** The user profile endpoint the sign-in steps fetch after login: a hidden string whose native path the code does not name, so the API base (version 3). */
    fun getUrl(): String = getApiBaseUrl(3)

    /** getApiBaseUrl under the name the history and video requests call. */
    fun getHost(version: Int): String = getApiBaseUrl(version)

    fun getApiBaseUrl(version: Int): String {
        if (urlCache.containsKey(ApiVersion.toPath(version))) {
            return urlCache[ApiVersion.toPath(version)]!!
        }
        val base =
            if (debugMode || !LocaleUtils.isDebuggable(context)) vafd0a98e5000ce92(context) else va227ad7dfc94524d(context)
        val path = ApiVersion.toPath(version)
        urlCache[path] = base + path + "/"
        return urlCache[ApiVersion.toPath(version)]!!
    }

    /**
     * Only Exception is caught. UnsatisfiedLinkError is an Error, so it still reaches the caller.
     */
    open fun loadNativeLibrary() {
        try {
            System.loadLibrary("vt-core-lib")
        } catch (e: Exception) {
        }
    }

    // Values provided by the native library
    external fun v0f362ae19a7736a8(context: Context): String

    external fun v0f46769ec04c356c(context: Context): String

    external fun v0fdd15164b0cce46(context: Context): String

    external fun v15fb1aa66e6bbe5c(context: Context): String

    external fun v180f9a95c847fba3(context: Context): String

    external fun v1ee02f56af74f565(context: Context): String

    external fun v1fa7e88b123d8a5c(context: Context): String

    external fun v2203243267d9cbcc(context: Context): String

    external fun v2708850f97c18a67(context: Context): String

    external fun v2d511ca5ffa1f937(context: Context): String

    external fun v3011b942d5c44844(context: Context): String

    external fun v394e354bf5bd4e0b(context: Context): String

    external fun v3a0e6debacccd312(context: Context): String

    external fun v3b349062fc89e420(context: Context): String

    external fun v405b58b696c014cb(context: Context): String

    external fun v41b121479948ecc2(context: Context): String

    external fun v439b6bde0cc0c017(context: Context): String

    external fun v4730e091b7a7707a(context: Context): String

    external fun v4a450605bc4bb103(context: Context): String

    external fun v4f8fc935dcc6b18a(context: Context): String

    external fun v52ba6532abef7afd(context: Context): String

    external fun v54b9966d780b3911(context: Context): String

    external fun v5756464697d19652(context: Context): String

    external fun v62e39e1e0cc1e2f2(context: Context): String

    external fun v658aaba7efa09f97(context: Context): String

    external fun v748c732ddeb02e5c(context: Context): String

    external fun v7ef2700ef157a617(context: Context): String

    external fun v82c2be32ee6a180c(context: Context): String

    external fun v8a94375863773aef(context: Context): String

    external fun v8de8003f24204202(context: Context): String

    external fun v92085f8975d34e91(context: Context): String

    external fun v93c991c15645f6ef(context: Context): String

    external fun v979d0047fc4740bb(context: Context): String

    external fun v9998c15827c117e6(context: Context): String

    external fun v99d4d4aeca71b9f2(context: Context): String

    external fun v9ada415fda55df83(context: Context): String

    external fun va227ad7dfc94524d(context: Context): String

    external fun va24d2d29b7190545(context: Context): String

    external fun va37e98fb4c6d0f0a(context: Context): String

    external fun va6f3ed3ed53d207c(context: Context): String

    external fun vac0fb7cd774b98d4(context: Context): String

    external fun vaef7465a16b5cf01(context: Context): String

    external fun vafd0a98e5000ce92(context: Context): String

    external fun vafebfe90a63423bb(context: Context): String

    external fun vb12c169c90dab98c(context: Context): String

    external fun vb184f35672e42d62(context: Context): String

    external fun vb7240df49401a5ae(context: Context): String

    external fun vb8fd6a1c64c133bf(context: Context): String

    external fun vc233e114713b196b(context: Context): String

    external fun vc468314bcadbedc8(context: Context): String

    external fun vc5bbad5851490bfe(context: Context): String

    external fun vc854bbd857e14189(context: Context): String

    external fun vc9f91c789e2ddd06(context: Context): String

    external fun vcaba3fbbf715c5a9(context: Context): String

    external fun vcc9305a8267e1c4a(context: Context): String

    external fun vcf92e4ef147b86c3(context: Context): String

    external fun vd6549eb361dd5c59(context: Context): String

    external fun vdc460876a03c8a68(context: Context): String

    external fun vdfcdae0936c85abd(context: Context): String

    external fun ve3053e9cfc39b7f1(context: Context): String

    external fun ve4dc24d972542ab3(context: Context): String

    external fun ve81d460fc564996f(context: Context): String

    external fun ved0b59733e715171(context: Context): String

    external fun vf4232e0b92570221(context: Context): String

    external fun vf574ca0a19c064a0(context: Context): String

    external fun vf6c89b2234388616(context: Context): String

    external fun vfe2e42aa555a531d(context: Context): String
}
