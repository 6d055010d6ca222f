package app.viewmodel

import app.base.BaseViewModel
import app.emit.Emit as CommonUtils
import app.livedata.toLiveData
import app.profile2.LocaleUpdater
import app.profile2.ProfileViewModel
import state.ViewState
import subjects.PublishSubject
import viewmodel3.FeedbackViewModel
import viewmodel3.SendFeedback

/**
 * The settings dialogs' shared, activity-scoped view model. The report goes through
 * FeedbackViewModel; the content language is saved to the profile when signed in, or only on
 * this device through LocaleUpdater. Each request's states reach reportResult or
 * contentLanguageResult.
 */
class UserViewModel : BaseViewModel() {
    private val reportStates = PublishSubject<ViewState<Any?>>()
    private val languageStates = PublishSubject<ViewState<Any?>>()
    val reportResult = reportStates.toLiveData(scope)
    val contentLanguageResult = languageStates.toLiveData(scope)

    private val feedback = FeedbackViewModel().apply {
        onStart = { CommonUtils.emitComplete(reportStates) }
        onSuccess = { CommonUtils.emitValue(reportStates, it) }
        onError = { code, message -> CommonUtils.emitError(reportStates, code, message) }
    }

    private val profile = ProfileViewModel().apply {
        onStart = { CommonUtils.emitComplete(languageStates) }
        onSuccess = { CommonUtils.emitValue(languageStates, it) }
        onError = { code, message -> CommonUtils.emitError(languageStates, code, message) }
    }

    private val localeUpdater = LocaleUpdater()

    fun fetchReport(email: String, content: String) {
        feedback.cancelRequest()
        feedback.request(true) { SendFeedback(feedback, email, content)() }
    }

    fun updateLanguage(language: String) = localeUpdater.updateLocale(language = language)

    fun updateRemoteLanguage(language: String) = profile.fetchProfile(language = language)
}
