/*
 * A function that takes a confirmation flag: true calls openMain with the stored question, and
 * false does nothing.
 */
package app.actions

import app.base.CoreApplication
import app.link.AppNavigator

class ConfirmQuestionAction(
    private val viewModel: AppNavigator,
    private val question: CoreApplication,
) : (Boolean) -> Unit {
    override fun invoke(isConfirm: Boolean) {
        if (isConfirm) {
            viewModel.openMain(
                study = question
            )
        }
    }
}
