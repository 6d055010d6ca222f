package app.wordlist

import org.reactivestreams.Subscription

/**
 * A word list request's owner: it keeps the subscription of its running request.
 */
class WordListController {
    @JvmField var cancellable: Subscription? = null
}
