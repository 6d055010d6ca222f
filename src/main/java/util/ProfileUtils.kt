package util

import app.base.RequestController
import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData

/** The profile reply's check, as the settings' profile request makes it. */
object ProfileUtils {

    /** A reply without its profile (Gson leaves a missing "data" null) is an error; otherwise null. */
    @JvmStatic
    fun getError(response: CoreAuthUserProfileData): String? =
        if ((response.data as CoreAuthUserProfileData.Data?) == null) "data" else null

    /** Fails the request the way the request layer fails any other. */
    @JvmStatic
    fun handleError(controller: RequestController<*>) =
        controller.handleThrowable(IllegalStateException("The profile reply has no data"))
}
