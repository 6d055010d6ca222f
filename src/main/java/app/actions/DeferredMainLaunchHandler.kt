package app.actions

import app.base.CoreApplication
import app.link.AppNavigator
import org.garratra.module.database.Database
import java.util.HashMap

/**
 * Launches MainActivity at once if the dictionary database is ready; otherwise registers the launcher as
 * a database listener.
 */
class DeferredMainLaunchHandler(private val database: Database,
                                private val navigator: AppNavigator,
                                private val context: CoreApplication)
    : (String, HashMap<String, String>?, String) -> Unit {


    override fun invoke(fromScreenName: String, queryMap: HashMap<String, String>?, text: String) {

        val deffered = MainActivityLauncher(
                navigator,
                context,
                fromScreenName,
                text
        )

        val provideRoomDatabase = database.localDatabase
        if (provideRoomDatabase.isReady) {
            deffered()
            return
        } else {
            var exist = false
            // The launcher is added only if no MainActivityLauncher listener is already
            // registered.
            provideRoomDatabase.listeners.run {
                forEach {
                    if (it is MainActivityLauncher) {
                        exist = true
                        return@forEach
                    }
                }
                if (!exist) {
                    add(deffered)
                    return@run
                }
            }
            return
        }
    }

}
