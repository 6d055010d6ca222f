/*
 * Deferred task that passes the chosen mode to the dialog's view model fetchProfileIntent.
 */
package app.dialog

class ModeUpdater(private val dialog: SelectDictionaryModeDialog, private val dictionaryMode: String) :
    Runnable {

    override fun run() {
        dialog.userViewModel.fetchProfileIntent(dictionaryMode = dictionaryMode)
    }
}
