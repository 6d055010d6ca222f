/*
 * Captures LatestTrendingTextsData as a runtime type through a Gson TypeToken subclass.
 */
package app.cache.jobs

import com.google.gson.reflect.TypeToken
import app.text.data.LatestTrendingTextsData

internal class TextListTypeToken : TypeToken<LatestTrendingTextsData>()
