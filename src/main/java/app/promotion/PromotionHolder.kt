package app.promotion

import app.base.CoreApplication
import app.link.AppNavigator
import app.prefs.UserSessionStore

/**
 * Plain fields for Java callers. Session state comes from UserSessionStore.
 */
class PromotionHolder(
    application: CoreApplication,
    @JvmField val navigator: AppNavigator
) : UserSessionStore(application) {
    /** Audiences by content language, in the order of [UserSessionStore]'s supported languages. */
    /** The logout as the settings tab runs it: the language before, then the sign-out. */
    fun getCurrentLanguage() = getLanguage2()

    fun reload() = signOut()

    /** After the account is deleted, the session is closed as on logout. */
    fun refresh() = signOut()

    /** The session the settings tab reports as changed after a logout changed its language. */
    val session: UserSessionStore get() = this

    /** Tells the session's language listeners of that change. */
    val sessionNotifier = SessionNotifier()

    class SessionNotifier {
        fun notifyChanged(session: UserSessionStore) = session.languageListeners.forEach { it(true) }
    }

    /** The content language and e-mail as the settings dialogs read them. */
    fun contentLanguage() = getLanguage2()
    fun isZhTw() = isTraditionalChinese()
    fun isZhCn() = isSimplifiedChinese()
    fun isJa() = isJapaneseContent()
    fun userEmail() = email

    fun isPrimaryAudience() = isTraditionalChinese()

    fun isSecondaryAudience() = isSimplifiedChinese()

    fun isTertiaryAudience() = isJapaneseContent()

    fun isQuaternaryAudience() = getLanguage2().startsWith("en")

    /** [isReady] (the session is enabled) under the name the saved-state requests check. */
    fun isPromotionActive() = isReady

    /** The user profile endpoint: a hidden string whose native path the code does not name, so the API base (version 3). */
    fun getProfileUrl() = app.notify.CoreKit.getInstance().coreConstant.getApiBaseUrl(3)

    /** The scope of cached listings: they differ by content language. */
    fun cacheScope() = getLanguage2()
}
