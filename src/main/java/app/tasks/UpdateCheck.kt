package app.tasks

/**
 * Told when the version-info fetch of [app.update.UpdateChecker] finishes.
 */
fun interface UpdateCheck {
    fun checkForUpdate(task: StateHolder)
}
