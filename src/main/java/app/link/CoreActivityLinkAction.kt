/*
 * Adapts a navigator into a two-argument function that passes the activity and link to
 * owner.shareText with an empty third argument.
 */
package app.link

import app.base.CoreActivity

class CoreActivityLinkAction(val owner: AppNavigator) : Function2<CoreActivity<*>, String, kotlin.Unit> {
    override fun invoke(coreActivity: CoreActivity<*>, link: String) {
        owner.shareText(coreActivity, link, "")
    }

}
