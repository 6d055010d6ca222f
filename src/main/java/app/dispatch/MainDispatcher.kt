/*
 * Posts every block to the default scheduler's handler under the blocking task context, whatever
 * fragment is passed.
 */
package app.dispatch

import app.scheduling.TaskDispatcher
import app.settings.SettingFragment

object MainDispatcher : TaskDispatcher() {

    override fun dispatch(context: SettingFragment, block: Runnable) {
        val handler = DispatchSchedulers.DEFAULT.handler
        handler.post(block, TaskContexts.BLOCKING, false)
    }
}
