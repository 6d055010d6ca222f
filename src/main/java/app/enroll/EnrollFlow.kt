package app.enroll

import app.bus.SwipeAnalyticsHandler
import app.data.fetch.WordListFunction
import app.error.Strings

internal class EnrollFlow(private val viewModel: PageViewModel) : () -> Any {

    override fun invoke(): Any = hf.u37f.Ԩ(ze.u52c(viewModel.asFlowable()
        .ԯ(WordListFunction(viewModel, 2))
            .ޅ(mf.u37f.Ԩ).އ(mf.u37f.Ԩ).ށ(qe.u528.Ϳ()),
            SwipeAnalyticsHandler(viewModel, 4)),
        { viewModel.handleThrowable(it) },
        {
            // 接口成功
            val courseEntity = it.courses
            // A null list and an empty list both fail with code -1; only a non-empty list counts
            // as success.
            if (courseEntity != null) {
                // 后端有数据
                if (it.courses!!.isNotEmpty()) {
                    viewModel.onSuccess(it)
                } else {
                    viewModel.onFailure(-1, Strings.getMessage(-1))
                }
            } else {
                viewModel.onFailure(-1, Strings.getMessage(-1))
            }
        }
    )
}
