package app.mimetec

import app.core.CoreKitAccessor

/**
 * Adds nothing of its own; all behaviour comes from CoreKitAccessor.
 */
class TextViewModel : CoreKitAccessor()
