package app.promo

import app.base.BaseActivity
import app.notify.CoreKit
import app.promotion.PromotionPreferences

/** The usage counters the rating prompt's title counts up to (the kit's setting store). */
internal val BaseActivity<*>.coreConfig: PromotionPreferences
    get() = CoreKit.getInstance().coreSetting as PromotionPreferences

internal val PromotionPreferences.animation: PromotionPreferences
    get() = this

/** How many words the user has looked up. */
internal fun PromotionPreferences.duration(): Int = searchTextTimes
