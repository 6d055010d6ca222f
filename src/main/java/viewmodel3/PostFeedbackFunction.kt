package viewmodel3

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

/**
 * Posts the report form's feedback to the report address once the request has its token.
 */
internal class PostFeedbackFunction(
    private val viewModel: FeedbackViewModel,
    private val email: String?,
    private val content: String?
) : Function<String, Flowable<Response<Void>>> {
    override fun apply(token: String): Flowable<Response<Void>> =
        viewModel.getBridge().uploadApi.deleteUpload(
            viewModel.getCoreConstant().reportUrl,
            viewModel.getRequestParams(token),
            @Suppress("UNCHECKED_CAST") (FeedbackParams(viewModel, email, content) as Map<String, Any>)
        )
}
