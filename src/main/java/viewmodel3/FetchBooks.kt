/*
 * Fetches the user profile and applies its language and dictionary mode to the settings. Invoking
 * the function object subscribes the apiCall chain on the io scheduler, stores its Disposable in
 * viewModel.cancellable, and delivers results on the main thread. Errors go to RequestController,
 * and each response is applied and then closes the view model.
 */
package viewmodel3

import app.data.fetch.TextFetchFunction
import app.base.RequestController
import app.bus.BusMessage
import app.bus.BusRegistrar
import app.bus.EventBus
import app.bus.NetworkStateEvent
import app.bus.PowerStateEvent
import app.notify.CoreKit
import app.link.AppNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData
import org.garratra.dict.R
import app.core3.LocaleUtils
import util.ProfileUtils
import app.rx.flatMap

internal class FetchBooks(private val viewModel: SettingsViewModel) : () -> io.reactivex.rxjava3.disposables.Disposable {
    override operator fun invoke() = viewModel.apiCall().flatMap(TextFetchFunction(viewModel, 1)).subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.io()).observeOn(MainThreadScheduler.mainThread()).doOnSubscribe { viewModel.cancellable = it }.subscribeBy(onError = { throwable: Throwable -> RequestController.handleThrowable(viewModel, throwable) }, onNext = { response: CoreAuthUserProfileData ->
            if (ProfileUtils.getError(response) != null) {
                ProfileUtils.handleError(viewModel)
            }
            val selectedLanguage = response.data.language
            val dictionaryMode = response.data.dictionaryMode
            val isLanguageApplied = !selectedLanguage.isNullOrEmpty()
            val isDictionaryModeApplied = !dictionaryMode.isNullOrEmpty()
            val isLanguageChanged = viewModel.settings.language2 == response.data.language
            val isDictionaryModeChanged = viewModel.settings.dictionaryMode == response.data.dictionaryMode
            if (isDictionaryModeApplied) {
                // Both equality flags were read before this assignment, so they compare against
                // the old stored values; the !! holds because isDictionaryModeApplied excludes
                // null and empty.
                viewModel.settings.dictionaryMode = dictionaryMode!!
                // isDictionaryModeChanged is true when the old and new values match, so this event
                // posts only when the mode differed.
                if (!isDictionaryModeChanged) BusRegistrar.post(NetworkStateEvent())
            }
            if (isLanguageApplied) {
                viewModel.settings.setLanguage(selectedLanguage!!)
                // The same holds for language: only on a real change does it post the events, show
                // a toast and reopen the main screen through AppNavigator.
                if (!isLanguageChanged) {
                    BusRegistrar.post(PowerStateEvent())
                    LocaleUtils.makeToastShort(viewModel.application, LocaleUtils.getString(R.string.content_language_applying))
                    EventBus.post(BusMessage())
                    val activityCenter = CoreKit.getInstance().coreActivityCenter as AppNavigator
                    activityCenter.openMain(viewModel.application)
                }
            }
            viewModel.close()
        })
}
