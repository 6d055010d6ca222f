package app.db

import org.reactivestreams.Subscription

/**
 * A database sync request's owner: it keeps the subscription of its running request.
 */
class DatabaseSync {
    @JvmField var cancellable: Subscription? = null
}
