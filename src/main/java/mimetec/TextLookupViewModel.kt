package mimetec

import app.core.CoreKitAccessor

/**
 * The example-captions request under the name its fetch step ([app.rx.DictionaryLambda]) casts its
 * owner to; [app.mimetec.TextViewModel] is the request itself.
 */
open class TextLookupViewModel : CoreKitAccessor()
