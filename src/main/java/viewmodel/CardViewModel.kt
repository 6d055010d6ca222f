/*
 * Creates a SettingsViewModel on first access to contentState.value and returns that same instance
 * afterwards.
 */
package viewmodel

import app.data.AppContainer
import viewmodel3.SettingsViewModel

class CardViewModel : AppContainer() {

    val contentState = lazy {
        SettingsViewModel()
    }

}
