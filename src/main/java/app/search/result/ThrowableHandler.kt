/*
 * Forwards any stream error to the repository's handleError, for use as an Rx onError callback.
 */
package app.search.result

class ThrowableHandler(private val repository: SearchResultRepository) : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    repository.handleError(throwable)
  }

}
