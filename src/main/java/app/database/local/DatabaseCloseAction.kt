/*
 * Marks the local database closed by setting isClosed to true and isOpen to false.
 */
package app.database.local

internal class DatabaseCloseAction(val database: LocalDatabase): () -> Unit {
    override fun invoke() {
        database.isClosed = true
        database.isOpen = false
    }
}
