package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * Root of the app's dialogs, the type the Application's component injects.
 */
abstract class BaseDialog : DialogFragment()
