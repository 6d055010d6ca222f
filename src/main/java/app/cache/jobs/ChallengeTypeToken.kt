package app.cache.jobs

import app.reflect.TypeToken
import app.challenge.ChallengeData

/**
 * Subclassing keeps ChallengeData in the superclass signature, readable at runtime.
 */
internal class ChallengeTypeToken : TypeToken<ChallengeData>()
