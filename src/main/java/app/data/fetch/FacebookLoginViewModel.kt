package app.data.fetch

import android.content.Intent
import app.base.CoreActivity
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

class FacebookLoginViewModel : BaseAuthViewModel() {

    /** Whether the sign-in created the account, as the token step (WordListFunction) records it. */
    @JvmField
    var isNewUser: Boolean = false

    @JvmField
    var activity: CoreActivity<*>? = null

    @JvmField
    val callbackManager = CallbackManager.Factory.create()

    /**
     * Results for the login request code reach FacebookLoginCallback through this wrapper.
     */
    init {
        // Routes results of the login request code to the login callback.
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))

        // Starts a Facebook login with read permissions from the current activity.
        this.onSkip = {
            val currentActivity = activity
            if (currentActivity != null) {
                LoginManager.getInstance().logInWithReadPermissions(currentActivity, listOf("email", "public_profile"))
            }
            activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /** Hands the login activity's result to the Facebook callbacks. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
