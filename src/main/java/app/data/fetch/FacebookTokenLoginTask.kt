package app.data.fetch

import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData
import social.FacebookLoginAction

/**
 * Exchanges a Facebook access token for a session, with "facebook" as the provider.
 */
class FacebookTokenLoginTask(@JvmField val viewModel: FacebookLoginViewModel, @JvmField val facebookAccessToken: String) : () -> Any {

    override fun invoke(): Any {
        return hf.u37f.Ԩ(
                ze.u52c(
                        viewModel.authRepository.service
                                .signInWithCredentials(viewModel.coreConstant.endpoint, viewModel.getRequestParams(null), AuthParams(viewModel, "facebook", facebookAccessToken))
                                .ԯ(FetchFunction(viewModel, 0))
                                .ޅ(mf.u37f.Ԩ)
                                .އ(mf.u37f.Ԩ)
                                .ށ(qe.u528.Ϳ()),
                        FacebookLoginAction(viewModel, 1)),
                { e: Throwable ->
                    viewModel.coreAnalyticsCenter.removeToken(facebookAccessToken)
                    // On failure the token is first passed to removeToken, and only then is the
                    // error handled.
                    viewModel.handleError(e)
                },
                { response: CoreAuthUserProfileData ->
                    viewModel.applyUserProfile(response.data)
                })
    }
}
