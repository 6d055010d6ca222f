package app.promotion

import app.base.CoreApplication
import app.link.AppNavigator
import app.prefs.UserSessionStore

/**
 * Plain fields for Java callers. Session state comes from UserSessionStore.
 */
class PromotionHolder(
    @JvmField val application: CoreApplication,
    @JvmField val navigator: AppNavigator
) : UserSessionStore(application)
