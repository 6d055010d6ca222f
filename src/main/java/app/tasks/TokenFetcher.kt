package app.tasks

/**
 * Turns a finished token task into the registration token.
 */
fun interface TokenFetcher {
    fun fetchRegistrationToken(task: StateHolder): Any?
}
