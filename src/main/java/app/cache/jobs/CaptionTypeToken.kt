package app.cache.jobs

import app.result.ResultWrapper
import app.reflect.TypeToken

/**
 * Subclassing keeps ResultWrapper in the superclass signature, readable at runtime.
 */
internal class CaptionTypeToken : TypeToken<ResultWrapper>()
