package app.navigation

import app.link.AppNavigator
import org.garratra.application.DictionaryApplication

/**
 * The navigator the Application falls back to when its component provides none.
 */
class CoreNavigator : AppNavigator(DictionaryApplication.application)
