package viewmodel3

import app.core.CoreKitAccessor

/**
 * FetchBooks uses apiCall and settings inherited from CoreKitAccessor, and close.
 */
class SettingsViewModel : CoreKitAccessor() {
    /** Ends the profile request: it is no longer loading and its completion callbacks run. */
    fun close() = onEmpty()
}
