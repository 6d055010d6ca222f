/*
 * Gson TypeToken subclass that captures RelatedTextsData at runtime.
 */
package app.cache.jobs

import com.google.gson.reflect.TypeToken
import app.text.data.RelatedTextsData

internal class RelatedTextTypeToken : TypeToken<RelatedTextsData>()
