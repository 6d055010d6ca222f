/*
 * Gson TypeToken subclass whose captured type argument is TelescopeTextsData.
 */
package app.cache.jobs

import com.google.gson.reflect.TypeToken
import app.text.data.TelescopeTextsData

internal class VideoCaptionTypeToken : TypeToken<TelescopeTextsData>()
