/*
 * Gson TypeToken subclass that records BookTextListData as its type argument.
 */
package app.cache.jobs

import com.google.gson.reflect.TypeToken
import app.text.data.BookTextListData

internal class TextTypeToken : TypeToken<BookTextListData>()
