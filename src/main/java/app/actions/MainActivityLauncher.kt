/*
 * A deferred start of the main screen with a prefilled search text and its source.
 */
package app.actions

import app.base.CoreApplication
import app.link.AppNavigator
import org.garratra.mvvm.view.main.MainActivity

/**
 * This is a zero-argument function, so it can be built now and run later, as
 * DeferredMainLaunchHandler does while the database is not ready.
 */
class MainActivityLauncher(private val navigator: AppNavigator, private val context: CoreApplication,
                           private val source: String,
                           private val text: String) : () -> Unit {

    override fun invoke() {
        val intent = MainActivity.FACTORY.createIntent(context)
        intent.putExtra(MainActivity.EXTRA_SEARCH_TEXT, text)
        intent.putExtra(MainActivity.EXTRA_SEARCH_SOURCE, source)
        // Fades the screen in and out through the navigator.
        navigator.startWithAnimation(context, intent, android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
