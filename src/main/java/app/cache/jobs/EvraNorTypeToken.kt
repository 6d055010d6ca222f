package app.cache.jobs

import com.google.gson.reflect.TypeToken
import app.evranor.EvraNorData

/**
 * Subclassing keeps EvraNorData in the superclass signature, readable at runtime.
 */
internal class EvraNorTypeToken : TypeToken<EvraNorData>()
