package util

/**
 * Gives the branch of [app.update.UpdateDialog] for its update mode: MainActivity shows a force
 * update as mode 2 and a recommended one as mode 3, the dialog's branches 1 and 2. Other modes
 * take no branch (0).
 */
object EnvironmentResolver {
    fun resolve(updateMode: Int): Int = when (updateMode) {
        2 -> 1
        3 -> 2
        else -> 0
    }
}
