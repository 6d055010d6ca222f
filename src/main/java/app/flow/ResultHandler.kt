/*
 * Passes each value the request chain emits, on the main thread there, to the controller's
 * onResult.
 */
package app.flow

import app.promotion2.PromotionsPortalsData

class ResultHandler(private val controller: ScreenComponent) : (PromotionsPortalsData) -> Unit {
    override fun invoke(portalsData: PromotionsPortalsData) {
        controller.onResult(portalsData)
    }
}
