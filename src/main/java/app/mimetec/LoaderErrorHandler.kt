package app.mimetec

/**
 * A function object that passes every error, unchanged, to the view model's onError.
 */
class LoaderErrorHandler(val viewModel: VocabularyViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.onError(error)
    }
}
