/*
 * Initializer with no arguments that returns a new SettingsPresenter; BookModule's stateA lazy
 * runs it once.
 */
package app.book

import app.api.SettingsPresenter
import kotlin.jvm.internal.Lambda

object BookStateFactory5 : Lambda<SettingsPresenter>(0), () -> SettingsPresenter {
    override fun invoke(): SettingsPresenter { return SettingsPresenter() }
}
