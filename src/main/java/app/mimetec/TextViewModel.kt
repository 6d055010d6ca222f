package app.mimetec

import app.core.CoreKitAccessor
import mimetec.TextLookupViewModel

/**
 * The example-captions request: [requestText] runs [TextLoader] for a text.
 */
class TextViewModel : TextLookupViewModel() {

    /** Cancels the request in flight and loads the example captions of [text] ([TextLoader]). */
    fun requestText(text: String) {
        cancelRequest()
        request(true, TextLoader(this, text))
    }
}
