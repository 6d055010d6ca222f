package org.garratra.constant

import android.content.Context
import android.net.Uri
import com.midalia.core.module.constants.CoreConstant
import app.core3.CacheKeys
import app.notify.CoreKit
import app.prefs.UserSessionStore
import product.Product
import app.sort.SortDirection
import app.sort.SortBy as SortKey
import app.web.WebUtils

/**
 * Builds API and web URLs by appending a format string from the native library to a base URL, then
 * filling its placeholders. The order of the arguments passed to each String.format must match the
 * order of the placeholders in that native string.
 */
open class Constant(context: Context, config: UserSessionStore) : CoreConstant(context, config) {

    @JvmField
    val config2: UserSessionStore = config

    @JvmField
    val context2: Context = context

    /** The content language, which the word list's search step sends as its path, as the trending and history searches do. */
    fun getLanguageCode(): String = config2.getLanguage2()

    /** getApiBaseUrl under the name the cached fetch steps (WordFunction) call. */
    fun getApiUrl(version: Int): String = getApiBaseUrl(version)

    /** The context the cached fetch steps' native path lookups take. */
    @JvmField
    val debug: Context = context

    /** The context the share path's native lookup takes (CoreConstant's nativeKey). */
    val sharePathCode: Context
        get() = nativeKey

    /**
     * The share link's prefix is a hidden value (a native string) whose native source this code
     * never names: none is read, so it is empty and the link stays unresolved.
     */
    fun shareUrlPrefix(): String = ""

    /** The invite link's base: a hidden value whose native the code never names, so the web pages' base. */
    val inviteBaseUrl: String
        get() = defaultUrl

    /** The forgotten-password page: a hidden value whose native the code never names, so the web pages' base. */
    val forgetPasswordUrl: String
        get() = defaultUrl

    /** Where that page returns: a hidden value whose native the code never names, so the web view's base. */
    val fallbackUrl: String
        get() = webViewUrl

    /** A word's audio URL: a hidden value whose native the code never names, so the API base (version 3). */
    fun getMediaUrl(word: String): String = getApiBaseUrl(3)

    /** The session store the share link is finished with (WebUtils.buildUrl takes it). */
    val linkDomain: UserSessionStore
        get() = config2

    /** The context the thumbnail path's native lookup takes. */
    val encodedPath: Context
        get() = context2

    /** The session store whose language fills the thumbnail URL. */
    val apiConfig: UserSessionStore
        get() = config2

    /** getApiBaseUrl as the thumbnail URL calls it. */
    fun apiBaseUrl(version: Int) = getApiBaseUrl(version)

    // URL format strings supplied by the native library
    external fun v10f631c6b58699b0(context: Context): String

    external fun v14e3d8b10e0eab70(context: Context): String

    external fun v1c05f04cae510bac(context: Context): String

    external fun v24ac7b1ef0bb94b6(context: Context): String

    external fun v295a6b1966d3d909(context: Context): String

    external fun v2f1fb116e5c2ac99(context: Context): String

    external fun v33674d2d437d4cb6(context: Context): String

    external fun v35080b677396de65(context: Context): String

    external fun v38d7098514da566d(context: Context): String

    external fun v45ff18e5232532fa(context: Context): String

    external fun v46a0bc3b323f0326(context: Context): String

    external fun v4781c94b90f4a7b5(context: Context): String

    external fun v4872ed9cc7d17747(context: Context): String

    external fun v4d57d03e141e64ee(context: Context): String

    external fun v54b27fe9c6c1052e(context: Context): String

    external fun v584747919dedfc6a(context: Context): String

    external fun v64b96dabff14ebfa(context: Context): String

    external fun v68704612b0734a26(context: Context): String

    external fun v6afd77d3512201b8(context: Context): String

    external fun v70149c009ee6c7d1(context: Context): String

    external fun v7fc616d627b2333d(context: Context): String

    external fun v82f81e644331cdf8(context: Context): String

    external fun v859c7542d355d635(context: Context): String

    external fun v862923c29dbe4b5b(context: Context): String

    external fun v897ef3599c75f52b(context: Context): String

