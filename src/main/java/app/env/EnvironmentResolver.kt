package app.env

/**
 * Gives the branch number of a setting kept as a number (environment, load type): the number
 * itself, so callers branch on 0, 1, 2, ...
 */
object EnvironmentResolver {
    fun resolve(value: Int): Int = value
}
