package app.core2

import app.core.CoreKitAccessor
import app.prefs.UserSessionStore
import app.promotion.PromotionHolder

/**
 * Base of the requests that change the user's settings: config is the signed-in user's
 * settings, whose content-language checks it reads as properties.
 */
open class CoreComponent : CoreKitAccessor() {
    val config: PromotionHolder
        get() = getSettings()

    val UserSessionStore.isTraditionalChinese: Boolean
        get() = isTraditionalChinese()

    val UserSessionStore.isSimplifiedChinese: Boolean
        get() = isSimplifiedChinese()

    val UserSessionStore.isJapaneseContent: Boolean
        get() = isJapaneseContent()
}
