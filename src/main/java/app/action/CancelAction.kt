package app.action

import app.search3.PageDataSource
import app.search3.SourceFactory

/**
 * Calls cancelRetry on the current [PageDataSource] of the source factory.
 *
 * @property dataHolder Source factory providing the current data source
 */
class CancelAction(val dataHolder: SourceFactory) : () -> Unit {
    /**
     * A value that is not a PageDataSource makes the cast throw ClassCastException.
     */
    override fun invoke() {
        // Nothing happens when no data source is set.
        (dataHolder.liveData.value as PageDataSource?)?.cancelRetry()
    }
}
