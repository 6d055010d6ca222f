/*
 * Applies a loaded profile to coreUserInfo, then posts bus events and hands the result to the view
 * model's onResult. The change flags are computed before any field is overwritten, because
 * afterwards the stored and loaded values would match.
 */
package app.profile2

import app.bus.BusRegistrar
import app.bus.NetworkStateEvent
import app.bus.PowerStateEvent
import app.bus.RefreshEvent
import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData
import app.prefs.UserSessionStore

class ProfileLoadHandler(private val owner: ProfileViewModel) : Function1<CoreAuthUserProfileData, Unit> {
    override fun invoke(result: CoreAuthUserProfileData) {
        var isLanguageChanged = false
        var isDictionaryModeChanged = false
        // A null value counts as no change, but a differing empty string sets the flag even though
        // it is not stored below.
        if (result.data.language != null && owner.coreUserInfo.language != result.data.language) {
            isLanguageChanged = true
        }
        if (result.data.dictionaryMode != null && owner.coreUserInfo.dictionaryMode != result.data.dictionaryMode) {
            isDictionaryModeChanged = true
        }
        if (!result.data.language.isNullOrEmpty()) {
            owner.coreUserInfo.language = result.data.language
        }
        if (!result.data.dictionaryMode.isNullOrEmpty()) {
            owner.coreUserInfo.dictionaryMode = result.data.dictionaryMode
        }
        owner.coreUserInfo.setAvatar(result.data.avatarUrl)
        owner.coreUserInfo.setName(result.data.name)
        if (result.data.gender != null) {
            // Maps the text to a code: "male" gives 2, "female" 3 and "other" 4, while any other
            // string gives 1; a null gender leaves the stored gender untouched.
            var genderValue = 1
            if (result.data.gender == "male") {
                genderValue = 2
            } else if (result.data.gender == "female") {
                genderValue = 3
            } else if (result.data.gender == "other") {
                genderValue = 4
            }
            owner.coreUserInfo.setGender(genderValue)
        }
        if (result.data.birthday != null) {
            val date = UserSessionStore.birthdayFormat.parse(result.data.birthday)
            owner.coreUserInfo.setBirthday(date)
        }
        // Notify
        BusRegistrar.bus.onNext(RefreshEvent())
        if (isLanguageChanged) {
            BusRegistrar.bus.onNext(PowerStateEvent())
        }
        if (isDictionaryModeChanged) {
            BusRegistrar.bus.onNext(NetworkStateEvent())
        }
        owner.onResult(result)
    }
}
