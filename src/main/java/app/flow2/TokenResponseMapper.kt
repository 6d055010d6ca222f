package app.flow2

import com.midalia.core.mvvm.model.data.auth.CoreAuthData
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the guest sign-in response into its access token, which [AuthManager] keeps until it
 * expires.
 */
internal class TokenResponseMapper(private val manager: AuthManager, kind: Int) : Function<CoreAuthData, String> {
    override fun apply(response: CoreAuthData): String {
        manager.setGuestToken(response.data.accessToken, response.data.expiresIn)
        return response.data.accessToken ?: ""
    }
}
