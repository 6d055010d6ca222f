package app.analytics

class AnalyticsRegistry {

    val identityStore = Identity()
    val eventQueue = EventQueue()

    companion object {
        // Shared by every instance; the mutable map does no locking itself.
        val registry = mutableMapOf<String, Any>()

        // 預先 new 一個 Object 用來鎖
        val LOCK = Any()

    }

}
