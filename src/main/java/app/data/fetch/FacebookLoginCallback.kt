/*
 * Handles the outcome of a Facebook login for FacebookLoginViewModel. On success it asks the Graph
 * API for the user's profile and gives the asynchronous reply to a ListenerBinding bound to the
 * view model, the login result and this callback. On cancel or error it logs out of Facebook,
 * reports the event to ErrorReporter, and passes the failure to the view model.
 */
package app.data.fetch

import android.os.Bundle
import app.error.ApiException
import org.garratra.dict.R
import app.core3.LocaleUtils
import app.error.ErrorReporter
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginCallback(@JvmField val viewModel: FacebookLoginViewModel) : FacebookCallback<LoginResult> {

    override fun onCancel() {
        ErrorReporter.getInstance().report(RuntimeException("Facebook login exception: onCancel"))
        LoginManager.getInstance().logOut()
        // A cancel reaches the view model as failure code -1 with the localized user-canceled
        // message.
        viewModel.onFailure(-1, LocaleUtils.getLanguageResources().getString(R.string.core_common_network_error_user_canceled))
    }

    override fun onSuccess(loginResult: LoginResult?) {
        val request = GraphRequest.newMeRequest(loginResult!!.accessToken,
                ListenerBinding(viewModel, loginResult, this))
        val bundle = Bundle()
        // Only these profile fields are requested; the reply comes back on the ListenerBinding.
        bundle.putString("fields", "id,name,email,birthday,gender")
        request.parameters = bundle
        request.executeAsync()
    }

    override fun onError(error: FacebookException?) {
        LoginManager.getInstance().logOut()
        viewModel.handleResponse(ApiException.factory.create(error!!), false)
        ErrorReporter.getInstance().report(
                RuntimeException("Facebook login exception:\nonError: Message:${error.message}, Cause:${error.cause}"))
    }
}
