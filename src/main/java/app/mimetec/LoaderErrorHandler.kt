package app.mimetec

/**
 * A function object that passes every error, unchanged, to the view model's handleThrowable.
 */
class LoaderErrorHandler(val viewModel: VocabularyViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.handleThrowable(error)
    }
}
