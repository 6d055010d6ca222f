package app.flow

import app.core.CoreKitAccessor

/**
 * Declares no members of its own. Every call comes from CoreKitAccessor.
 */
class ScreenComponent : CoreKitAccessor()
