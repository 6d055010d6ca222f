package app.viewmodel2

import app.base.BaseViewModel

/**
 * The built-in browser's view model; the screen creates it with the activity and reads nothing
 * from it.
 */
class WebViewModel : BaseViewModel()
