/*
 * Gson TypeToken subclass whose captured type is VideoCaptionsData.
 */
package app.cache.jobs

import com.google.gson.reflect.TypeToken
import app.caption.VideoCaptionsData

internal class ProductTypeToken : TypeToken<VideoCaptionsData>()
