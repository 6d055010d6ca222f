package app.vocabulary

import app.entries.VocabularyEntry

/**
 * The stored vocabulary entries and the scheduler they are refreshed on.
 */
class VocabularyManager {
    @JvmField val store = Store()
    @JvmField val scheduler = Scheduler()

    class Store {
        val entries = ArrayList<VocabularyEntry>()
    }

    /** Keeps the value each entry was last scheduled with. */
    class Scheduler {
        val scheduled = LinkedHashMap<VocabularyEntry, Int>()
        fun schedule(entry: VocabularyEntry, value: Int) {
            scheduled[entry] = value
        }
    }
}
