package app.database.local

/** A set of ids that can only be tested: [contains] asks the local database. */
class IdLookup(private val test: (Int) -> Boolean) {
    fun contains(id: Int): Boolean = test(id)
}
