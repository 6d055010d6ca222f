/*
 * Builds the feedback request body as a string-keyed map, filled once at construction.
 */
package viewmodel3

import java.util.Locale
import app.core3.LocaleUtils

class FeedbackParams(viewModel: FeedbackViewModel, email: String?,
                     content: String?) : HashMap<String, Any?>() {
    init {
        put("platform", "android-wordnest")
        put("version", LocaleUtils.getVersionName(viewModel.application) ?: "")
        put("type", "Other")
        put("email", email)
        // The last tag is the user's language2 setting, lowercased with the device default locale.
        put("tags", arrayOf("dict", "android", "feedback", viewModel.settings.language2.lowercase(Locale.getDefault())))
        put("userId", viewModel.settings.userId)
        put("content", content)
    }
}
