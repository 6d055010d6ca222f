package app.enroll

import app.bus.TabSelectionHandler
import app.error.Strings

internal class EnrollAction(
        private val viewModel: EnrollViewModel,
        private val displayName: String,
        private val phone: String,
        private val cplEventId: Int,
        private val courseId: String?,
) : () -> Any {

    override fun invoke(): Any {
        val result: Any = hf.u37f.Ԩ(ze.u52c(viewModel.asFlowable()
            .ԯ(PhoneRegisterTask(viewModel, displayName, phone, cplEventId, courseId))
            .ޅ(mf.u37f.Ԩ).އ(mf.u37f.Ԩ).ށ(qe.u528.Ϳ()),
            TabSelectionHandler(viewModel, 4))
            , { viewModel.handleThrowable(it) }, {
            // Success shows the empty state; failure passes the returned code on with its matching
            // message.
            if (it.Ԩ()) {
                // 接口成功
                viewModel.onEmpty()
            } else {
                // 接口失败
                val code = it.Ϳ.މ
                viewModel.onFailure(code, Strings.getMessage(code))
            }
        })
        return result
    }
}
