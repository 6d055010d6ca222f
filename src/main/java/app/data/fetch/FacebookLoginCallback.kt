package app.data.fetch

import android.os.Bundle
import app.error.ApiException
import org.garratra.dict.R
import app.core3.LocaleUtils

class FacebookLoginCallback(@JvmField val viewModel: FacebookLoginViewModel) : f4.u785<e5.u793> {

    /**
     * Reports a RuntimeException, resets the login manager, then fails with code -1 and the
     * user-cancelled message.
     */
    override fun ԩ() {
        b9.u52e.Ϳ().Ԩ(RuntimeException("Facebook login exception: onCancel"))
        viewModel.loginManager.reset()
        viewModel.onFailure(-1, LocaleUtils.getContext().getString(R.string.core_common_network_error_user_canceled))
    }

    /**
     * loginResult must not be null. The follow-up request asks only for the listed profile fields.
     */
    override fun Ԩ(loginResult: e5.u793?) {
        val request = f4.u791.`֏`.ԯ(loginResult!!.Ϳ,
                ListenerBinding(viewModel, loginResult, this))
        val bundle = Bundle()
        bundle.putString("fields", "id,name,email,birthday,gender")
        request.Ԫ = bundle
        request.Ԫ()
    }

    /**
     * error must not be null. Its message and cause are reported after the view model has handled
     * it.
     */
    override fun Ԫ(error: f4.u787?) {
        viewModel.loginManager.reset()
        viewModel.handleResponse(ApiException.factory.create(error!!), false)
        b9.u52e.Ϳ().Ԩ(
                RuntimeException("Facebook login exception:\nonError: Message:${error.message}, Cause:${error.cause}"))
    }
}
