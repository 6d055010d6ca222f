package app.data.fetch

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.base.CoreActivity
import com.facebook.FacebookActivity
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

class FacebookLoginViewModel : BaseAuthViewModel() {

    @JvmField
    var activity: CoreActivity<*>? = null

    @JvmField
    val callbackManager = v4.u52c()

    /**
     * Results for the login request code reach FacebookLoginCallback through this wrapper.
     */
    init {
        // Routes results of the login request code to the login callback.
        val facebookManager = e5.u791.Ԩ.Ϳ()
        val callback = FacebookLoginCallback(this)
        val callbackRequestCode = v4.u52c.u52a.Login.Ԫ()
        val wrappedCallback = e5.u790(facebookManager, callback)
        callbackManager.Ϳ.put(callbackRequestCode, wrappedCallback)

        // Starts a Facebook login with read permissions from the current activity.
        this.onSkip = {
            val currentActivity = activity
            if (currentActivity != null) {
                val manager = e5.u791.Ԩ.Ϳ()
                // Only read permissions are allowed. A permission for which Ԩ returns true throws
                // before any request is built.
                val permissions: Collection<String> = i5.u7a5.ޏ(arrayOf("email", "public_profile"))
                for (permission in permissions) {
                    if (e5.u791.Ԩ.Ԩ(permission)) {
                        val message = "Cannot pass a publish or manage permission (" + permission + ") to a request for read authorization"
                        throw f4.u787(message)
                    }
                }
                val loginConfig = e5.u78b(permissions)
                // S256 is tried first. If deriving the challenge throws f4.u787, the raw value is
                // sent with PLAIN instead.
                var codeChallengeMethod = e5.u37f.S256
                val codeChallenge: String = try {
                    u8.u37f.ԩ(loginConfig.ԩ)
                } catch (e: f4.u787) {
                    codeChallengeMethod = e5.u37f.PLAIN
                    loginConfig.ԩ
                }
                val permissionSet = bg.u784.ࢧ(loginConfig.Ϳ)
                val applicationId = f4.u78e.Ԩ()
                // Each attempt gets a new random id.
                val authId = UUID.randomUUID().toString()
                val request = e5.u78a.u52c(permissionSet, applicationId, authId, loginConfig.Ԩ, loginConfig.ԩ,
                        codeChallenge, codeChallengeMethod)
                request.ދ = f4.u37f.ޑ.ԩ()
                request.ޏ = null
                var started = false
                request.ސ = false
                request.ޒ = false
                request.ޓ = false
                val requestCode = v4.u52c.u52a.Login
                val logger = e5.u791.u528.Ϳ.Ϳ(currentActivity)
                if (logger != null) {
                    // request.ޒ was just set to false, so the fb_ event name is chosen.
                    val eventName = if (request.ޒ) "foa_mobile_login_start" else "fb_mobile_login_start"
                    if (!CrashShieldHandler.isObjectCrashing(logger)) {
                        try {
                            val bundle = e5.u78e.u37f.Ϳ(request.ފ)
                            // If building the JSON fails, the event is still logged, just without
                            // the extras string.
                            try {
                                val extras = JSONObject()
                                extras.put("login_behavior", e5.u789.NATIVE_WITH_FALLBACK.toString())
                                extras.put("request_code", requestCode.Ԫ())
                                extras.put("permissions", TextUtils.join(",", request.އ))
                                extras.put("default_audience", e5.u52c.FRIENDS.toString())
                                extras.put("isReauthorize", request.ދ)
                                val facebookVersion = logger.ԩ
                                if (facebookVersion != null) {
                                    extras.put("facebookVersion", facebookVersion)
                                }
                                extras.put("target_app", "facebook")
                                bundle.putString("6_extras", extras.toString())
                            } catch (e: JSONException) {
                            }
                            logger.Ԩ.Ϳ(eventName, bundle)
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, logger)
                        }
                    }
                }
                val loginRequestCode = requestCode.Ԫ()
                val loginCallback = e5.u78f(manager)
                // The callback is added only when no callback is registered for this code, so an
                // earlier registration is kept.
                synchronized(v4.u52c.Ԩ) {
                    val callbacks = v4.u52c.ԩ
                    if (!callbacks.containsKey(loginRequestCode)) {
                        callbacks.put(loginRequestCode, loginCallback)
                    }
                }
                val intent = Intent()
                intent.setClass(f4.u78e.Ϳ(), FacebookActivity::class.java)
                intent.action = request.ކ.toString()
                val requestBundle = Bundle()
                requestBundle.putParcelable("request", request)
                intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
                // If nothing resolves the intent, or starting it throws ActivityNotFoundException,
                // started stays false.
                if (f4.u78e.Ϳ().packageManager.resolveActivity(intent, 0) != null) {
                    try {
                        currentActivity.startActivityForResult(intent, requestCode.Ԫ())
                        started = true
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                // The error is reported to the manager as ERROR and then thrown to whoever invoked
                // onSkip.
                if (!started) {
                    val error = f4.u787("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
                    manager.Ϳ(currentActivity, e5.u78a.u52e.u37f.ERROR, null, error, false, request)
                    throw error
                }
            }
            activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
