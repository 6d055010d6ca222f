/*
 * Runs on the dialog's handler and asks the dialog's view model to save the chosen language
 * remotely.
 */
package app.dialog

class LanguageSaveTask(val dialog: ContentLanguageDialog, val language: String): Runnable {

    override fun run() {
        dialog.userViewModel.updateRemoteLanguage(language)
    }

}
