/*
 * Captures ResultWrapper as a runtime type for Gson through a TypeToken subclass.
 */
package app.cache.jobs

import app.result.ResultWrapper
import com.google.gson.reflect.TypeToken

internal class CaptionTypeToken : TypeToken<ResultWrapper>()
