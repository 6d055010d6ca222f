/*
 * Records PromotionsPortalsData as a runtime type through Gson's TypeToken.
 */
package app.cache.jobs

import com.google.gson.reflect.TypeToken
import app.promotion2.PromotionsPortalsData

internal class PronunciationTypeToken : TypeToken<PromotionsPortalsData>()
