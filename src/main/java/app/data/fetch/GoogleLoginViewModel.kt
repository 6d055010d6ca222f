/*
 * Prepares Google sign-in for the login screen. At construction it builds a GoogleSignInClient
 * whose options ask for email, profile, a birthday scope and an ID token for a server client id
 * chosen by app flavor. It also sets onDismiss to launch that client's sign-in intent from the
 * attached activity. The nested AuthService and SignInRequest wrap the profile API and URL that
 * the token step uses. activity must be set before onDismiss runs, or nothing starts.
 */
package app.data.fetch

import androidx.core.app.ActivityCompat
import android.content.Intent
import app.base.CoreActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

class GoogleLoginViewModel : BaseAuthViewModel() {

    /** Whether the sign-in created the account, as the token step (WordFunction) records it. */
    @JvmField
    var newUser: Boolean = false

    /**
     * The profile request the token step (WordFunction) makes after login, under the names it calls:
     * getAuthService().getApi().login(getSignInRequest().getRequest(), params) is the auth API's
     * getUserProfile with the profile endpoint, as the other sign-in steps make it (onNext takes
     * CoreAuthUserProfileData).
     */
    fun getAuthService(): AuthService = AuthService(getCoreDownloadCenter().getFlow())

    fun getSignInRequest(): SignInRequest = SignInRequest(getCoreConstant().getUrl())

    class AuthService(private val api: app.injection2.CoreApiHolder.ProfileRequest) {
        fun getApi() = api
    }

    class SignInRequest(private val url: String) {
        fun getRequest() = url
    }

    @JvmField
    var activity: CoreActivity<*>? = null

    @JvmField
    var signInClient: GoogleSignInClient? = null

    init {
        configureSignInOptions()
        // Does nothing while no activity is attached. It rebuilds the client if signInClient was
        // cleared, so the !! below holds.
        onDismiss = {
            if (activity != null) {
                if (signInClient == null) {
                    configureSignInOptions()
                }
                val client = signInClient!!
                val intent: Intent = client.signInIntent
                ActivityCompat.startActivityForResult(activity!!, intent, 101, null)
                activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    fun configureSignInOptions() {

        // The flavor's ordinal picks which constant method derives the server client id from
        // nativeKey; any ordinal above 3 throws.
        val serverClientId = when (coreApplication.flavor.ordinal) {
            0 -> coreConstant.vd6549eb361dd5c59(coreConstant.nativeKey)
            1 -> coreConstant.vdc460876a03c8a68(coreConstant.nativeKey)
            2 -> coreConstant.v1fa7e88b123d8a5c(coreConstant.nativeKey)
            3 -> ""
            else -> throw NoWhenBranchMatchedException()
        }

        val GOOGLE_OVERRIDE_SCOPES = Scope("https://www.googleapis.com/auth/user.birthday.read")
        val GOOGLE_ADDITIONAL_OVERRIDE_SCOPES = arrayOf(Scope("https://www.googleapis.com/auth/plus.me"))
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(GOOGLE_OVERRIDE_SCOPES, *GOOGLE_ADDITIONAL_OVERRIDE_SCOPES)
                .requestEmail()
                .requestProfile()
                .requestIdToken(serverClientId)
                .build()

        // Replaces any earlier client, so calling this again applies the options afresh.
        signInClient = GoogleSignIn.getClient(coreApplication, gso)
    }
}
