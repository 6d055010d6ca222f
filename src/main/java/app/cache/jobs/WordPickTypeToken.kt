package app.cache.jobs

import com.google.gson.reflect.TypeToken
import app.text.data.MimeTecData

/**
 * Subclassing keeps MimeTecData in the superclass signature, readable at runtime.
 */
internal class WordPickTypeToken : TypeToken<MimeTecData>()
