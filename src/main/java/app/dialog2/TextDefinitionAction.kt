package app.dialog2

import app.base.BaseActivity as BaseActivityComponent

class TextDefinitionAction(val reviewTextDialog: ReviewTextDialog) : (String) -> Unit {
    override fun invoke(text: String) {
        (reviewTextDialog.hostActivity as BaseActivityComponent<*>).sendEvent("text_detail_definition", text)
    }
}
