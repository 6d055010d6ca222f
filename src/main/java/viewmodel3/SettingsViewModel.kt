package viewmodel3

import app.core.CoreKitAccessor

/**
 * Has no members of its own; FetchBooks uses apiCall, settings and close inherited from
 * CoreKitAccessor.
 */
class SettingsViewModel : CoreKitAccessor() {
}