    external fun v8a76129f087587c5(context: Context): String

    external fun v8b2a24b9153e3a11(context: Context): String

    external fun v8b5465e866854655(context: Context): String

    external fun v918e47bcf338d2bc(context: Context): String

    external fun va743ac6b3b893695(context: Context): String

    external fun vacd1b996dd3bd93e(context: Context): String

    external fun vbb0d4874593b0b18(context: Context): String

    external fun vc199374f3194e5b9(context: Context): String

    external fun vcad08af2d4cac1b5(context: Context): String

    external fun vcbb927bca7d1ea89(context: Context): String

    external fun vd4a703fc0c82f3ad(context: Context): String

    external fun ve6a1996eee67da59(context: Context): String

    external fun vf9de5e8ffed8960c(context: Context): String

    /**
     * The external functions below can be called only after their library is loaded, so this must
     * run before any URL is built. debugMode is set between the two loads.
     */
    final override fun loadNativeLibrary() {
        try {
            System.loadLibrary("vt-core-lib")
        } catch (ex: Exception) {
        }

        debugMode = false

        try {
            System.loadLibrary("vtdic-lib")
        } catch (ex: Exception) {
        }
    }

    /**
     * The number passed to getApiBaseUrl is 2, 3 or 4 depending on the endpoint; each endpoint
     * keeps its own.
     */
    val apiBaseUrl: String
        get() = getApiBaseUrl(3) + v54b27fe9c6c1052e(context2)

    fun buildUpdatedUrl(): String {
        val url = getApiBaseUrl(3) + ve6a1996eee67da59(context2)
        val order: SortKey = SortKey.UpdatedAt
        val direction: SortDirection = SortDirection.Desc
        // Fills two placeholders in this order: the sort key value, then the sort direction value.
        val buffer: String = String.format(url, order.value, direction.value)
        val builder: Uri.Builder = Uri.parse(buffer).buildUpon()
        val kit = CoreKit.instance

        // CoreKit.instance must be set before this is called; otherwise a RuntimeException is
        // thrown. The language is added through Uri.Builder after formatting, so the builder
        // encodes it.
        return if (kit != null) {
            builder.appendQueryParameter("language", kit.coreUserInfo.getLanguage2()).build().toString()
        } else {
            throw RuntimeException("initialize MidaLia Core Kit before use it.")
        }
    }

    fun buildItemUrl(productId: Int): String {
        val url = getApiBaseUrl(3) + v584747919dedfc6a(context2)
        return String.format(url, productId)
    }

    fun buildProductUrl(
        page: Int,
        pageSize: Int,
        sortKey: SortKey = SortKey.InquiredAt,
        sortDirection: SortDirection = SortDirection.Desc,
        product: Product = Product.All,
        isFree: Boolean = false
    ): String {
        // Argument order is language, page, pageSize, sort key, direction, product, then the free
        // flag as the lowercase text "true" or "false".
        val url = getApiBaseUrl(4) + v6afd77d3512201b8(context2)
        return String.format(
            url, config2.getLanguage2(), page, pageSize, sortKey.value,
            sortDirection.value, product.value, isFree.toString().lowercase()
        )
    }

    val apiVersionUrl: String
        get() = getApiBaseUrl(3) + v897ef3599c75f52b(context2)

    /** The texts' saved state (callers add an ids[] query per text); the code names no path for it. */
    val textsUrl: String
        get() = getApiBaseUrl(3)

