package state

/**
 * Status of a paged load: RUNNING while loading, SUCCESS when done, WAITING for a retry after a
 * failure.
 */
enum class EnvironmentResolver {
    RUNNING,
    SUCCESS,
    WAITING
}
