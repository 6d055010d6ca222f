package app.flow

import app.core.CoreKitAccessor

/**
 * The settings tab's promotion portals request; its other members come from CoreKitAccessor.
 */
class ScreenComponent : CoreKitAccessor() {
    /** The request starts from the token the auth center hands it. */
    fun createRequest() = apiCall()
}
