package viewmodel3

import app.core.CoreKitAccessor

/**
 * Body is empty; SendFeedback and FeedbackParams use members inherited from CoreKitAccessor.
 */
class FeedbackViewModel : CoreKitAccessor() {
    /** The feedback was sent: the request ends with no data. */
    fun close() = onEmpty()
}
