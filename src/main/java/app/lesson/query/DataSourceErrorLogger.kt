/*
 * Passes stream errors to the data source's handleError as an onError callback.
 */
package app.lesson.query

class DataSourceErrorLogger(val dataSource: TextDataSource) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        dataSource.handleError(throwable)
    }
}
