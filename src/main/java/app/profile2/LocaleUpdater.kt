/*
 * Applies a new language, dictionary mode or both to config, and posts one bus event for each
 * setting whose value actually changed.
 */
package app.profile2

import app.bus.BusRegistrar
import app.bus.NetworkStateEvent
import app.bus.PowerStateEvent
import app.core2.CoreComponent
import app.core3.AppInfo

class LocaleUpdater : CoreComponent() {
    fun updateLocale(language: String? = null, dictionaryMode: String? = null) {
        // With both arguments null or empty, nothing is changed and no event is posted.
        if ((language.isNullOrEmpty() && dictionaryMode.isNullOrEmpty())) {
            AppInfo.getClassName(this)
            return
        }
        // Remember previous config
        val prevLanguage = config.language
        val prevDictionaryMode = config.dictionaryMode
        // Update language config
        if (!language.isNullOrEmpty()) {
            config.language = language
            if (config.isTraditionalChinese) {
                config.dictionaryMode = "zhTW"
            } else if (config.isSimplifiedChinese) {
                config.dictionaryMode = "zhTW"
            } else if (config.isJapaneseContent) {
                config.dictionaryMode = "jaJP"
            } else {
                config.dictionaryMode = "enUS"
            }
        }
        // Update dictionary config
        if (!dictionaryMode.isNullOrEmpty()) {
            config.dictionaryMode = dictionaryMode
        }
        // Notify
        if (prevLanguage != config.language) {
            BusRegistrar.bus.onNext(PowerStateEvent())
        }
        if (prevDictionaryMode != config.dictionaryMode) {
            BusRegistrar.bus.onNext(NetworkStateEvent())
        }
    }
}
