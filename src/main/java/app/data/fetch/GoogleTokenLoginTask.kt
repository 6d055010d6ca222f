package app.data.fetch

import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData
import social.GoogleLoginAction

/**
 * Exchanges a Google access token for a session, with "google" as the provider.
 */
class GoogleTokenLoginTask(
        @JvmField val viewModel: GoogleLoginViewModel,
        @JvmField val googleAccessToken: String) : () -> Any {

    override fun invoke(): Any {
        return hf.u37f.Ԩ(
                ze.u52c(
                        viewModel.authRepository.service
                                .signInWithCredentials(viewModel.coreConstant.endpoint, viewModel.getRequestParams(null), AuthParams(viewModel, "google", googleAccessToken))
                                .ԯ(WordFunction(viewModel, 0))
                                .ޅ(mf.u37f.Ԩ)
                                .އ(mf.u37f.Ԩ)
                                .ށ(qe.u528.Ϳ()),
                        GoogleLoginAction(viewModel, 1)),
                { throwable: Throwable ->
                    viewModel.coreAnalyticsCenter.clearDataStore(googleAccessToken)
                    // On failure the token goes to clearDataStore and signInClient.ԩ runs if a
                    // client exists, before the error is handled.
                    viewModel.signInClient?.ԩ()
                    viewModel.handleError(throwable)
                },
                { response: CoreAuthUserProfileData ->
                    viewModel.applyUserProfile(response.data)
                })
    }
}
