/*
 * Forwards every title string it is invoked with to tabs.onResult.
 */
package app.handlers

import app.core.CoreKitAccessor

class TitleHandler(private val tabs: CoreKitAccessor) : (String) -> Unit {

    override fun invoke(title: String) {
        tabs.onResult(title)
    }
}
