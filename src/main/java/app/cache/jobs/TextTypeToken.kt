package app.cache.jobs

import app.reflect.TypeToken
import app.text.data.BookTextListData

/**
 * Subclassing keeps BookTextListData in the superclass signature, readable at runtime.
 */
internal class TextTypeToken : TypeToken<BookTextListData>()
