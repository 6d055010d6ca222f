package app.dialog2

import org.garratra.base.activity.BaseActivityComponent

/**
 * A callable object that forwards each text to the host activity as a "text_detail_definition"
 * event.
 */
class TextDefinitionAction(val reviewTextDialog: ReviewTextDialog) : (String) -> Unit {
    override fun invoke(text: String) {
        (reviewTextDialog.hostActivity as BaseActivityComponent).sendEvent("text_detail_definition", text)
    }
}
