package app.data.fetch

import androidx.core.app.ActivityCompat
import android.content.Intent
import app.base.CoreActivity
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects

class GoogleLoginViewModel : BaseAuthViewModel() {

    @JvmField
    var activity: CoreActivity<*>? = null

    @JvmField
    var signInClient: e6.u37f? = null

    init {
        // The client is built at construction. onDismiss rebuilds it if it has been cleared.
        configureSignInOptions()
        onDismiss = {
            if (activity != null) {
                if (signInClient == null) {
                    configureSignInOptions()
                }
                val client = signInClient!!
                val context = client.Ϳ
                val mode = client.Ԫ()
                // Example: mode 3 gives index 2 and the APPAUTH fallback, mode 4 gives index 3 and
                // the plain intent, and other modes get NO_IMPL.
                val index = mode - 1
                // Mode 0 is rejected with a NullPointerException.
                if (mode == 0) {
                    throw NullPointerException()
                }
                // Picks the sign-in intent variant for the client's implementation mode.
                val intent: Intent
                if (index != 2) {
                    if (index != 3) {
                        val options = client.Ԫ
                        f6.u786.Ϳ.Ϳ("getNoImplementationSignInIntent()")
                        intent = f6.u786.Ϳ(context, options)
                        intent.action = "com.google.android.gms.auth.NO_IMPL"
                    } else {
                        intent = f6.u786.Ϳ(context, client.Ԫ)
                    }
                } else {
                    val options = client.Ԫ
                    f6.u786.Ϳ.Ϳ("getFallbackSignInIntent()")
                    intent = f6.u786.Ϳ(context, options)
                    intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }
                // The sign-in result comes back with request code 101.
                ActivityCompat.startActivityForResult(activity!!, intent, 101, null)
                activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    fun configureSignInOptions() {

        val builder = GoogleSignInOptions.ސ
        HashSet<Scope>()
        HashMap<Int, f6.u37f>()
        Objects.requireNonNull(builder, "null reference")
        val googleApiScopes = HashSet(builder.އ)
        val isAccessChangeCode = builder.ފ
        val serverAuthorizationRequested = builder.ދ
        val serverClientIsExpected = builder.ތ
        val account = builder.ވ
        val appName = builder.ލ
        val cancelScopeModifierMap = GoogleSignInOptions.ޤ(builder.ގ)
        val loggingAPIToken = builder.ޏ

        // The id depends on the flavor ordinal. Any ordinal above 3 throws.
        val serverClientId = when (coreApplication.flavor.ordinal) {
            0 -> coreConstant.vd6549eb361dd5c59(coreConstant.nativeKey)
            1 -> coreConstant.vdc460876a03c8a68(coreConstant.nativeKey)
            2 -> coreConstant.v1fa7e88b123d8a5c(coreConstant.nativeKey)
            3 -> ""
            else -> throw a7.uec4()
        }

        k6.u788.Ԭ(serverClientId)
        // Throws if the builder already expects a different server client id.
        k6.u788.Ԩ(serverClientIsExpected == null || serverClientIsExpected == serverClientId, "two different server client ids provided")

        val GOOGLE_OVERRIDE_SCOPES = Scope("https://www.googleapis.com/auth/user.birthday.read")
        val GOOGLE_ADDITIONAL_OVERRIDE_SCOPES = arrayOf(Scope("https://www.googleapis.com/auth/plus.me"))
        googleApiScopes.add(GOOGLE_OVERRIDE_SCOPES)
        googleApiScopes.addAll(listOf(*GOOGLE_ADDITIONAL_OVERRIDE_SCOPES))
        googleApiScopes.add(GoogleSignInOptions.ޑ)
        googleApiScopes.add(GoogleSignInOptions.ޒ)
        // When ޕ is present, ޔ is removed from the set.
        if (googleApiScopes.contains(GoogleSignInOptions.ޕ)) {
            val requiredScopeCount = GoogleSignInOptions.ޔ
            if (googleApiScopes.contains(requiredScopeCount)) googleApiScopes.remove(requiredScopeCount)
        }
        // Scopes were added just above, so the set is never empty here and ޓ is always added.
        if (account == null || !googleApiScopes.isEmpty()) googleApiScopes.add(GoogleSignInOptions.ޓ)

        // The scopes are copied into a new list. The fourth argument is fixed to true.
        val gso = GoogleSignInOptions(3, ArrayList(googleApiScopes), account,
                true, isAccessChangeCode, serverAuthorizationRequested,
                serverClientId, appName, cancelScopeModifierMap, loggingAPIToken)

        signInClient = com.google.android.gms.auth.api.signin.u37f.Ϳ(coreApplication, gso)
    }
}
