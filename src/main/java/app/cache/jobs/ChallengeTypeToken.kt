/*
 * Captures BooksData, imported under the alias ChallengeData, as a Gson TypeToken.
 */
package app.cache.jobs

import com.google.gson.reflect.TypeToken
import books.BooksData as ChallengeData

internal class ChallengeTypeToken : TypeToken<ChallengeData>()