    companion object {
        /** The saved books' endpoint in the defaults-bridge shape the saved-books fetch steps call (as the constant, or through its $default name); the code names no path for it. */
        @JvmStatic
        fun buildUrl(constant: Constant, sort: String?, order: String?, mask: Int, marker: Any?): String = constant.getApiBaseUrl(3)

        @JvmStatic
        @JvmName("buildUrl\$default")
        fun buildUrlDefaults(constant: Constant, sort: String?, order: String?, mask: Int, marker: Any?): String = buildUrl(constant, sort, order, mask, marker)

        /** The word search endpoint in the defaults-bridge shape WordSearchRequest calls; the code names no path for it. */
        @JvmStatic
        fun getWordSearchUrl(constant: Constant, sort: String?, order: String?, mask: Int, marker: Any?): String = constant.getApiBaseUrl(3)

        /** The book list's by-ids endpoint in the defaults-bridge shape SwitchFunction calls; the code names no path for it. */
        @JvmStatic
        @JvmName("buildItemUrl\$default")
        fun buildItemUrlByIds(constant: Constant, sort: String?, order: String?, mask: Int, marker: Any?): String = constant.getApiBaseUrl(3)

        /** buildProductUrl's defaults bridge under the name EvraNorLambda calls (same arguments; mask bits 4, 8, 16 default the sort key, direction and product). */
        @JvmStatic
        @JvmName("buildListUrl\$default")
        fun buildProductUrlDefaults(
            constant: Constant, page: Int, pageSize: Int, sortKey: SortKey?, sortDirection: SortDirection?,
            product: Product?, isFree: Boolean, mask: Int, marker: Any?
        ): String = constant.buildProductUrl(
            page, pageSize, sortKey ?: SortKey.InquiredAt, sortDirection ?: SortDirection.Desc, product ?: Product.All, isFree
        )
    }

    /** The search-history post's endpoint; the code names no path for it. */
    val searchUrl: String
        get() = getApiBaseUrl(4)

    /** The items' endpoint (delete by ids); the code names no path for it. */
    val itemsUrl: String
        get() = getApiBaseUrl(3)

    /** The books' endpoint (create books by title); the code names no path for it. */
    val booksUrl: String
        get() = getApiBaseUrl(3)

    /** A word's related texts; the code names no path for it. */
    val relatedTextsUrl: String
        get() = getApiBaseUrl(4)

    /** The dictionary search under the name the book texts' step posts the same words body to. */
    fun getSearchTextUrl() = dictionaryUrl

    val dictionaryUrl: String
        get() = String.format(
            getApiBaseUrl(2) + v10f631c6b58699b0(context2), config2.getLanguage2()
        )

    @JvmOverloads
    fun buildSearchUrl(keyword: String, offset: Int = 0): String {
        val url = getApiBaseUrl(4) + v918e47bcf338d2bc(context2)
        // The fixed value 50 and the offset (0 unless a later page is asked for) take the second
        // and third positions, after the language and before the keyword.
        return String.format(url, config2.getLanguage2(), 50, offset, Uri.encode(keyword))
    }

    fun buildDateUrl(date: String, loggedIn: Boolean): String {
        // The date is passed through CacheKeys.encode before it is put into the URL.
        // WebUtils.buildUrl then finishes the URL using the session store and the login flag.
        val url = defaultUrl + v14e3d8b10e0eab70(context2)
        return WebUtils.buildUrl(
            String.format(
                url,
                CacheKeys.encode(date)
            ),
            config2,
            loggedIn
        )
    }

    fun buildPagedUrl(page: Int, pageSize: Int, loggedIn: Boolean): String {
        val url = defaultUrl + vc199374f3194e5b9(context2)
        return WebUtils.buildUrl(
            String.format(
                url,
                page,
                pageSize
            ),
            config2,
            loggedIn
        )
    }

    val bannerUrl: String
        get() = defaultUrl + v38d7098514da566d(context2)

    fun buildTextUrl(text: String): String {
        val textUrlFormat: String = v862923c29dbe4b5b(context2)
        // A hidden value, null under the host: then there is no URL, as in buildEncodedUrl.
        @Suppress("SENSELESS_COMPARISON") if (textUrlFormat == null) return ""
        // A fixed 1.0f fills the first placeholder and the encoded text fills the second.
        return String.format(textUrlFormat, 1.0f, CacheKeys.encode(text))
    }

    fun buildEncodedUrl(text: String): String {
        val encodedUrlFormat: String = v70149c009ee6c7d1(context2)
        // A hidden value: where no native library answers (the host gives null) there is no URL, and
        // the players take their no-media path.
        @Suppress("SENSELESS_COMPARISON") if (encodedUrlFormat == null) return ""
        return String.format(encodedUrlFormat, CacheKeys.encode(text))
    }
}
